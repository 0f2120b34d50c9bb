/*
 * Represents a push-version subscription keyed by the name passed in, which is also its tag; its
 * type is PushChannel.PUSH_VERSION's value and both ids are always empty strings.
 */
package app.subscription;

import android.os.Parcel;

import app.channels2.SubscribedChannel;
import app.push3.PushChannel;
import kotlin.jvm.internal.Intrinsics;

public final class PushVersionSubscription implements SubscribedChannel {

	private final String channelName;

	public PushVersionSubscription(String channelName) {
		// Failing on a null name keeps channelKey and tag from ever returning null.
		Intrinsics.checkParameterIsNotNull(channelName, "channelName");
		this.channelName = channelName;
	}

	public int describeContents() {
		return 0;
	}

	public String subscribedItemType() {
		String value = PushChannel.PUSH_VERSION.getValue();
		Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.PUSH_VERSION.value");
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
	 * Writes id, key, item id and type in this fixed order; a reader must take the four strings
	 * back in the same order.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(channelId());
		parcel.writeString(channelKey());
		parcel.writeString(subscribedItemId());
		parcel.writeString(subscribedItemType());
	}
}
