/*
 * Declares a key player's Gson field names ("participant", "reason", "value") and makes it
 * Parcelable; JSON conversion is handed to the adapter nested in BaseEventAdapters.
 */
package app.match.json;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import sports.model.ChannelItem;

public abstract class KeyPlayer implements Parcelable {
    public static TypeAdapter<KeyPlayer> adapter(Gson gson) {
        return new BaseEventAdapters.PlayerEventTypeAdapter(gson);
    }

    @SerializedName("participant")
    public abstract ChannelItem player();


    @SerializedName("reason")
    public abstract String reason();

    @SerializedName("value")
    public abstract String value();
}
