/*
 * Public abstract contract for a player profile made of an optional player item and a list of
 * key-value profile entries, with adapter(gson) supplying the Gson TypeAdapter that reads and
 * writes it.
 */
package app.player;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model3.KeyValueInfo;
import app.model3.PlayerItem;

public abstract class SmPlayerProfile implements Parcelable {

    public static TypeAdapter<SmPlayerProfile> adapter(Gson gson) {
        return new SmPlayerProfileAuto.SmPlayerProfileTypeAdapter(gson);
    }

    @SerializedName("sm_player")
    public abstract PlayerItem smPlayer();

    @SerializedName("personal_profile")
    public abstract List<KeyValueInfo> personalProfile();
}
