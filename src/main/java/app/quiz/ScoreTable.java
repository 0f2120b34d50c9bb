/*
 * Holds a leaderboard's own Standing and a page of winners. It gives the value type its toString,
 * equals and hashCode, each built only from the me() and winners() accessors. Equality is defined
 * against any Leaderboard, not just this class. The nested builder can be seeded from an existing
 * Leaderboard through toBuilder, and its build method returns a DuelResult.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import app.group.PageResponse;

abstract class ScoreTable extends Leaderboard {
    private final Standing me;
    private final PageResponse<Standing> winners;

    ScoreTable(Standing me, PageResponse<Standing> winners) {
        this.me = me;
        this.winners = winners;
    }

    @Override
    @SerializedName("me")
    public Standing me() {
        return me;
    }

    @Override
    @SerializedName("winners")
    public PageResponse<Standing> winners() {
        return winners;
    }

    @Override
    public String toString() {
        return "ScoreTable{me=" + me + ", winners=" + winners + "}";
    }

    /**
     * Compares against any Leaderboard through its accessors, so another implementation holding
     * equal values counts as equal. A null field matches only a null field.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else if (o instanceof Leaderboard) {
            Leaderboard that = (Leaderboard) o;
            if (me == null) {
                if (that.me() != null) {
                    return false;
                }
            } else if (!me.equals(that.me())) {
                return false;
            }

            if (winners == null) {
                if (that.winners() != null) {
                    return false;
                }
            } else if (!winners.equals(that.winners())) {
                return false;
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0. The me hash is XORed with 1000003 and multiplied by 1000003
        // with int overflow, then XORed with the winners hash. Equal fields therefore always give
        // equal hashes.
        int meHash = me == null ? 0 : me.hashCode();
        int h = (meHash ^ 1000003) * 1000003;
        int winnersHash;
        if (winners == null) {
            winnersHash = 0;
        } else {
            winnersHash = winners.hashCode();
        }

        return h ^ winnersHash;
    }

    @Override
    public LeaderboardBuilder toBuilder() {
        return new ScoreTable.Builder(this);
    }

    static final class Builder extends LeaderboardBuilder {
        private Standing me;
        private PageResponse<Standing> winners;

        Builder() {
        }

        /**
         * Reached only through toBuilder; it copies both references, so the builder shares the
         * source's Standing and page objects.
         */
        private Builder(Leaderboard source) {
            me = source.me();
            winners = source.winners();
        }

        @Override
        public LeaderboardBuilder me(Standing me) {
            this.me = me;
            return this;
        }

        @Override
        public LeaderboardBuilder winners(PageResponse<Standing> winners) {
            this.winners = winners;
            return this;
        }

        @Override
        public Leaderboard build() {
            // No field is checked, so nulls pass straight into the new DuelResult.
            return new DuelResult(me, winners);
        }
    }
}
