/*
 * Represents a subscription to one named channel: the constructor's name serves as both key and
 * tag, the item type comes from PushChannel.APP_USER_CHANNEL, and channel and item ids are always
 * empty.
 */
package app.subscription;

import android.os.Parcel;

import app.channels2.SubscribedChannel;
import app.push3.PushChannel;
import kotlin.jvm.internal.Intrinsics;

public final class AppUserChannelSubscription implements SubscribedChannel {

	private final String channelName;

	public AppUserChannelSubscription(String channelName) {
		// Rejecting a null name here keeps channelKey and tag non-null.
		Intrinsics.checkParameterIsNotNull(channelName, "channelName");
		this.channelName = channelName;
	}

	public int describeContents() {
		return 0;
	}

	public String subscribedItemType() {
		String value = PushChannel.APP_USER_CHANNEL.getValue();
		Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.APP_USER_CHANNEL.value");
		return value;
	}

	public String channelId() {
		return "";
	}

	public String subscribedItemId() {
		return "";
	}

	public String getChannelName() {
		return this.channelName;
	}

	public String channelKey() {
		return this.channelName;
	}

	public String tag() {
		return channelKey();
	}

	/**
	 * Writes four strings in fixed order (id, key, item id, type); a reader must consume them in
	 * this same order.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(channelId());
		parcel.writeString(channelKey());
		parcel.writeString(subscribedItemId());
		parcel.writeString(subscribedItemType());
	}
}
