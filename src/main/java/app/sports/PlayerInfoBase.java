/*
 * Immutable value holding a participant ChannelItem, a FavoriteItem and a ChannelSubscription, any
 * of which may be null. Gson reads the participant from "participant" or from the alternate key
 * "player". equals and hashCode compare the three values null-safely. toBuilder copies them into
 * PlayerInfoBaseBuilder, whose build() returns a ParcelablePlayerInfo, so edited copies stay
 * parcelable.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;
import app.match.FavoriteItem;
import sports.model.ChannelItem;

abstract class PlayerInfoBase extends app.sports.ChannelItem {
    private final ChannelItem participant;
    private final ChannelSubscription subscription;
    private final FavoriteItem favorite;

    PlayerInfoBase(ChannelItem channelItem, FavoriteItem favoriteItem, ChannelSubscription subscription) {
        this.participant = channelItem;
        this.favorite = favoriteItem;
        this.subscription = subscription;
    }

    @Override
    @SerializedName(alternate = {"player"}, value = "participant")
    public ChannelItem participant() {
        return this.participant;
    }

    @Override
    @SerializedName("favorite")
    public FavoriteItem favorite() {
        return this.favorite;
    }

    @Override
    @SerializedName("subscription")
    public ChannelSubscription subscription() {
        return this.subscription;
    }

    @Override
    public String toString() {
        return "PlayerInfo{participant=" + this.participant + ", favorite=" + this.favorite + ", subscription=" + this.subscription + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any app.sports.ChannelItem is compared through its three accessors, so two different
        // implementations holding equal values count as equal.
        if (obj instanceof app.sports.ChannelItem) {
            app.sports.ChannelItem playerInfo = (app.sports.ChannelItem) obj;
            return (this.participant == null ? playerInfo.participant() == null : this.participant.equals(playerInfo.participant())) && (this.favorite == null ? playerInfo.favorite() == null : this.favorite.equals(playerInfo.favorite())) && (this.subscription == null ? playerInfo.subscription() == null : this.subscription.equals(playerInfo.subscription()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three hashes with the multiplier 1000003, in the same order equals checks
        // them; a null value counts as 0, and int overflow simply wraps.
        int hashCode = (((this.participant == null ? 0 : this.participant.hashCode()) ^ 1000003) * 1000003) ^ (this.favorite == null ? 0 : this.favorite.hashCode());
        return (hashCode * 1000003) ^ (this.subscription == null ? 0 : this.subscription.hashCode());
    }

    @Override
    public app.sports.ChannelItem.ChannelItemBuilder toBuilder() {
        return new PlayerInfoBaseBuilder(this);
    }

    /**
     * Mutable builder whose fields start as null; calling a setter twice keeps the last value.
     */
    static final class PlayerInfoBaseBuilder extends app.sports.ChannelItem.ChannelItemBuilder {
        private FavoriteItem favorite;
        private ChannelItem participant;
        private ChannelSubscription subscription;

        PlayerInfoBaseBuilder() {
        }

        /**
         * Copy constructor used by toBuilder; it reads through the accessors, so any
         * app.sports.ChannelItem can be copied.
         */
        private PlayerInfoBaseBuilder(app.sports.ChannelItem playerInfo) {
            this.participant = playerInfo.participant();
            this.favorite = playerInfo.favorite();
            this.subscription = playerInfo.subscription();
        }

        @Override
        public app.sports.ChannelItem.ChannelItemBuilder participant(ChannelItem channelItem) {
            this.participant = channelItem;
            return this;
        }

        @Override
        public app.sports.ChannelItem.ChannelItemBuilder favorite(FavoriteItem FavoriteItem) {
            this.favorite = FavoriteItem;
            return this;
        }

        @Override
        public app.sports.ChannelItem.ChannelItemBuilder subscription(ChannelSubscription subscription) {
            this.subscription = subscription;
            return this;
        }

        @Override
        public app.sports.ChannelItem build() {
            // Builds with whatever has been set, nulls included, since no field is required.
            return new ParcelablePlayerInfo(this.participant, this.favorite, this.subscription);
        }
    }
}
