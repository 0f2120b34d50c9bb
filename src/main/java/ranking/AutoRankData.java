/*
 * Holds a league ranking and a knockout URL as final fields, read by Gson under the names "league"
 * and "cup", and gives them value semantics. equals accepts any RankData and reads the other side
 * through its accessors, so two subclasses with equal fields compare equal.
 */
package ranking;

import com.google.gson.annotations.SerializedName;

abstract class AutoRankData extends RankData {
    private final LeagueRanking leagueRanking;
    private final String knockoutUrl;


    AutoRankData(
            LeagueRanking leagueRanking
            , String knockoutUrl) {
        this.leagueRanking = leagueRanking;
        this.knockoutUrl = knockoutUrl;
    }

    @SerializedName("league")
    @Override
    public LeagueRanking leagueRanking() {
        return leagueRanking;
    }

    @SerializedName("cup")
    @Override
    public String knockoutUrl() {
        return knockoutUrl;
    }

    @Override
    public String toString() {
        return "RankData{"
                + "leagueRanking=" + leagueRanking
                + ", "
                + "knockoutUrl=" + knockoutUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on RankData rather than this class keeps equals symmetric with other RankData
        // implementations that expose the same two accessors.
        if (o instanceof RankData) {
            RankData that = (RankData) o;
            return ((this.leagueRanking == null) ? (that.leagueRanking() == null) : this.leagueRanking.equals(that.leagueRanking()))
                    && ((this.knockoutUrl == null) ? (that.knockoutUrl() == null) : this.knockoutUrl.equals(that.knockoutUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with null
        // counting as 0, so two null fields still give a fixed nonzero result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (leagueRanking == null) ? 0 : this.leagueRanking.hashCode();
        h$ *= 1000003;
        h$ ^= (knockoutUrl == null) ? 0 : this.knockoutUrl.hashCode();
        return h$;
    }
}
