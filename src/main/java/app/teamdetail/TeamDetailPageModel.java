/*
 * Abstract model of a team detail page response: status code, message, cover image URL, team info
 * and tabs, plus ads and analytics events through the interfaces it implements. JSON goes through
 * AnalyticsResponseAdapter with 200 as the default code, and builder() returns a TeamDetailValue
 * builder.
 */
package app.teamdetail;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import app.ads4.AdLoader;
import app.ads4.AdsContainer;
import app.navigation.HasAnalyticsEvents;
import app.sports.FollowedTeam;
import com.lanravia.nargeel.analytics.core.Event;

@SuppressWarnings({"unused", "RedundantSuppression"})
public abstract class TeamDetailPageModel implements Parcelable, HasAnalyticsEvents, AdsContainer
{

    public static TypeAdapter<TeamDetailPageModel> adapter(Gson gson)
    {
        // A response with no code field parses with code 200.
        return new AnalyticsResponseBase.AnalyticsResponseAdapter(gson).setDefaultCode(200);
    }

    public static TeamDetailPageBuilder builder()
    {
        // Returns a new builder on each call.
        return new TeamDetailValue.TeamDetailValueBuilder();
    }

    @SerializedName("code")
    public abstract int code();

    @SerializedName("message")
    public abstract String message();

    @SerializedName("cover")
    public abstract String imageUrl();

    @SerializedName("team_info")
    public abstract FollowedTeam teamInfo();

    @SerializedName("tabs")
    public abstract TeamDetailsTab tabs();

    public abstract TeamDetailPageBuilder toBuilder();

    // Sets every field, including ads and events, which have no JSON names in this class.
    public abstract static class TeamDetailPageBuilder
    {

        public abstract TeamDetailPageBuilder ads(AdLoader adsValue);

        public abstract TeamDetailPageBuilder events(List<Event> eventsValue);

        public abstract TeamDetailPageBuilder tabs(TeamDetailsTab tabs);

        public abstract TeamDetailPageBuilder code(int codeValue);

        public abstract TeamDetailPageBuilder message(String messageValue);

        public abstract TeamDetailPageBuilder imageUrl(String imageUrl);

        public abstract TeamDetailPageBuilder teamInfo(FollowedTeam teamInfo);

        public abstract TeamDetailPageModel build();
    }
  
}
