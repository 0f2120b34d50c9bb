/*
 * Abstract, Parcelable model of a team's info: a venue stat list and a trophy list, each mapped to
 * a JSON key, with a factory for the Gson adapter that reads and writes it.
 */
package team.info;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.teamdetail.StatItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class TeamInfo implements Parcelable {

    public static TypeAdapter<TeamInfo> adapter(final Gson gson) {
        return new TeamInfoBase.TeamInfoJsonAdapter(gson);
    }

    @SerializedName("venue")
    public abstract List<StatItem> venue();

    @SerializedName("trophies")
    public abstract List<Trophy> trophyList();
}
