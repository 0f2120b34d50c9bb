package app.message.json;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Subscription that the factory methods, the builder and SubscriptionChannel.ChannelTypeAdapter make, written to and read from a Parcel field by field.
 */
final class ChannelImpl extends SubscriptionChannel {
    public static final Parcelable.Creator<ChannelImpl> CREATOR = new Parcelable.Creator<ChannelImpl>() {
        @Override
        public ChannelImpl createFromParcel(Parcel in) {
            return new ChannelImpl(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public ChannelImpl[] newArray(int size) {
            return new ChannelImpl[size];
        }
    };

    ChannelImpl(String channelName, String subscriptionKey, String channelAction, String instanceId, String type) {
        super(channelName, subscriptionKey, channelAction, instanceId, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName());
        dest.writeString(subscriptionKey());
        dest.writeString(channelAction());
        dest.writeString(instanceId());
        dest.writeString(type());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
