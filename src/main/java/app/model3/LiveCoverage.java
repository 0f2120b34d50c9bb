/*
 * Abstract model carrying one int under the JSON key value; JSON conversion goes to
 * NumberBase.LiveCoverageTypeAdapter and construction to LiveCoverage2.Builder.
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LiveCoverage implements Parcelable {
    public static TypeAdapter<LiveCoverage> adapter(Gson gson) {
        return new NumberBase.LiveCoverageTypeAdapter(gson);
    }

    public static LiveCoverageBuilder builder() {
        return new LiveCoverage2.Builder();
    }

    @com.google.gson.annotations.SerializedName("value")
    public abstract int value();

    public abstract LiveCoverageBuilder toBuilder();

    public static abstract class LiveCoverageBuilder {
        public abstract LiveCoverageBuilder value(int value);

        public abstract LiveCoverage build();
    }
}
