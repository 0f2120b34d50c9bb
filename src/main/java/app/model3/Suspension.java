/*
 * Declares a Parcelable suspension record with seven properties, each mapped to a JSON key. Static
 * factories give a Gson adapter for it and a builder that creates instances.
 */
package app.model3;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Suspension implements Parcelable {

    /**
     * Returns a new adapter on each call, tied to the Gson passed in.
     */
    public static TypeAdapter<Suspension> adapter(Gson gson) {
        return new SuspensionValue.SuspensionTypeAdapter(gson);
    }

    /**
     * Each call returns a new builder with no values set.
     */
    public static SuspensionBuilder builder() {
        return new SuspensionBase.SuspensionBaseBuilder();
    }

    @com.google.gson.annotations.SerializedName("season")
    public abstract String season();

    @com.google.gson.annotations.SerializedName("start_date")
    public abstract Long startDate();

    @com.google.gson.annotations.SerializedName("end_date")
    public abstract Long endDate();

    @com.google.gson.annotations.SerializedName("type")
    public abstract String type();

    @com.google.gson.annotations.SerializedName("type_value_count")
    public abstract String typeValueCount();

    @com.google.gson.annotations.SerializedName("description")
    public abstract String description();

    /**
     * The JSON key is suspension_reason, although the accessor is named reason.
     */
    @com.google.gson.annotations.SerializedName("suspension_reason")
    public abstract String reason();

    /**
     * Each setter returns the builder so calls can be chained; build creates the record.
     */
    public static abstract class SuspensionBuilder {
        public abstract SuspensionBuilder season(String season);

        public abstract SuspensionBuilder startDate(Long startDate);

        public abstract SuspensionBuilder endDate(Long endDate);

        public abstract SuspensionBuilder type(String type);

        public abstract SuspensionBuilder typeValueCount(String typeValueCount);

        public abstract SuspensionBuilder description(String description);

        public abstract SuspensionBuilder reason(String reason);

        public abstract Suspension build();
    }
}
