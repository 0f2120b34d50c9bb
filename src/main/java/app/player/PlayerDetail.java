/*
 * Declares the player detail model as an abstract Parcelable with six accessors, each tied by
 * @SerializedName to its JSON key, plus a builder for making changed copies. adapter hands out the
 * Gson adapter that reads and writes the model by those same keys, so renaming a key here means
 * changing that adapter too.
 */
package app.player;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import app.model3.PlayerItem;
import app.teamdetail.TeamDetailPageModel;

public abstract class PlayerDetail implements Parcelable {

    /**
     * Each call creates a new adapter with its own cached delegates and default values.
     */
    public static TypeAdapter<PlayerDetail> adapter(Gson gson) {
        return new AutoValuePlayerDetail.PlayerDetailTypeAdapter(gson);
    }

    public static TeamDetailPageModel.TeamDetailPageBuilder builder() { return null;}

    @SerializedName("code")
    public abstract int code();

    /**
     * The accessor name differs from the wire key: imageUrl travels as "cover", just as player
     * travels as "player_info".
     */
    @SerializedName("cover")
    public abstract String imageUrl();

    @SerializedName("message")
    public abstract String message();

    @SerializedName("player_info")
    public abstract PlayerItem player();

    @SerializedName("player_vs_url")
    public abstract String playerVsUrl();

    @SerializedName("tabs")
    public abstract PlayerDetailTab tabs();

    public abstract PlayerDetail.PlayerDetailBuilder toBuilder();


    public static abstract class PlayerDetailBuilder {
        public abstract PlayerDetailBuilder code(int code);

        public abstract PlayerDetailBuilder imageUrl(String imageUrl);

        public abstract PlayerDetailBuilder message(String message);

        public abstract PlayerDetailBuilder player(PlayerItem player);

        public abstract PlayerDetailBuilder playerVsUrl(String playerVsUrl);

        public abstract PlayerDetailBuilder tabs(PlayerDetailTab tabs);

        public abstract PlayerDetail build();

    }
}
