/*
 * Represents a stateless subscription with a fixed constant key that doubles as its tag, empty
 * ids, and a type from PushChannel.DAILY_QUESTION.
 */
package app.subscription;

import android.os.Parcel;

import app.channels2.SubscribedChannel;
import app.push3.PushChannel;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionOfDaySubscription implements SubscribedChannel {
	public int describeContents() {
		return 0;
	}

	public String subscribedItemType() {
		String value = PushChannel.DAILY_QUESTION.getValue();
		Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.DAILY_QUESTION.value");
		return value;
	}

	public String channelId() {
		return "";
	}

	public String channelKey() {
		return "ObviNex";
	}

	public String subscribedItemId() {
		return "";
	}

	public String tag() {
		return channelKey();
	}

	/**
	 * Writes id, key, item id and type in that order; with no fields, nothing instance-specific
	 * goes into the parcel.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(channelId());
		parcel.writeString(channelKey());
		parcel.writeString(subscribedItemId());
		parcel.writeString(subscribedItemType());
	}
}
