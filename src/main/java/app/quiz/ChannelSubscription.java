/*
 * Declares the channel subscription model: its JSON keys for Gson, Parcelable support and a
 * builder for copies, with the accessors left to implementing classes.
 */
package app.quiz;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChannelSubscription implements Parcelable {

    /**
     * Gson reads and writes this type through SubscriptionValue.SubscriptionTypeAdapter, built
     * around the given Gson instance.
     */
    public static TypeAdapter<ChannelSubscription> adapter(Gson gson) {
        return new SubscriptionValue.SubscriptionTypeAdapter(gson);
    }

    @SerializedName("channel")
    public abstract String channel();

    /**
     * Maps the JSON key "subscribed" to an int, although the accessor and the builder method are
     * named subscribe.
     */
    @SerializedName("subscribed")
    public abstract int subscribe();

    @SerializedName("subscribe_target")
    public abstract PageElement target();

    public abstract ChannelSubscriptionBuilder toBuilder();

    public static abstract class ChannelSubscriptionBuilder {

        public abstract ChannelSubscriptionBuilder channel(String channel);

        public abstract ChannelSubscriptionBuilder subscribe(int subscribe);

        public abstract ChannelSubscriptionBuilder target(PageElement target);

        public abstract ChannelSubscription build();
    }

}
