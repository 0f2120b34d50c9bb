/*
 * Abstract Parcelable model of one stat entry: a value with an optional title, value type and
 * layout orientation. JSON goes through adapter(gson), which fills in STRING_TYPE and
 * ORIENTATION_HORIZONTAL when type or orientation is missing or null.
 */
package app.teamdetail;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class StatItem implements Parcelable {

    /**
     * Type codes compared against type(); STRING_TYPE is the default when JSON gives none.
     */
    public static String STRING_TYPE = "2";
    public static String TIMESTAMP_TYPE = "1";

    public static String ORIENTATION_HORIZONTAL = "horizontal";
    public static String ORIENTATION_VERTICAL = "2";

    /**
     * Builds a new adapter on each call, with the type and orientation defaults already set.
     */
    public static TypeAdapter<StatItem> adapter(Gson gson) {
        return new AbstractStatItem.StatItemTypeAdapter(gson)
                .setDefaultType(STRING_TYPE)
                .setDefaultOrientation(ORIENTATION_HORIZONTAL);
    }

    @Nullable
    @SerializedName("title")
    public abstract String title();

    @SerializedName("value")
    public abstract String value();

    // can be null orientation is default horizontal
    @Nullable
    public abstract String orientation();

    @Nullable
    @SerializedName("type")
    public abstract String type();


    public abstract StatItemBuilder toBuilder();

    public static abstract class StatItemBuilder {
        public abstract StatItemBuilder title(String title);

        public abstract StatItemBuilder value(String value);

        public abstract StatItemBuilder orientation(String orientation);

        public abstract StatItemBuilder type(String type);

        public abstract StatItem build();
    }
}
