/*
 * Implements ChannelSubscription as an immutable value made of an int subscribe flag, a channel
 * name and a PageElement target. Null is rejected for the two object fields in both the
 * constructor and the builder setters. equals and hashCode cover all three fields.
 * SubscriptionBuilderImpl collects the values, reports every unset property together in build, and
 * then creates a ChannelSubscription2.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

abstract class SubscriptionValue2 extends ChannelSubscription {
    private final int subscribe;
    private final String channel;
    private final PageElement target;

    SubscriptionValue2(
        int subscribe,
        String channel,
        PageElement target) {
        // subscribe is a primitive int and needs no null check. channel and target are checked, so
        // equals and hashCode can call methods on them without null guards.
        this.subscribe = subscribe;
        if (channel == null) {
            throw new NullPointerException("Null channel");
        }
        this.channel = channel;
        if (target == null) {
            throw new NullPointerException("Null target");
        }
        this.target = target;
    }

    @SerializedName("subscribed")
    @Override
    public int subscribe() {
        return subscribe;
    }

    @SerializedName("channel")
    @Override
    public String channel() {
        return channel;
    }

    @SerializedName("subscribe_target")
    @Override
    public PageElement target() {
        return target;
    }

    @Override
    public String toString() {
        return "Subscription{"
            + "subscribe=" + subscribe + ", "
            + "channel=" + channel + ", "
            + "target=" + target
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through ChannelSubscription accessors, so another subclass with equal values
        // counts as equal. subscribe is compared with ==, while the channel and target use equals.
        if (o instanceof ChannelSubscription) {
            ChannelSubscription that = (ChannelSubscription) o;
            return (this.subscribe == that.subscribe())
                && (this.channel.equals(that.channel()))
                && (this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // After the first multiply h is 1000003, so a subscribe of 1 gives h = 1000002 before the
        // next step; int overflow in later multiplies wraps.
        h ^= this.subscribe;
        h *= 1000003;
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.target.hashCode();
        return h;
    }

    @Override
    public ChannelSubscriptionBuilder toBuilder() {
        return new SubscriptionBuilderImpl(this);
    }

    static final class SubscriptionBuilderImpl extends ChannelSubscriptionBuilder {
        /**
         * Declared as a boxed Integer so build can tell an unset subscribe, which is still null,
         * from a set value such as 0.
         */
        private Integer subscribe;
        private String channel;
        private PageElement target;

        SubscriptionBuilderImpl() {
        }

        private SubscriptionBuilderImpl(ChannelSubscription source) {
            this.subscribe = source.subscribe();
            this.channel = source.channel();
            this.target = source.target();
        }

        @Override
        public ChannelSubscriptionBuilder subscribe(int subscribe) {
            this.subscribe = subscribe;
            return this;
        }

        @Override
        public ChannelSubscriptionBuilder channel(String channel) {
            if (channel == null) {
                throw new NullPointerException("Null channel");
            }
            this.channel = channel;
            return this;
        }

        @Override
        public ChannelSubscriptionBuilder target(PageElement target) {
            if (target == null) {
                throw new NullPointerException("Null target");
            }
            this.target = target;
            return this;
        }

        @Override
        public ChannelSubscription build() {
            // Each missing property appends its name, so all gaps are listed at once. For example,
            // a builder with only subscribe set fails with "Missing required properties: channel
            // target".
            String missing = "";
            if (this.subscribe == null) {
                missing += " subscribe";
            }
            if (this.channel == null) {
                missing += " channel";
            }
            if (this.target == null) {
                missing += " target";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ChannelSubscription2(
                this.subscribe,
                this.channel,
                this.target);
        }
    }

}
