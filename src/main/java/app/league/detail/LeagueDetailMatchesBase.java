package app.league.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the past, live and future tab contents in final fields. Equality, hashing and the builder
 * all cover all three.
 */
abstract class LeagueDetailMatchesBase extends LeagueDetailMatchesTabs {
    private final MatchPage pastMatches;
    private final LiveMatchesTabContent liveMatches;
    private final FutureMatchesTabContent futureMatches;

    LeagueDetailMatchesBase(MatchPage pastMatches, LiveMatchesTabContent liveMatches, FutureMatchesTabContent futureMatches) {
        this.pastMatches = pastMatches;
        this.liveMatches = liveMatches;
        this.futureMatches = futureMatches;
    }

    @Override
    @SerializedName("past_matches")
    public MatchPage leagueDetailMatchesPastTabContent() {
        return pastMatches;
    }

    @Override
    @SerializedName("live_matches")
    public LiveMatchesTabContent leagueDetailMatchesLiveTabContent() {
        return liveMatches;
    }

    @Override
    @SerializedName("future_matches")
    public FutureMatchesTabContent leagueDetailMatchesFutureTabContent() {
        return futureMatches;
    }

    @Override
    public java.lang.String toString() {
        return "LeagueDetailMatches{"
                + "leagueDetailMatchesPastTabContent=" + pastMatches  + ", "
                + "leagueDetailMatchesLiveTabContent=" + liveMatches  + ", "
                + "leagueDetailMatchesFutureTabContent=" + futureMatches
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LeagueDetailMatchesTabs can be equal to this one, because the comparison goes
        // through its accessors. Null tabs are equal only to null tabs.
        if (o instanceof LeagueDetailMatchesTabs) {
            LeagueDetailMatchesTabs that = (LeagueDetailMatchesTabs) o;
            return (this.pastMatches == null ? that.leagueDetailMatchesPastTabContent() == null : this.pastMatches.equals(that.leagueDetailMatchesPastTabContent()))
                    && (this.liveMatches == null ? that.leagueDetailMatchesLiveTabContent() == null : this.liveMatches.equals(that.leagueDetailMatchesLiveTabContent()))
                    && (this.futureMatches == null ? that.leagueDetailMatchesFutureTabContent() == null : this.futureMatches.equals(that.leagueDetailMatchesFutureTabContent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The multiply between steps makes the field order count, so swapping two tabs' values
        // changes the hash.
        int h = 1000003 ^ (this.pastMatches == null ? 0 : this.pastMatches.hashCode());
        h *= 1000003;
        h ^= (this.liveMatches == null ? 0 : this.liveMatches.hashCode());
        h *= 1000003;
        h ^= (this.futureMatches == null ? 0 : this.futureMatches.hashCode());
        return h;
    }

    @Override
    public LeagueDetailMatchesTabs.LeagueDetailMatchesTabsBuilder toBuilder() {
        // The builder starts from a copy of the current references, so changing it leaves this
        // object as it is.
        return new LeagueDetailMatchesBuilderImpl(this);
    }

    /**
     * No field is required, and build passes along whatever was set, nulls included.
     */
    static final class LeagueDetailMatchesBuilderImpl extends LeagueDetailMatchesTabs.LeagueDetailMatchesTabsBuilder {
        private MatchPage pastMatches;
        private LiveMatchesTabContent liveMatches;
        private FutureMatchesTabContent futureMatches;

        LeagueDetailMatchesBuilderImpl() {
        }

        private LeagueDetailMatchesBuilderImpl(LeagueDetailMatchesTabs source) {
            this.pastMatches = source.leagueDetailMatchesPastTabContent();
            this.liveMatches = source.leagueDetailMatchesLiveTabContent();
            this.futureMatches = source.leagueDetailMatchesFutureTabContent();
        }

        @Override
        public LeagueDetailMatchesTabs.LeagueDetailMatchesTabsBuilder leagueDetailMatchesPastTabContent(MatchPage pastMatches) {
            this.pastMatches = pastMatches;
            return this;
        }

        @Override
        public LeagueDetailMatchesTabs.LeagueDetailMatchesTabsBuilder leagueDetailMatchesLiveTabContent(LiveMatchesTabContent liveMatches) {
            this.liveMatches = liveMatches;
            return this;
        }

        @Override
        public LeagueDetailMatchesTabs.LeagueDetailMatchesTabsBuilder leagueDetailMatchesFutureTabContent(FutureMatchesTabContent futureMatches) {
            this.futureMatches = futureMatches;
            return this;
        }

        @Override
        public LeagueDetailMatchesTabs build() {
            // Always returns a LeagueDetailMatchesValue.
            return new LeagueDetailMatchesValue(this.pastMatches, this.liveMatches, this.futureMatches);
        }
    }

}
