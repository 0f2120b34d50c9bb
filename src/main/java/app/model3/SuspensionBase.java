/*
 * Holds an immutable Suspension with seven values, all nullable and returned as stored. equals and
 * hashCode cover every value and compare against any Suspension through its accessors, and
 * toString lists all seven. Instances come from SuspensionBaseBuilder, whose setters may be called
 * in any order and any number of times. Its build checks nothing and passes the current values to
 * a new SuspensionImpl.
 */
package app.model3;

abstract class SuspensionBase extends Suspension {
    private final String seasonValue;
    /**
     * The dates are boxed Long, so either can be null.
     */
    private final Long startDateValue;
    private final Long endDateValue;
    private final String typeValue;
    private final String typeValueCountValue;
    private final String descriptionValue;
    private final String reasonValue;

    /**
     * The parameter order must match the call in build: season, start date, end date, type, type
     * value count, description, reason. Swapping two String arguments would still compile but
     * would mix up the values.
     */
    SuspensionBase(String season, Long startDate, Long endDate, String type, String typeValueCount, String description, String reason) {
        this.seasonValue = season;
        this.startDateValue = startDate;
        this.endDateValue = endDate;
        this.typeValue = type;
        this.typeValueCountValue = typeValueCount;
        this.descriptionValue = description;
        this.reasonValue = reason;
    }

    @com.google.gson.annotations.SerializedName("season")
    @Override
    public String season() {
        return seasonValue;
    }

    @com.google.gson.annotations.SerializedName("start_date")
    @Override
    public Long startDate() {
        return startDateValue;
    }

    @com.google.gson.annotations.SerializedName("end_date")
    @Override
    public Long endDate() {
        return endDateValue;
    }

    @com.google.gson.annotations.SerializedName("type")
    @Override
    public String type() {
        return typeValue;
    }

    @com.google.gson.annotations.SerializedName("type_value_count")
    @Override
    public String typeValueCount() {
        return typeValueCountValue;
    }

    @com.google.gson.annotations.SerializedName("description")
    @Override
    public String description() {
        return descriptionValue;
    }

    @com.google.gson.annotations.SerializedName("suspension_reason")
    @Override
    public String reason() {
        return reasonValue;
    }

    @Override
    public String toString() {
        return "Suspension{"
                + "season=" + seasonValue + ", "
                + "startDate=" + startDateValue + ", "
                + "endDate=" + endDateValue + ", "
                + "type=" + typeValue + ", "
                + "typeValueCount=" + typeValueCountValue + ", "
                + "description=" + descriptionValue + ", "
                + "reason=" + reasonValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Suspension with equal values matches, not only this class.
        if (o instanceof Suspension) {
            Suspension that = (Suspension) o;
            return ((this.seasonValue == null) ? (that.season() == null) : this.seasonValue.equals(that.season()))
                    && ((this.startDateValue == null) ? (that.startDate() == null) : this.startDateValue.equals(that.startDate()))
                    && ((this.endDateValue == null) ? (that.endDate() == null) : this.endDateValue.equals(that.endDate()))
                    && ((this.typeValue == null) ? (that.type() == null) : this.typeValue.equals(that.type()))
                    && ((this.typeValueCountValue == null) ? (that.typeValueCount() == null) : this.typeValueCountValue.equals(that.typeValueCount()))
                    && ((this.descriptionValue == null) ? (that.description() == null) : this.descriptionValue.equals(that.description()))
                    && ((this.reasonValue == null) ? (that.reason() == null) : this.reasonValue.equals(that.reason()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003, then XORs in each value's hash, or 0 for null, in declaration
        // order. Equal objects get equal hashes because equals and hashCode use the same seven
        // values.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (seasonValue == null) ? 0 : this.seasonValue.hashCode();
        h$ *= 1000003;
        h$ ^= (startDateValue == null) ? 0 : this.startDateValue.hashCode();
        h$ *= 1000003;
        h$ ^= (endDateValue == null) ? 0 : this.endDateValue.hashCode();
        h$ *= 1000003;
        h$ ^= (typeValue == null) ? 0 : this.typeValue.hashCode();
        h$ *= 1000003;
        h$ ^= (typeValueCountValue == null) ? 0 : this.typeValueCountValue.hashCode();
        h$ *= 1000003;
        h$ ^= (descriptionValue == null) ? 0 : this.descriptionValue.hashCode();
        h$ *= 1000003;
        h$ ^= (reasonValue == null) ? 0 : this.reasonValue.hashCode();
        return h$;
    }

    /**
     * Keeps values as they are set. A value never set stays null, and setting one twice keeps the
     * last value.
     */
    static final class SuspensionBaseBuilder extends SuspensionBuilder {
        private String seasonValue;
        private Long startDateValue;
        private Long endDateValue;
        private String typeValue;
        private String typeValueCountValue;
        private String descriptionValue;
        private String reasonValue;

        @Override
        public SuspensionBuilder season(String season) {
            this.seasonValue = season;
            return this;
        }

        @Override
        public SuspensionBuilder startDate(Long startDate) {
            this.startDateValue = startDate;
            return this;
        }

        @Override
        public SuspensionBuilder endDate(Long endDate) {
            this.endDateValue = endDate;
            return this;
        }

        @Override
        public SuspensionBuilder type(String type) {
            this.typeValue = type;
            return this;
        }

        @Override
        public SuspensionBuilder typeValueCount(String typeValueCount) {
            this.typeValueCountValue = typeValueCount;
            return this;
        }

        @Override
        public SuspensionBuilder description(String description) {
            this.descriptionValue = description;
            return this;
        }

        @Override
        public SuspensionBuilder reason(String reason) {
            this.reasonValue = reason;
            return this;
        }

        /**
         * No value is required: a builder with nothing set gives a Suspension whose seven values
         * are all null.
         */
        @Override
        public Suspension build() {
            return new SuspensionImpl(this.seasonValue, this.startDateValue, this.endDateValue, this.typeValue, this.typeValueCountValue, this.descriptionValue, this.reasonValue);
        }
    }
}
