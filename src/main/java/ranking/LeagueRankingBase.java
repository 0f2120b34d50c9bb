/*
 * Stores the four lists of a LeagueRanking in final fields and returns them unchanged from the
 * accessors. It also supplies field-wise toString, equals and hashCode. Lists are kept by
 * reference, so changes a caller makes to a passed list show through the accessors and change
 * equals and hashCode results. Any field may be null, and the equality and hash logic treats null
 * as a distinct value.
 */
package ranking;

import com.google.gson.annotations.SerializedName;

import sports.model.MultiRankGroup;
import sports.model.MultiRankParticipant;
import sports.model.MultiRankSeason;

import java.util.ArrayList;
import java.util.List;

abstract class LeagueRankingBase extends LeagueRanking {
    private final List<MultiRankParticipant> totalRanking;
    private final List<MultiRankGroup> homeRanking;
    private final List<MultiRankSeason> awayRanking;
    private final ArrayList<RankDescription> rankDescriptions;

    /**
     * No null checks are made, so any of the four lists can be absent.
     */
    LeagueRankingBase(List<MultiRankParticipant> totalRanking
            , List<MultiRankGroup> homeRanking
            , List<MultiRankSeason> awayRanking
            , ArrayList<RankDescription> rankDescriptions) {

        this.totalRanking = totalRanking;
        this.homeRanking = homeRanking;
        this.awayRanking = awayRanking;
        this.rankDescriptions = rankDescriptions;
    }

    @SerializedName("ranking")
    @Override
    public List<MultiRankParticipant> totalRanking() {
        return totalRanking;
    }

    @SerializedName("home_ranking")
    @Override
    public List<MultiRankGroup> homeRanking() {
        return homeRanking;
    }

    @SerializedName("away_ranking")
    @Override
    public List<MultiRankSeason> awayRanking() {
        return awayRanking;
    }

    @SerializedName("rank_status_guide")
    @Override
    public ArrayList<RankDescription> rankDescriptions() {
        return rankDescriptions;
    }

    @Override
    public String toString() {
        return "LeagueRanking{"
                + "totalRanking=" + totalRanking
                + ", "
                + "homeRanking=" + homeRanking
                + ", "
                + "awayRanking=" + awayRanking
                + ", "
                + "rankDescriptions=" + rankDescriptions
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LeagueRanking) {
            LeagueRanking that = (LeagueRanking) o;
            // All four lists must match under List.equals, which compares element by element in
            // order. Null matches only null, and the other side is read through its accessors, so
            // any LeagueRanking implementation can compare equal.
            return ((this.totalRanking == null) ? (that.totalRanking() == null) : this.totalRanking.equals(that.totalRanking()))
                    && ((this.homeRanking == null) ? (that.homeRanking() == null) : this.homeRanking.equals(that.homeRanking()))
                    && ((this.awayRanking == null) ? (that.awayRanking() == null) : this.awayRanking.equals(that.awayRanking()))
                    && ((this.rankDescriptions == null) ? (that.rankDescriptions() == null) : this.rankDescriptions.equals(that.rankDescriptions()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Four rounds of multiplying by 1000003 and XOR-ing in a field hash, with null as 0. The
        // int arithmetic wraps on overflow, so the result can be negative; what matters is only
        // that equal objects give equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (totalRanking == null) ? 0 : this.totalRanking.hashCode();
        h$ *= 1000003;
        h$ ^= (homeRanking == null) ? 0 : this.homeRanking.hashCode();
        h$ *= 1000003;
        h$ ^= (awayRanking == null) ? 0 : this.awayRanking.hashCode();
        h$ *= 1000003;
        h$ ^= (rankDescriptions == null) ? 0 : this.rankDescriptions.hashCode();
        return h$;
    }
}
