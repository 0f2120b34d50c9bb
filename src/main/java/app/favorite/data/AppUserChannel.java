/*
 * Adapts a bare channel name to the SubscribedChannel contract. Tag and channel key both return
 * the name, channel id and subscribed item id are empty, and the item type comes from
 * PushChannel.APP_USER_CHANNEL.
 */
package app.favorite.data;

import android.os.Parcel;

import app.channels2.SubscribedChannel;
import app.push3.PushChannel;

import kotlin.jvm.internal.Intrinsics;

public final class AppUserChannel implements SubscribedChannel {
    private final String channelName;

    public AppUserChannel(String channelName) {
        Intrinsics.checkParameterIsNotNull(channelName, "channelName");
        this.channelName = channelName;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    @Override
    public String tag() {
        return this.channelName;
    }

    @Override
    public String channelKey() {
        return this.channelName;
    }

    @Override
    public String channelId() {
        // Always empty, because a channel built from a name alone has no separate id.
        return "";
    }

    @Override
    public String subscribedItemType() {
        String value = PushChannel.APP_USER_CHANNEL.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.APP_USER_CHANNEL.value");
        return value;
    }

    @Override
    public String subscribedItemId() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Writes four strings in this order: channel id, channel key, subscribed item id, item
        // type. Any reader must consume them in the same order.
        parcel.writeString(channelId());
        parcel.writeString(channelKey());
        parcel.writeString(subscribedItemId());
        parcel.writeString(subscribedItemType());
    }
}
