/*
 * Declares an enable flag and an interval in seconds, with a factory and a Gson adapter whose
 * default interval is 300.
 */
package app.match;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PullTrigger implements Parcelable {

    public static PullTrigger create(boolean isEnable, int intervalSecond) {
        return new IntervalConfigParcel(isEnable, intervalSecond);
    }

    public static TypeAdapter<PullTrigger> adapter(Gson gson) {
        // Input with no interval key, or a null one, gets 300; a missing is_enable stays false.
        return new PullTriggerBase.PullTriggerTypeAdapter(gson).setDefaultIntervalSecond(300);
    }

    @SerializedName("is_enable")
    public abstract boolean isEnable();

    @SerializedName("interval")
    public abstract int intervalSecond();
}
