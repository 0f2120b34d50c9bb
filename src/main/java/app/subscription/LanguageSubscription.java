/*
 * Represents a language channel subscription: the given name is returned as both key and tag, the
 * type is PushChannel.LANGUAGE's value, and both ids are always empty strings.
 */
package app.subscription;

import android.os.Parcel;

import app.channels2.SubscribedChannel;
import app.push3.PushChannel;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSubscription implements SubscribedChannel {

	private final String channelName;

	public LanguageSubscription(String channelName) {
		// A null name fails here, so the key and tag are never null.
		Intrinsics.checkParameterIsNotNull(channelName, "channelName");
		this.channelName = channelName;
	}

	public int describeContents() {
		return 0;
	}

	public String subscribedItemType() {
		String value = PushChannel.LANGUAGE.getValue();
		Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.LANGUAGE.value");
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
	 * Emits id, key, item id and type in that order; anything reading the parcel back must follow
	 * the same sequence.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(channelId());
		parcel.writeString(channelKey());
		parcel.writeString(subscribedItemId());
		parcel.writeString(subscribedItemType());
	}
}
