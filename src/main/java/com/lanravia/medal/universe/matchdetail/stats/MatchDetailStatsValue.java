/*
 * Immutable MatchStats2 value holding a content URL, a summary block, an offence block and a list
 * of extra stat lines, with Gson key names set on the accessors. Its nested builder collects the
 * same four values through chained setters and hands them to SummaryStatsParcel in build().
 * Equality and hashing cover all four fields and read the other object through MatchStats2
 * accessors, so an instance equals any MatchStats2 holding the same values.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MatchDetailStatsValue extends MatchStats2 {
    private final String contentUrl;
    private final MatchStats2.SummaryStat summary;
    private final MatchStats2.OffenceStat offence;
    private final List<MatchStats2.StatLine> others;

    MatchDetailStatsValue(String contentUrl, SummaryStat summary, OffenceStat offence, List<MatchStats2.StatLine> others) {
        this.contentUrl = contentUrl;
        this.summary = summary;
        this.offence = offence;
        this.others = others;
    }

    @Override
    @SerializedName("url")
    public String contentUrl() {
        return this.contentUrl;
    }

    @Override
    @SerializedName("summary")
    public SummaryStat summary() {
        return this.summary;
    }

    @Override
    @SerializedName("offence")
    public OffenceStat offence() {
        return this.offence;
    }

    @Override
    @SerializedName("others")
    public List<StatLine> others() {
        return this.others;
    }

    public String toString() {
        return "MatchDetailStats{contentUrl=" + this.contentUrl + ", summary=" + this.summary + ", offence=" + this.offence + ", others=" + this.others + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof MatchStats2) {
            MatchStats2 that = (MatchStats2) o;
            // Each field is compared null-safely: both null counts as equal, otherwise equals() on
            // the stored value decides; all four must match.
            return (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl())) && (this.summary == null ? that.summary() == null : this.summary.equals(that.summary())) && (this.offence == null ? that.offence() == null : this.offence.equals(that.offence())) && (this.others == null ? that.others() == null : this.others.equals(that.others()));
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        // Field order matters: each step multiplies by 1000003 before xoring in the next field's
        // hash, and a null field contributes 0.
        h *= 1000003;
        h ^= this.contentUrl == null ? 0 : this.contentUrl.hashCode();
        h *= 1000003;
        h ^= this.summary == null ? 0 : this.summary.hashCode();
        h *= 1000003;
        h ^= this.offence == null ? 0 : this.offence.hashCode();
        h *= 1000003;
        h ^= this.others == null ? 0 : this.others.hashCode();
        return h;
    }

    /**
     * Mutable builder; every setter returns this for chaining, and a later call to the same setter
     * replaces the earlier value.
     */
    static final class MatchDetailStatsValueBuilder extends MatchStatsBuilder {
        private String contentUrl;
        private SummaryStat summary;
        private OffenceStat offence;
        private List<StatLine> others;

        MatchDetailStatsValueBuilder() {
        }

        @Override
        public MatchStatsBuilder contentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        @Override
        public MatchStatsBuilder summary(SummaryStat summary) {
            this.summary = summary;
            return this;
        }

        @Override
        public MatchStatsBuilder offence(OffenceStat offence) {
            this.offence = offence;
            return this;
        }

        @Override
        public MatchStatsBuilder others(List<StatLine> others) {
            this.others = others;
            return this;
        }

        @Override
        public MatchStats2 build() {
            // No field is checked, so any value never set reaches the SummaryStatsParcel
            // constructor as null; each call creates a new object.
            return new SummaryStatsParcel(this.contentUrl, this.summary, this.offence, this.others);
        }
    }
}
