/*
 * Abstract Parcelable player value with string id, ranking and image URL plus a list of
 * LocalizedTitle names; Gson conversion is delegated to PlayerData.GsonTypeAdapter.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class Player implements Parcelable {
    /**
     * A list, yet stored under the singular JSON key "name".
     */
    @SerializedName("name") public abstract List<LocalizedTitle> names();
    @SerializedName("id")  public abstract String id();
    @SerializedName("ranking") public abstract String ranking();
    @SerializedName("image_url") public abstract String imageUrl();

    public static TypeAdapter<Player> adapter(Gson gson) {
        return new PlayerData.GsonTypeAdapter(gson);
    }
}
