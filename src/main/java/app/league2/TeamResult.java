/*
 * Describes a pair of team summaries read from the JSON keys "team1" and "team2", exposed as
 * topTeam and mostWinTeam. Both the outer type and the nested summary are parcelable, and each
 * gets its Gson adapter from a separate class.
 */
package app.league2;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import sports.model.Team;

public abstract class TeamResult implements Parcelable {

    public static TypeAdapter<TeamResult> adapter(Gson gson) {
        return new TeamPairing.TeamPairingAdapter(gson);
    }

    @SerializedName("team1")
    public abstract TeamSummary topTeam();

    @SerializedName("team2")
    public abstract TeamSummary mostWinTeam();


    /**
     * Pairs a team with a summary text under the keys "team" and "summary".
     */
    public abstract static class TeamSummary implements Parcelable {
        public static TypeAdapter<TeamSummary> adapter(Gson gson) {
            return new TeamInfoGson.TeamSummaryTypeAdapter(gson);
        }

        @SerializedName("team")
        public abstract Team team();

        @SerializedName("summary")
        public abstract String summary();

        /**
         * The only shown way to create a summary. It returns a TeamSummaryParcel holding the given
         * values.
         */
        public static TeamSummary create(Team team, String summary) {
            return new TeamSummaryParcel(team, summary);
        }
    }
}
