/*
 * Represents a team search result that is also a followable channel item, with JSON keys set by
 * SerializedName and searchType always TEAM. The team() value, read from "team_basic", supplies
 * the channel id, the follow flag and, through its subscription, the active channels. Equality is
 * delegated to team().equals. New items start from builder() or toBuilder(), and Gson conversion
 * goes through adapter().
 */
package app.model3;

import android.os.Parcelable;

import app.channel.ChannelFollowState;
import app.match.json.LatestMatch;
import app.sports.ChannelSubscription;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.SearchType;

import java.util.ArrayList;
import java.util.List;

public abstract class TeamItem extends SearchRequest implements Parcelable, ChannelFollowState {

    public static TypeAdapter<TeamItem> adapter(Gson gson) {
        return new TeamItemGsonBase.TeamItemTypeAdapter(gson);
    }

    public static Builder builder() {
        return new TeamValue.TeamValueBuilder();
    }

    /**
     * The accessor name differs from the JSON key "team_basic", and the builder setter is also
     * called team.
     */
    @com.google.gson.annotations.SerializedName("team_basic")
    public abstract PlayerBasic team();

    @com.google.gson.annotations.SerializedName("rank_team_info")
    public abstract TeamRank rankTeamInfo();

    @com.google.gson.annotations.SerializedName("latest_match")
    public abstract LatestMatch latestMatch();

    @com.google.gson.annotations.SerializedName("color")
    public abstract String color();

    @Override
    public SearchType searchType() {
        return SearchType.TEAM;
    }

    public abstract Builder toBuilder();

    @Override
    public String channelItemId() {
        return team().id();
    }

    @Override
    public boolean followed() {
        // A local copy means subscription() is called once, and the null check and isSelected
        // apply to the same object.
        ChannelSubscription subscription = team().subscription();
        return subscription != null && subscription.isSelected();
    }

    @Override
    public List<String> activeChannels() {
        ChannelSubscription subscription = team().subscription();
        // Returns a new empty ArrayList when there is no subscription.
        return subscription == null ? new ArrayList<>() : subscription.channels();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on team(); rank, latest match and color are ignored. team() must
        // be non-null on this item.
        return (obj instanceof TeamItem) && ((TeamItem) obj).team().equals(team());
    }

    public static abstract class Builder extends SearchRequestBuilder<Builder, TeamItem> {
        public abstract TeamItem.Builder team(PlayerBasic team);

        public abstract TeamItem.Builder rankTeamInfo(TeamRank teamRank);

        public abstract Builder latestMatch(LatestMatch latestMatch);

        public abstract Builder color(String color);
    }
}
