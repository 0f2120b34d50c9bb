/*
 * Immutable value type for an offence statistic: heading, title and subtitle texts, an aggregate
 * flag, in-goal and out-of-goal summaries, and a list of other summaries. Each field is set once
 * in the constructor and read back through accessors annotated with JSON key names. Equality and
 * hashing work field by field, and equality accepts any OffenceStat, not only this class. The
 * nested Builder can start empty or from an existing stat through toBuilder(). Its build() insists
 * only on the aggregate flag and returns a ParcelableStatSection.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import com.google.gson.annotations.SerializedName;

import sports.model.MatchSummary;

import java.util.List;

/**
 * Abstract, so callers create instances through subclasses such as the ParcelableStatSection that
 * the Builder returns.
 */
abstract class AutoOffence extends MatchStats2.OffenceStat {

    private final String heading;
    private final String title;
    private final String subtitle;
    private final boolean aggregate;
    private final MatchSummary inGoalStat;
    private final MatchSummary outOfGoalStat;
    private final List<MatchSummary> others;

    /**
     * No argument is checked or copied. Null is accepted for every reference, and the caller's
     * list object is the one kept in others.
     */
    AutoOffence(String heading, String title, String subtitle, boolean aggregate, MatchSummary inGoalStat, MatchSummary outOfGoalStat, List<MatchSummary> others) {
        this.heading = heading;
        this.title = title;
        this.subtitle = subtitle;
        this.aggregate = aggregate;
        this.inGoalStat = inGoalStat;
        this.outOfGoalStat = outOfGoalStat;
        this.others = others;
    }

    @Override
    @SerializedName("heading")
    public String heading() {
        return heading;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return title;
    }

    @Override
    @SerializedName("subtitle")
    public String subtitle() {
        return subtitle;
    }

    @Override
    @SerializedName("aggregate")
    public boolean aggregate() {
        return aggregate;
    }

    /**
     * The JSON key is "in", not the accessor name, so renaming the accessor does not change the
     * key.
     */
    @Override
    @SerializedName("in")
    public MatchSummary inGoalStat() {
        return inGoalStat;
    }

    /**
     * The JSON key is "out" here.
     */
    @Override
    @SerializedName("out")
    public MatchSummary outOfGoalStat() {
        return outOfGoalStat;
    }

    @Override
    @SerializedName("others")
    public List<MatchSummary> others() {
        return others;
    }

    @Override
    public String toString() {
        return "Offence{heading=" + heading + ", title=" + title + ", subtitle=" + subtitle + ", aggregate=" + aggregate
                + ", inGoalStat=" + inGoalStat + ", outOfGoalStat=" + outOfGoalStat + ", others=" + others + "}";
    }

    /**
     * Each reference field is compared null-safely: two nulls match, and a null against a non-null
     * value does not. The other object is read through its accessors, so any OffenceStat
     * implementation with equal values counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchStats2.OffenceStat) {
            MatchStats2.OffenceStat that = (MatchStats2.OffenceStat) o;
            return (heading == null ? that.heading() == null : heading.equals(that.heading()))
                    && (title == null ? that.title() == null : title.equals(that.title()))
                    && (subtitle == null ? that.subtitle() == null : subtitle.equals(that.subtitle()))
                    && aggregate == that.aggregate()
                    && (inGoalStat == null ? that.inGoalStat() == null : inGoalStat.equals(that.inGoalStat()))
                    && (outOfGoalStat == null ? that.outOfGoalStat() == null : outOfGoalStat.equals(that.outOfGoalStat()))
                    && (others == null ? that.others() == null : others.equals(that.others()));
        }
        return false;
    }

    /**
     * Combines the fields in the same order that equals checks them, multiplying by 1000003 and
     * XOR-ing in each field hash. A null field contributes 0. The boolean contributes 1231 for
     * true and 1237 for false, the same values Boolean.hashCode uses.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (heading == null) ? 0 : heading.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= aggregate ? 1231 : 1237;
        h *= 1000003;
        h ^= (inGoalStat == null) ? 0 : inGoalStat.hashCode();
        h *= 1000003;
        h ^= (outOfGoalStat == null) ? 0 : outOfGoalStat.hashCode();
        h *= 1000003;
        h ^= (others == null) ? 0 : others.hashCode();
        return h;
    }

    /**
     * Returns a builder pre-filled from this instance, so callers can change single fields and
     * rebuild.
     */
    @Override
    public MatchStats2.OffenceStat.OffenceStatBuilder toBuilder() {
        return new AutoOffence.Builder(this);
    }

    /**
     * Mutable counterpart of the value type. Each setter returns the builder so that calls can be
     * chained.
     */
    static final class Builder extends MatchStats2.OffenceStat.OffenceStatBuilder {
        private String heading;
        private String title;
        private String subtitle;
        /**
         * Boxed Boolean so that null can mean "never set", which build() checks for.
         */
        private Boolean aggregate;
        private MatchSummary inGoalStat;
        private MatchSummary outOfGoalStat;
        private List<MatchSummary> others;

        Builder() {}

        /**
         * Copies every value from the source through its accessors, including the same others list
         * object. A builder made this way always has aggregate set.
         */
        private Builder(MatchStats2.OffenceStat source) {
            this.heading = source.heading();
            this.title = source.title();
            this.subtitle = source.subtitle();
            this.aggregate = source.aggregate();
            this.inGoalStat = source.inGoalStat();
            this.outOfGoalStat = source.outOfGoalStat();
            this.others = source.others();
        }

        @Override
        public MatchStats2.OffenceStat.OffenceStatBuilder heading(String heading) {
            this.heading = heading;
            return this;
        }

        @Override
        public MatchStats2.OffenceStat.OffenceStatBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public MatchStats2.OffenceStat.OffenceStatBuilder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public MatchStats2.OffenceStat.OffenceStatBuilder aggregate(boolean aggregate) {
            this.aggregate = aggregate;
            return this;
        }

        @Override
        public MatchStats2.OffenceStat.OffenceStatBuilder inGoalStat(MatchSummary inGoalStat) {
            this.inGoalStat = inGoalStat;
            return this;
        }

        @Override
        public MatchStats2.OffenceStat.OffenceStatBuilder outOfGoalStat(MatchSummary outOfGoalStat) {
            this.outOfGoalStat = outOfGoalStat;
            return this;
        }

        @Override
        public MatchStats2.OffenceStat.OffenceStatBuilder others(List<MatchSummary> others) {
            this.others = others;
            return this;
        }

        /**
         * Only aggregate is required. All other fields may stay null.
         */
        @Override
        public MatchStats2.OffenceStat build() {
            // Names of missing properties are appended here. With aggregate unset, the exception
            // message reads "Missing required properties: aggregate".
            String missing = "";
            if (aggregate == null) {
                missing += " aggregate";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableStatSection(heading, title, subtitle, aggregate, inGoalStat, outOfGoalStat, others);
        }
    }

}
