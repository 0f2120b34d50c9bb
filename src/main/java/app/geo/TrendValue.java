/*
 * Stores a trend's id and count and defines equality, hash and text from those two values; the id
 * must be non-null. TrendValueBuilder fills the values one at a time, checks that both were set
 * and produces a ParcelableTrend. toBuilder seeds a builder from an existing trend.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

abstract class TrendValue extends Trend {

    private final String trendId;
    private final int trendCount;

    TrendValue(String id, int count) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.trendId = id;
        this.trendCount = count;
    }

    @Override
    @SerializedName("id")
    public String id() {
        return trendId;
    }

    @Override
    @SerializedName("count")
    public int count() {
        return trendCount;
    }

    @Override
    public String toString() {
        return "Trend{id=" + trendId + ", count=" + trendCount + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any Trend through its accessors. The id needs no null guard because the
        // constructor forbids null.
        if (o instanceof Trend) {
            Trend that = (Trend) o;
            return this.trendId.equals(that.id())
                    && this.trendCount == that.count();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field, multiplies by 1000003 and then XORs in a hash; the int count is XORed in
        // directly as its own hash.
        int h = 1;
        h *= 1000003;
        h ^= trendId.hashCode();
        h *= 1000003;
        h ^= trendCount;
        return h;
    }

    @Override
    public TrendBuilder toBuilder() {
        return new TrendValue.TrendValueBuilder(this);
    }

    static final class TrendValueBuilder extends Trend.TrendBuilder {
        private String trendId;
        /**
         * An Integer rather than an int, so build() can tell a count that was never set from a
         * count of 0.
         */
        private Integer trendCount;

        TrendValueBuilder() {
        }

        private TrendValueBuilder(Trend source) {
            this.trendId = source.id();
            this.trendCount = source.count();
        }

        @Override
        public Trend.TrendBuilder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.trendId = id;
            return this;
        }

        @Override
        public Trend.TrendBuilder count(int count) {
            this.trendCount = count;
            return this;
        }

        /**
         * A builder given only an id fails with "Missing required properties: count". A builder
         * given neither value fails with "Missing required properties: id count".
         */
        @Override
        public Trend build() {
            String missing = "";
            if (this.trendId == null) {
                missing += " id";
            }
            if (this.trendCount == null) {
                missing += " count";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableTrend(
                    this.trendId,
                    this.trendCount);
        }
    }
}
