/*
 * Abstract Gson-serialised, Parcelable model of one squad section: a title plus its player items.
 * adapter(gson) supplies the hand-written TypeAdapter used to read and write it.
 */
package app.player.diff;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.sports.ChannelItem;

public abstract class TeamDetailPlayer implements Parcelable {
    @SerializedName("players")
    public abstract List<ChannelItem> players();

    @SerializedName("title")
    public abstract String title();

    /**
     * Callers register this with Gson to parse sections without reflection.
     */
    public static TypeAdapter<TeamDetailPlayer> adapter(Gson gson) {
        return new TeamDetailPlayerBase.TeamDetailPlayerTypeAdapter(gson);
    }
}
