package app.league.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the past, live and future tab contents in final fields. Equality, hashing and the builder
 * all cover all three.
 */
abstract class SelvaNorMatchesBase extends SelvaNorMatchesTabs {
    private final MatchPage pastMatches;
    private final LiveMatchesTabContent liveMatches;
    private final FutureMatchesTabContent futureMatches;

    SelvaNorMatchesBase(MatchPage pastMatches, LiveMatchesTabContent liveMatches, FutureMatchesTabContent futureMatches) {
        this.pastMatches = pastMatches;
        this.liveMatches = liveMatches;
        this.futureMatches = futureMatches;
    }

    @Override
    @SerializedName("past_matches")
    public MatchPage selvaNorMatchesPastTabContent() {
        return pastMatches;
    }

    @Override
    @SerializedName("live_matches")
    public LiveMatchesTabContent selvaNorMatchesLiveTabContent() {
        return liveMatches;
    }

    @Override
    @SerializedName("future_matches")
    public FutureMatchesTabContent selvaNorMatchesFutureTabContent() {
        return futureMatches;
    }

    @Override
    public java.lang.String toString() {
        return "SelvaNorMatches{"
                + "selvaNorMatchesPastTabContent=" + pastMatches  + ", "
                + "selvaNorMatchesLiveTabContent=" + liveMatches  + ", "
                + "selvaNorMatchesFutureTabContent=" + futureMatches
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SelvaNorMatchesTabs can be equal to this one, because the comparison goes
        // through its accessors. Null tabs are equal only to null tabs.
        if (o instanceof SelvaNorMatchesTabs) {
            SelvaNorMatchesTabs that = (SelvaNorMatchesTabs) o;
            return (this.pastMatches == null ? that.selvaNorMatchesPastTabContent() == null : this.pastMatches.equals(that.selvaNorMatchesPastTabContent()))
                    && (this.liveMatches == null ? that.selvaNorMatchesLiveTabContent() == null : this.liveMatches.equals(that.selvaNorMatchesLiveTabContent()))
                    && (this.futureMatches == null ? that.selvaNorMatchesFutureTabContent() == null : this.futureMatches.equals(that.selvaNorMatchesFutureTabContent()));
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
    public SelvaNorMatchesTabs.SelvaNorMatchesTabsBuilder toBuilder() {
        // The builder starts from a copy of the current references, so changing it leaves this
        // object as it is.
        return new SelvaNorMatchesBuilderImpl(this);
    }

    /**
     * No field is required, and build passes along whatever was set, nulls included.
     */
    static final class SelvaNorMatchesBuilderImpl extends SelvaNorMatchesTabs.SelvaNorMatchesTabsBuilder {
        private MatchPage pastMatches;
        private LiveMatchesTabContent liveMatches;
        private FutureMatchesTabContent futureMatches;

        SelvaNorMatchesBuilderImpl() {
        }

        private SelvaNorMatchesBuilderImpl(SelvaNorMatchesTabs source) {
            this.pastMatches = source.selvaNorMatchesPastTabContent();
            this.liveMatches = source.selvaNorMatchesLiveTabContent();
            this.futureMatches = source.selvaNorMatchesFutureTabContent();
        }

        @Override
        public SelvaNorMatchesTabs.SelvaNorMatchesTabsBuilder selvaNorMatchesPastTabContent(MatchPage pastMatches) {
            this.pastMatches = pastMatches;
            return this;
        }

        @Override
        public SelvaNorMatchesTabs.SelvaNorMatchesTabsBuilder selvaNorMatchesLiveTabContent(LiveMatchesTabContent liveMatches) {
            this.liveMatches = liveMatches;
            return this;
        }

        @Override
        public SelvaNorMatchesTabs.SelvaNorMatchesTabsBuilder selvaNorMatchesFutureTabContent(FutureMatchesTabContent futureMatches) {
            this.futureMatches = futureMatches;
            return this;
        }

        @Override
        public SelvaNorMatchesTabs build() {
            // Always returns a SelvaNorMatchesValue.
            return new SelvaNorMatchesValue(this.pastMatches, this.liveMatches, this.futureMatches);
        }
    }

}
