package app.model3;


/**
 * Value base of Schedule: its four fields, equality over them, and the builder Schedule.builder() hands out.
 */
abstract class InjuryModel extends Schedule {
    private final Long startDate;
    private final Long endDate;
    private final Long exceptedEndDate;
    private final String type;

    InjuryModel(Long startDate, Long endDate, Long exceptedEndDate, String type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.exceptedEndDate = exceptedEndDate;
        this.type = type;
    }

    @Override
    public Long startDate() {
        return startDate;
    }

    @Override
    public Long endDate() {
        return endDate;
    }

    @Override
    public Long exceptedEndDate() {
        return exceptedEndDate;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Schedule)) {
            return false;
        }
        Schedule that = (Schedule) o;
        return (startDate == null ? that.startDate() == null : startDate.equals(that.startDate()))
                && (endDate == null ? that.endDate() == null : endDate.equals(that.endDate()))
                && (exceptedEndDate == null ? that.exceptedEndDate() == null : exceptedEndDate.equals(that.exceptedEndDate()))
                && (type == null ? that.type() == null : type.equals(that.type()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (exceptedEndDate == null) ? 0 : exceptedEndDate.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Schedule{"
                + "startDate=" + startDate
                + ", endDate=" + endDate
                + ", exceptedEndDate=" + exceptedEndDate
                + ", type=" + type
                + "}";
    }


    static final class InjuryModelBuilder extends Schedule.ScheduleBuilder {
        private Long startDate;
        private Long endDate;
        private Long exceptedEndDate;
        private String type;

        InjuryModelBuilder() {
        }

        InjuryModelBuilder(Schedule source) {
            this.startDate = source.startDate();
            this.endDate = source.endDate();
            this.exceptedEndDate = source.exceptedEndDate();
            this.type = source.type();
        }

        @Override
        public Schedule.ScheduleBuilder startDate(Long startDate) {
            this.startDate = startDate;
            return this;
        }

        @Override
        public Schedule.ScheduleBuilder endDate(Long endDate) {
            this.endDate = endDate;
            return this;
        }

        @Override
        public Schedule.ScheduleBuilder exceptedEndDate(Long exceptedEndDate) {
            this.exceptedEndDate = exceptedEndDate;
            return this;
        }

        @Override
        public Schedule.ScheduleBuilder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public Schedule build() {
            return new InjuryImpl(this.startDate, this.endDate, this.exceptedEndDate, this.type);
        }
    }
}
