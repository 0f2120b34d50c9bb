/*
 * Describes a schedule: start_date, end_date and expected_end_date held as nullable Long values,
 * plus a type string, parcelable on Android and mapped to JSON by the annotated accessors. The
 * adapter and builder factories return concrete classes that this type only names.
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Schedule implements Parcelable {

    @com.google.gson.annotations.SerializedName("start_date")
    public abstract Long startDate();

    @com.google.gson.annotations.SerializedName("end_date")
    public abstract Long endDate();

    /**
     * The accessor spelled exceptedEndDate is bound to the JSON key "expected_end_date".
     */
    @com.google.gson.annotations.SerializedName("expected_end_date")
    public abstract Long exceptedEndDate();

    @com.google.gson.annotations.SerializedName("type")
    public abstract String type();

    public static TypeAdapter<Schedule> adapter(Gson gson) {
        return new InjuryBase.InjuryTypeAdapter(gson);
    }

    public static ScheduleBuilder builder() {
        return new InjuryModel.InjuryModelBuilder();
    }

    public static abstract class ScheduleBuilder {

        public abstract ScheduleBuilder startDate(Long startDate);

        public abstract ScheduleBuilder endDate(Long endDate);

        public abstract ScheduleBuilder exceptedEndDate(Long exceptedEndDate);

        public abstract ScheduleBuilder type(String type);

        public abstract Schedule build();
    }
}
