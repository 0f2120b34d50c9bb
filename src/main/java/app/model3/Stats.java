/*
 * Gson-mapped, parcelable holder for a single id; instances come from builder() or toBuilder(),
 * each builder() call returning a fresh empty builder, and JSON goes through the adapter returned
 * by adapter(gson).
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Stats implements Parcelable {

    @SerializedName("id")
    public abstract String id();

    public static TypeAdapter<Stats> adapter(Gson gson) {
        return new IdentifiedBase.GsonAdapter(gson);
    }

    public abstract StatsBuilder toBuilder();

    public static StatsBuilder builder() {
        return new StatsValue.StatsValueBuilder();
    }

    public static abstract class StatsBuilder {

        public abstract StatsBuilder id(String id);

        public abstract Stats build();
    }
}
