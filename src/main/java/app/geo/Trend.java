/*
 * Abstract trend entry pairing an id with an int count. Gson reads it from the keys id and count
 * through TrendCount.TrendCountAdapter, and an abstract builder creates or copies entries.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Trend implements Parcelable {

    public static TypeAdapter<Trend> adapter(Gson gson) {
        return new TrendCount.TrendCountAdapter(gson);
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("count")
    public abstract int count();

    public static abstract class TrendBuilder {
        public abstract TrendBuilder id(String id);

        public abstract TrendBuilder count(int count);

        public abstract Trend build();
    }

    public abstract TrendBuilder toBuilder();

}
