/*
 * Represents the public soccer subscription with the constant key "public-soccer", an optional
 * version used only in the tag, an empty item id and a type from PushChannel.PUBLIC_SOCCER.
 */
package app.subscription;

import android.os.Parcel;

import app.channels2.SubscribedChannel;
import app.push3.PushChannel;
import kotlin.jvm.internal.Intrinsics;

public final class PublicSoccerSubscription implements SubscribedChannel {

	private final Integer version;

	public PublicSoccerSubscription(Integer num) {
		this.version = num;
	}

	public int describeContents() {
		return 0;
	}

	public String subscribedItemType() {
		String value = PushChannel.PUBLIC_SOCCER.getValue();
		Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.PUBLIC_SOCCER.value");
		return value;
	}

	/**
	 * Here the channel id reuses the constant key instead of being empty, so the parcel carries
	 * "public-soccer" twice.
	 */
	public String channelId() {
		return channelKey();
	}

	public String subscribedItemId() {
		return "";
	}

	public Integer getVersion() {
		return this.version;
	}

	public String channelKey() {
		return "public-soccer";
	}

	/**
	 * Version 2 yields "public-soccer-v2"; a null version yields the bare key.
	 */
	public String tag() {
		if (getVersion() == null) {
			return channelKey();
		}
		return channelKey() + "-v" + getVersion();
	}

	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(channelId());
		parcel.writeString(channelKey());
		parcel.writeString(subscribedItemId());
		parcel.writeString(subscribedItemType());
	}
}
