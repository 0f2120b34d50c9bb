/*
 * Public entry for match status items: create() wraps a status string in a StatusItem, and
 * adapter() supplies the streaming Gson adapter that reads and writes them.
 */
package app.match;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class MatchStatusItem implements Parcelable {

    public static MatchStatusItem create(String status) {
        return new StatusItem(status);
    }

    public static TypeAdapter<MatchStatusItem> adapter(Gson gson) {
        return new StatusJsonAdapterBase.StatusJsonAdapter(gson);
    }

    @SerializedName(alternate = "status", value = "s")
    public abstract String status();
}
