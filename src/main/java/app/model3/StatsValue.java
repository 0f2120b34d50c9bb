/*
 * Implements Stats as an immutable value over one id that may be null: equals, hashCode and
 * toString all use only that id, and StatsValueBuilder builds an IdItemImpl from whatever id it
 * holds.
 */
package app.model3;

abstract class StatsValue extends Stats {

    private final String statsId;

    StatsValue(String id) {
        this.statsId = id;
    }

    @com.google.gson.annotations.SerializedName("id")
    @Override
    public String id() {
        return statsId;
    }

    @Override
    public String toString() {
        return "Stats{"
                + "id=" + statsId
                + "}";
    }

    /**
     * Equal to any Stats with the same id, including two whose ids are both null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Stats) {
            Stats that = (Stats) o;
            return (this.statsId == null) ? (that.id() == null) : this.statsId.equals(that.id());
        }
        return false;
    }

    /**
     * A null id hashes to 1000003, that is 1 multiplied by 1000003 and XORed with 0.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= statsId == null ? 0 : statsId.hashCode();
        return h$;
    }

    @Override
    public StatsBuilder toBuilder() {
        return new StatsValue.StatsValueBuilder(this);
    }

    static final class StatsValueBuilder extends StatsBuilder {
        private String statsId;

        StatsValueBuilder() {
        }

        private StatsValueBuilder(Stats source) {
            this.statsId = source.id();
        }

        @Override
        public StatsBuilder id(String id) {
            this.statsId = id;
            return this;
        }

        /**
         * No required-field check: an unset id builds an object with a null id.
         */
        @Override
        public Stats build() {
            return new IdItemImpl(statsId);
        }
    }
}
