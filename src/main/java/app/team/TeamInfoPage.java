/*
 * Team detail response that adds a tabs object and the followed team's info, mapped from the
 * "tabs" and "team_info" keys, to the fields of ResponseBase. Gson reads and writes it through
 * TeamInfoPageValue.TeamInfoPageTypeAdapter, and new or modified instances come from builder and
 * toBuilder.
 */
package app.team;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model.ResponseBase;

import app.teamdetail.TeamDetailsTab;

import app.sports.FollowedTeam;

import com.google.gson.Gson;

import com.google.gson.TypeAdapter;

public abstract class TeamInfoPage extends ResponseBase
    implements Parcelable
{
    public static abstract class TeamInfoPageBuilder extends ResponseBase.ResponseBuilder<TeamInfoPageBuilder, TeamInfoPage>
    {

        public abstract TeamInfoPageBuilder tabs(TeamDetailsTab TeamDetailsTab1);

        public abstract TeamInfoPageBuilder teamInfo(FollowedTeam FollowedTeam1);
    }


    public static TypeAdapter<TeamInfoPage> adapter(Gson gson)
    {
        // responses without a "code" field default to 200
        return (new TeamInfoPageValue.TeamInfoPageTypeAdapter(gson)).setDefaultCode(200);
    }

    /**
     * Returns TeamDetailValue's builder, which therefore must be a TeamInfoPageBuilder.
     */
    public static TeamInfoPageBuilder builder()
    {
        return new TeamDetailValue.TeamDetailValueBuilder();
    }

    @SerializedName("tabs")
    public abstract TeamDetailsTab tabs();

    public abstract TeamInfoPageBuilder toBuilder();

    @SerializedName("team_info")
    public abstract FollowedTeam teamInfo();
}
