/*
 * Holds a statistic with a title and two double values for home and away, mapped to JSON keys
 * title, home and away. Equality and hashing cover all three values and accept any MatchSummary,
 * and the nested Builder insists on both numbers before it creates a FixtureParcel.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class StatItem extends MatchSummary {

    /**
     * May be null; equals and hashCode treat a null title as an ordinary value.
     */
    private final String title;
    private final double home;
    private final double away;

    StatItem(String title, double home, double away) {
        this.title = title;
        this.home = home;
        this.away = away;
    }

    @SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    @SerializedName("home")
    @Override
    public double home() {
        return home;
    }

    @SerializedName("away")
    @Override
    public double away() {
        return away;
    }

    @Override
    public String toString() {
        return "StatItem{"
                + "title=" + title
                + ", home=" + home
                + ", away=" + away
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Doubles are compared by bit pattern, so two NaN values count as equal while 0.0 and -0.0
        // do not; this keeps equals consistent with hashCode.
        if (o instanceof MatchSummary) {
            MatchSummary that = (MatchSummary) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (Double.doubleToLongBits(this.home) == Double.doubleToLongBits(that.home()))
                    && (Double.doubleToLongBits(this.away) == Double.doubleToLongBits(that.away()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        // Folds the 64 bits into an int by xoring the high half into the low half, the same mix
        // Double.hashCode uses.
        h$ ^= (int) ((Double.doubleToLongBits(home) >>> 32) ^ Double.doubleToLongBits(home));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(away) >>> 32) ^ Double.doubleToLongBits(away));
        return h$;
    }

    static final class Builder extends MatchSummary.Builder {
        private String title;
        /**
         * Boxed so that null can mean not yet set; title has no such check and may stay null.
         */
        private Double home;
        private Double away;

        Builder() {
        }

        @Override
        public MatchSummary.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public MatchSummary.Builder home(double home) {
            this.home = home;
            return this;
        }
        @Override
        public MatchSummary.Builder away(double away) {
            this.away = away;
            return this;
        }
        @Override
        public MatchSummary build() {
            // Collects the names of unset numbers: with neither set, the message is "Missing
            // required properties: home away".
            String missing = "";
            if (home == null) {
                missing += " home";
            }
            if (away == null) {
                missing += " away";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new FixtureParcel(
                    this.title,
                    this.home,
                    this.away);
        }
    }
}
