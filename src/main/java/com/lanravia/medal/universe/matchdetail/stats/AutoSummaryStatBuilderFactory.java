/*
 * Holds a possession summary and a list of other summaries as a SummaryStat value, with equals and
 * hashCode computed over just those two fields. Its nested builder collects the same two fields
 * through chained setters and builds a SummaryStatValue from them.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import com.google.gson.annotations.SerializedName;
import sports.model.MatchSummary;

import java.util.List;

abstract class AutoSummaryStatBuilderFactory extends MatchStats2.SummaryStat {

    private final MatchSummary possession;
    private final List<MatchSummary> others;

    AutoSummaryStatBuilderFactory(MatchSummary possession, List<MatchSummary> others) {
        this.possession = possession;
        this.others = others;
    }

    /**
     * Both fields start null and build passes whatever was set, so skipping a setter yields a null
     * field rather than an error.
     */
    static final class SummaryStatBuilderImpl extends MatchStats2.SummaryStat.SummaryStatBuilder {
        private MatchSummary possession;
        private List<MatchSummary> others;

        @Override
        public SummaryStatBuilder possession(MatchSummary possession) {
            this.possession = possession;
            return this;
        }

        @Override
        public SummaryStatBuilder others(List<MatchSummary> others) {
            this.others = others;
            return this;
        }

        @Override
        public MatchStats2.SummaryStat build() {
            return new SummaryStatValue(possession, others);
        }
    }

    @SerializedName("possession")
    @Override
    public MatchSummary possession() {
        return possession;
    }

    @SerializedName("others")
    @Override
    public List<MatchSummary> others() {
        return others;
    }

    @Override
    public String toString() {
        return "Summary{"
                + "possession=" + possession + ", "
                + "others=" + others
                + "}";
    }

    /**
     * Accepts any SummaryStat, not only this class, and compares through its accessors; each field
     * check is null-aware, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchStats2.SummaryStat) {
            MatchStats2.SummaryStat that = (MatchStats2.SummaryStat) o;
            return (this.possession == null ? that.possession() == null : this.possession.equals(that.possession()))
                    && (this.others == null ? that.others() == null : this.others.equals(that.others()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null: 1*1000003 = 1000003, XOR 0 keeps it, then 1000003*1000003
        // overflows int to -721379959, which is returned; any change here must stay consistent
        // with equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (possession == null) ? 0 : this.possession.hashCode();
        h$ *= 1000003;
        h$ ^= (others == null) ? 0 : this.others.hashCode();
        return h$;
    }
}
