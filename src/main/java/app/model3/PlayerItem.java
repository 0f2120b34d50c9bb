/*
 * Represents a player search result that is also a followable channel item, with JSON keys set by
 * SerializedName and searchType always PLAYER. Identity, follow state and active channels all come
 * from playerBasic(). Equality compares its id, and the channel data is read from its
 * subscription. New items start from builder() or toBuilder(), and Gson conversion goes through
 * adapter().
 */
package app.model3;

import android.os.Parcelable;

import app.channel.ChannelFollowState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.SearchType;
import sports.model.StarRank2;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerItem extends SearchRequest implements Parcelable, ChannelFollowState {
    public static TypeAdapter<PlayerItem> adapter(Gson gson) {
        return new PlayerStatBase.PlayerStatAdapter(gson);
    }

    public static Builder builder() {
        return new SmPlayerValue.SmPlayerValueBuilder();
    }


    @com.google.gson.annotations.SerializedName("player_basic")
    public abstract PlayerBasic playerBasic();

    /**
     * The team is held in the same PlayerBasic type that describes the player.
     */
    @com.google.gson.annotations.SerializedName("team")
    public abstract PlayerBasic team();

    @com.google.gson.annotations.SerializedName("rate")
    public abstract StarRank2 rate();

    @com.google.gson.annotations.SerializedName("position")
    public abstract String position();

    @com.google.gson.annotations.SerializedName("shirt_number")
    public abstract Integer shirtNumber();

    @com.google.gson.annotations.SerializedName("injury")
    public abstract Schedule injury();

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when their playerBasic ids match, even if team, rate or other fields
        // differ. Both items need a non-null playerBasic() and id, or this throws
        // NullPointerException.
        return (obj instanceof PlayerItem) && ((PlayerItem) obj).playerBasic().id().equals(playerBasic().id());
    }

    @Override
    public SearchType searchType() {
        return SearchType.PLAYER;
    }

    public abstract Builder toBuilder();

    public abstract static class Builder extends SearchRequestBuilder<Builder, PlayerItem> {
        public abstract Builder playerBasic(PlayerBasic value);

        public abstract Builder team(PlayerBasic value);

        public abstract Builder rate(StarRank2 value);

        public abstract Builder position(String value);

        public abstract Builder shirtNumber(Integer value);

        public abstract Builder injury(Schedule value);
    }

    @Override
    public String channelItemId() {
        // Uses the player's own id as the channel id, which is the same value that equality
        // compares.
        return playerBasic().id();
    }

    @Override
    public boolean followed() {
        // Returns false when there is no subscription, so an item without one counts as not
        // followed.
        return playerBasic().subscription() != null && playerBasic().subscription().isSelected();
    }

    @Override
    public List<String> activeChannels() {
        // Returns a new empty ArrayList when there is no subscription; otherwise returns the
        // subscription's channel list.
        return  playerBasic().subscription() == null ? new ArrayList<>() : playerBasic().subscription().channels();
    }
}
