/*
 * Declares a team record as abstract accessors covering identity, display data, match counts,
 * colours, navigation targets, follow and country flags, rank and a channel subscription, most
 * with a JSON name. It takes part in channel following by exposing its id as the channel item id.
 * Instances come from the builder factory and from a Gson adapter factory, both of which hand back
 * concrete classes.
 */
package sports.model;

import android.os.Parcelable;

import app.channel.ChannelFollowState;
import app.geo.Country;
import com.google.gson.annotations.SerializedName;
import app.match.json.LatestMatch;
import app.sports.ChannelSubscription;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class Team implements Parcelable, ChannelFollowState {

    /**
     * The channel item id is the team id, so the two always change together.
     */
    @Override
    public String channelItemId() {
        return id();
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("logo")
    public abstract String logo();

    /**
     * The annotation names "co" as the primary key and "country" as the alternate; the same
     * pattern applies to ch and ic below.
     */
    @SerializedName(alternate = "country", value = "co")
    public abstract Country country();

    @Override
    @SerializedName(alternate = "channels", value = "ch")
    public abstract List<String> activeChannels();

    @SerializedName("short_name")
    public abstract String shortName();

    /**
     * Counts are boxed Integer values, so each may be null, unlike the primitive boolean flags.
     */
    @SerializedName("play_count")
    public abstract Integer playCount();

    @SerializedName("win_count")
    public abstract Integer winCount();

    @SerializedName("equal_count")
    public abstract Integer equalCount();

    @SerializedName("lose_count")
    public abstract Integer loseCount();

    @SerializedName("diff_goal_count")
    public abstract Integer diffGoalCount();

    @SerializedName(alternate = "rank_status_color", value = "ic")
    public abstract String indexColor();

    @SerializedName("back_color")
    public abstract String backColor();

    @SerializedName("score")
    public abstract Integer score();

    @SerializedName("target")
    public abstract PageElement target();

    /**
     * Kept alongside target, which holds a PageElement; this one is a plain string.
     */
    @SerializedName("target_url")
    @Deprecated
    public abstract String targetUrl();

    @SerializedName("games_history")
    public abstract LatestMatch latestMatch();

    @SerializedName("user_country")
    public abstract boolean isUserCountry();

    @Override
    @SerializedName("favorite")
    public abstract boolean followed();

    @SerializedName("rank")
    public abstract String rank();

    /**
     * The only accessor with no JSON name.
     */
    public abstract ChannelSubscription subscription();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AbstractTeam.TeamBuilder();
    }

    /**
     * The adapter is configured so that followed and isUserCountry default to false; both are
     * primitive booleans and cannot be null.
     */
    public static TypeAdapter<Team> adapter(Gson gson) {
        return new TeamStandingBase.TeamStandingAdapter(gson).setDefaultFollowed(false).setDefaultIsUserCountry(false);
    }

    /**
     * Has one setter per accessor, each returning the builder for chaining; build produces the
     * Team.
     */
    public abstract static class Builder {
        public abstract Builder id(String id);
        public abstract Builder name (String name);
        public abstract Builder logo(String logo);
        public abstract Builder country (Country country);
        public abstract Builder activeChannels (List<String> activeChannels);
        public abstract Builder shortName(String shortName);
        public abstract Builder playCount(Integer playCount);
        public abstract Builder winCount(Integer winCount);
        public abstract Builder equalCount(Integer equalCount);
        public abstract Builder loseCount(Integer loseCount);
        public abstract Builder diffGoalCount(Integer diffGoalCount);
        public abstract Builder indexColor(String indexColor);
        public abstract Builder backColor(String backColor);
        public abstract Builder score(Integer score);
        public abstract Builder target(PageElement target);
        public abstract Builder targetUrl(String targetUrl);
        public abstract Builder latestMatch(LatestMatch latestMatch);
        public abstract Builder isUserCountry(boolean isUserCountry);
        public abstract Builder followed(boolean follow);
        public abstract Builder rank(String rank);
        public abstract Builder subscription(ChannelSubscription channelItem);
        public abstract Team build();
    }
}
