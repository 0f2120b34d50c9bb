/*
 * Immutable stat-line value describing one section of match stats: heading, title and subtitle
 * texts, an aggregate flag, two MatchSummary values named in and out, and a list of further
 * summaries. Accessors carry the Gson key names. Its nested builder gathers the same seven values
 * and creates a StatLineValue, refusing to build until aggregate has been set. Equality and
 * hashing use all seven values and read the other side through StatLine accessors.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import com.google.gson.annotations.SerializedName;

import sports.model.MatchSummary;

import java.util.List;

abstract class MatchStatSection extends MatchStats2.StatLine {
    private final String heading;
    private final String title;

    private final String subtitle;
    /**
     * MatchStatsAdapter.addSection uses this to choose between an aggregated and a plain
     * comparison row for in and out.
     */
    private final boolean aggregate;

    /**
     * May be null; MatchStatsAdapter.addSection then shows no comparison row for the section, only
     * its heading and others rows.
     */
    private final MatchSummary in;
    private final MatchSummary out;
    private final List<MatchSummary> others;

    MatchStatSection(String heading, String title, String subtitle, boolean aggregate, MatchSummary in, MatchSummary out, List<MatchSummary> others) {
        this.heading = heading;
        this.title = title;
        this.subtitle = subtitle;
        this.aggregate = aggregate;
        this.in = in;
        this.out = out;
        this.others = others;
    }

    @Override
    @SerializedName("heading")
    public String heading() {
        return this.heading;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return this.title;
    }

    @Override
    @SerializedName("subtitle")
    public String subtitle() {
        return this.subtitle;
    }

    @Override
    @SerializedName("aggregate")
    public boolean aggregate() {
        return this.aggregate;
    }

    @Override
    @SerializedName("in")
    public MatchSummary in() {
        return this.in;
    }

    @Override
    @SerializedName("out")
    public MatchSummary out() {
        return this.out;
    }

    @Override
    @SerializedName("others")
    public List<MatchSummary> others() {
        return this.others;
    }

    public String toString() {
        return "MatchStatSection{heading=" + this.heading + ", title=" + this.title + ", subtitle=" + this.subtitle + ", aggregate=" + this.aggregate + ", in=" + this.in + ", out=" + this.out + ", others=" + this.others + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof MatchStats2.StatLine) {
            MatchStats2.StatLine that = (MatchStats2.StatLine) o;
            // Object fields compare null-safely, with both null counting as a match; aggregate is
            // compared directly as a primitive.
            return (this.heading == null ? that.heading() == null : this.heading.equals(that.heading())) && (this.title == null ? that.title() == null : this.title.equals(that.title())) && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle())) && this.aggregate == that.aggregate() && (this.in == null ? that.in() == null : this.in.equals(that.in())) && (this.out == null ? that.out() == null : this.out.equals(that.out())) && (this.others == null ? that.others() == null : this.others.equals(that.others()));
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.heading == null ? 0 : this.heading.hashCode();
        h *= 1000003;
        h ^= this.title == null ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= this.subtitle == null ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        // True hashes to 1231 and false to 1237, the same constants Boolean.hashCode uses.
        h ^= this.aggregate ? 1231 : 1237;
        h *= 1000003;
        h ^= this.in == null ? 0 : this.in.hashCode();
        h *= 1000003;
        h ^= this.out == null ? 0 : this.out.hashCode();
        h *= 1000003;
        h ^= this.others == null ? 0 : this.others.hashCode();
        return h;
    }

    /**
     * Every setter stores its argument and returns this so calls chain; calling a setter again
     * overwrites the earlier value.
     */
    static final class MatchStatSectionBuilder extends StatLineBuilder {
        private String heading;
        private String title;
        private String subtitle;
        /**
         * Boxed so that an unset flag stays null and build() can tell it apart from an explicit
         * false.
         */
        private Boolean aggregate;
        private MatchSummary in;
        private MatchSummary out;
        private List<MatchSummary> others;

        MatchStatSectionBuilder() {
        }

        @Override
        public StatLineBuilder heading(String heading) {
            this.heading = heading;
            return this;
        }

        @Override
        public StatLineBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public StatLineBuilder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public StatLineBuilder aggregate(boolean aggregate) {
            this.aggregate = aggregate;
            return this;
        }

        @Override
        public StatLineBuilder in(MatchSummary in) {
            this.in = in;
            return this;
        }

        @Override
        public StatLineBuilder out(MatchSummary out) {
            this.out = out;
            return this;
        }

        @Override
        public StatLineBuilder others(List<MatchSummary> others) {
            this.others = others;
            return this;
        }

        @Override
        public MatchStats2.StatLine build() {
            // Names of unset required properties are appended here; only aggregate is required, so
            // every other field may stay null. Example: a builder given just a heading throws
            // IllegalStateException with the message "Missing required properties: aggregate".
            String missing = "";
            if (this.aggregate == null) {
                missing = missing + " aggregate";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Unboxing aggregate is reached only after the null check above, so it cannot
                // throw here.
                return new StatLineValue(this.heading, this.title, this.subtitle, this.aggregate, this.in, this.out, this.others);
            }
        }
    }
}
