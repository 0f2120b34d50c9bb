/*
 * Models one channel subscription request: a channel name, a subscription key, an action, an
 * instance id and a type. The static factories build ChannelImpl instances with the FCM type and
 * either the subscribe or the unsubscribe action, and they fill an absent key or instance id with
 * an empty string. adapter() supplies the Gson adapter from SubscriptionChannel, with FCM as the
 * type used when the JSON has none. A mutable weak-unsubscription flag sits beside the abstract
 * values.
 */
package app.message.json;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Subscription implements Parcelable {

    public static final String ACTION_UNSUBSCRIBE = "UnSubscribe";
    public static final String ACTION_SUBSCRIBE = "Subscribe";

    @com.google.gson.annotations.SerializedName(alternate = "channel_name", value = "cn")
    public abstract String channelName();
    @com.google.gson.annotations.SerializedName(alternate = "subscription_key", value = "sk")
    public abstract String subscriptionKey();
    @com.google.gson.annotations.SerializedName(alternate = "action", value = "a")
    public abstract String channelAction();
    public abstract String instanceId();
    public abstract String type();
    /**
     * Not among the abstract values, so the Gson adapter neither writes nor reads it. It starts
     * false, and withWeakUnsubscription can only turn it on, never off.
     */
    private boolean weakUnsubscription;

    public static Subscription forFcmSubscribe(String channel) {
        return new ChannelImpl(channel, "", ACTION_SUBSCRIBE, "", ChannelType.FCM.type());
    }

    public static Subscription forFcmSubscribe(String channel, String instanceId) {
        return new ChannelImpl(channel, "", ACTION_SUBSCRIBE, instanceId, ChannelType.FCM.type());
    }
    public static Subscription forFcmSubscribe(String channel, String key, String instanceId) {
        return new ChannelImpl(channel, key, ACTION_SUBSCRIBE, instanceId, ChannelType.FCM.type());
    }

    public static Subscription forFcmUnsubscribe(String channel) {
        // The literal equals ACTION_UNSUBSCRIBE, so isActionUnSubscribe is true for the result.
        return new ChannelImpl(channel, "", "UnSubscribe", "", ChannelType.FCM.type());
    }

    public static Subscription forFcmUnsubscribe(String channel, String instanceId) {
        return new ChannelImpl(channel, "", "UnSubscribe", instanceId, ChannelType.FCM.type());
    }

    public static TypeAdapter<Subscription> adapter(final Gson gson) {
        // A missing or null "type" in the JSON falls back to the FCM type. The other four fields
        // default to null.
        return new SubscriptionChannel.ChannelTypeAdapter(gson).setDefaultType(ChannelType.FCM.type());
    }

    public abstract Builder toBuilder();

    public boolean isWeakUnsubscription() {
        return weakUnsubscription;
    }

    public void withWeakUnsubscription() {
        weakUnsubscription = true;
    }

    public boolean isActionSubscribe() {
        // The comparison is case-sensitive, and a null action makes both checks false.
        return ACTION_SUBSCRIBE.equals(channelAction());
    }

    public boolean isActionUnSubscribe() {
        return ACTION_UNSUBSCRIBE.equals(channelAction());
    }

    public static abstract class Builder {
        public abstract Builder channelName(String channelName);

        public abstract Builder subscriptionKey(String subscriptionKey);

        public abstract Builder channelAction(String channelAction);

        public abstract Builder instanceId(String instanceId);

        public abstract Builder type(String type);

        public abstract Subscription build();
    }

}
