/*
 * Immutable value for one calendar group: a league and the matches under it, exposed to Gson as
 * "league" and "matches". The constructor and the builder both reject a null league. The match
 * list may be null, and equality, hashing and toString allow for that. A builder starts empty, or
 * from toBuilder(), which takes both values from an existing group. build() checks the league and
 * then creates a LeagueMatchesValue.
 */
package app.match;

import java.util.List;

import app.model3.League;
import app.model3.MatchItem;

import com.google.gson.annotations.SerializedName;

abstract class CalendarMatchGroupImpl extends MatchGroup {

    private final League league;
    private final List<MatchItem> matchList;

    CalendarMatchGroupImpl(League league, List<MatchItem> matchList) {
        if (league == null) {
            throw new NullPointerException("Null league");
        }
        this.league = league;
        this.matchList = matchList;
    }

    @SerializedName("league")
    @Override
    public League league() {
        return league;
    }

    @SerializedName("matches")
    @Override
    public List<MatchItem> matchList() {
        return matchList;
    }

    @Override
    public String toString() {
        return "CalendarMatchGroup{"
                + "league=" + league + ", "
                + "matchList=" + matchList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any MatchGroup, not only this class, and compares through its
        // accessors. A different implementation with an equal league and list is therefore equal.
        if (o instanceof MatchGroup) {
            MatchGroup that = (MatchGroup) o;
            return (this.league.equals(that.league()))
                    && (this.matchList == null ? that.matchList() == null : this.matchList.equals(that.matchList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. With a null
        // list the last step XORs 0, so h ends as (1000003 ^ league.hashCode()) * 1000003.
        h *= 1000003;
        h ^= this.league.hashCode();
        h *= 1000003;
        // A null list hashes as 0, which keeps hashing consistent with equals, where two null
        // lists count as equal.
        h ^= (matchList == null) ? 0 : this.matchList.hashCode();
        return h;
    }

    @Override
    public MatchGroup.MatchGroupBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends MatchGroup.MatchGroupBuilder {
        private League league;
        private List<MatchItem> matchList;
        Builder() {
        }
        private Builder(MatchGroup source) {
            this.league = source.league();
            this.matchList = source.matchList();
        }
        @Override
        public MatchGroup.MatchGroupBuilder league(League league) {
            if (league == null) {
                throw new NullPointerException("Null league");
            }
            this.league = league;
            return this;
        }
        @Override
        public MatchGroupBuilder matchList(List<MatchItem> matchList) {
            this.matchList = matchList;
            return this;
        }
        @Override
        public MatchGroup build() {
            // Collects the names of absent required properties so one exception can list them all.
            // Only league is required here, and league(null) already throws. So this fires only
            // when a fresh Builder never had league() called.
            String missing = "";
            if (this.league == null) {
                missing += " league";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LeagueMatchesValue(
                    this.league,
                    this.matchList);
        }
    }
}
