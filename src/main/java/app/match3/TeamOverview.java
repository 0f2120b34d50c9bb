/*
 * Abstract Parcelable model of a team's overview tab, holding the next match, top player, last
 * matches and wiki text, each of which may be null. It also has a factory that returns a new Gson
 * adapter producing ParcelableTeamOverview instances.
 */
package app.match3;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.league2.Player;

import app.match.MatchRow;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class TeamOverview implements Parcelable {

    @SerializedName("next_match")
    public abstract MatchRow nextMatch();

    @SerializedName("top_player")
    public abstract Player topPlayer();

    @SerializedName("last_five_match")
    public abstract List<LastMatch> lastMatches();

    @SerializedName("wiki")
    public abstract String wiki();

    public static TypeAdapter<TeamOverview> adapter(Gson gson) {
        return new AutoTeamOverview.TeamOverviewTypeAdapter(gson);
    }
}
