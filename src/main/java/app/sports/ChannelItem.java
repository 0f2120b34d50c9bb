/*
 * Describes a followable channel entry made of a favorite marker, a participant and a
 * subscription, and answers the ChannelFollowState questions by delegating to those three parts.
 * Instances are changed by copying through toBuilder and setting parts on the builder.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import app.channel.ChannelFollowState;
import app.match.FavoriteItem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;


/**
 * Item that can share {@code FavoriteItem} information
 */
public abstract class ChannelItem implements Parcelable, ChannelFollowState {

    public ChannelItem() {
    }

    public static TypeAdapter<ChannelItem> adapter(Gson gson) {
        return new AutoParticipation.Adapter(gson);
    }

    @SerializedName("favorite")
    public abstract FavoriteItem favorite();

    /**
     * The return type is the separate sports.model.ChannelItem, written in full because this class
     * has the same simple name.
     */
    @SerializedName(value = "participant", alternate = "player")
    public abstract sports.model.ChannelItem participant();

    @SerializedName("subscription")
    public abstract ChannelSubscription subscription();

    /**
     * Requires favorite() to be non-null, because a null favorite makes this call throw
     * NullPointerException. The same holds for participant() and subscription() in the two methods
     * below.
     */
    @Override
    public boolean followed() {
        return favorite().isSelected();
    }

    @Override
    public String channelItemId() {
        return participant().id();
    }

    @Override
    public List<String> activeChannels() {
        return subscription().channels();
    }

    public abstract ChannelItemBuilder toBuilder();

    public static abstract class ChannelItemBuilder {

        public abstract ChannelItemBuilder favorite(FavoriteItem newFavorite);

        public abstract ChannelItemBuilder participant(sports.model.ChannelItem newParticipant);

        public abstract ChannelItemBuilder subscription(ChannelSubscription newSubscription);

        public abstract ChannelItem build();
    }

}
