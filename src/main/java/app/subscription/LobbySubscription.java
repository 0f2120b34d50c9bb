/*
 * Represents the lobby subscription, whose key is always "lobby"; the optional version and
 * language only shape the tag, ids are empty and the type comes from PushChannel.LOBBY.
 */
package app.subscription;

import android.os.Parcel;

import app.channels2.SubscribedChannel;
import app.push3.PushChannel;
import kotlin.jvm.internal.Intrinsics;

public final class LobbySubscription implements SubscribedChannel {

	private final Integer version;
	private final String language;

	public LobbySubscription(Integer num, String str) {
		this.version = num;
		this.language = str;
	}

	public int describeContents() {
		return 0;
	}

	public String subscribedItemType() {
		String value = PushChannel.LOBBY.getValue();
		Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.LOBBY.value");
		return value;
	}

	public String channelId() {
		return "";
	}

	public String subscribedItemId() {
		return "";
	}

	public String getLanguage() {
		return this.language;
	}

	public Integer getVersion() {
		return this.version;
	}

	public String channelKey() {
		return "lobby";
	}

	/**
	 * Appends each present part to the key, version first: version 3 and language "en" give
	 * "lobby-v3-en", only "en" gives "lobby-en", and neither gives "lobby".
	 */
	public String tag() {
		String channelKey = channelKey();
		if (this.version != null) {
			channelKey = channelKey + "-v" + this.version;
		}
		if (this.language != null) {
			channelKey = channelKey + "-" + this.language;
		}
		return channelKey;
	}

	/**
	 * Emits id, key, item id and type in that order; version and language are not part of the
	 * parcel.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(channelId());
		parcel.writeString(channelKey());
		parcel.writeString(subscribedItemId());
		parcel.writeString(subscribedItemType());
	}
}
