/*
 * Describes a progress badge by a color, a text and a percent, all held as strings, and makes it
 * Parcelable. builder() and adapter(Gson) return the concrete builder and Gson adapter classes, so
 * callers depend only on this abstract type.
 */
package app.quiz;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ProgressBadge implements Parcelable {

    @SerializedName("color")
    public abstract String color();

    @SerializedName("text")
    public abstract String text();

    @SerializedName("percent")
    public abstract String percent();

    public abstract Builder toBuilder();
    public static Builder builder() {
        return new AnswerStat.AnswerStatBuilderImpl();
    }

    /**
     * Each call returns a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<ProgressBadge> adapter(Gson gson) {
        return new AnswerStatValue.AnswerStatTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder percent(String percent);
        public abstract Builder text(String text);
        public abstract Builder color(String color);
        public abstract ProgressBadge build();
    }
}
