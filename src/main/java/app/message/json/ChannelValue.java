/*
 * Holds one channel subscription as an immutable set of five strings: channelName, subscriptionKey
 * and channelAction must be non-null, while instanceId and type may be null. The constructor and
 * the Builder setters each reject null for the three required values. A required value that is
 * missing therefore fails at once with NullPointerException, or, if its setter was never called,
 * fails from build() with IllegalStateException. equals and hashCode read the other side through
 * the Subscription accessors, and toBuilder copies the current values into a fresh Builder so an
 * altered copy can be built without touching this one.
 */
package app.message.json;

abstract class ChannelValue extends Subscription {
    private final String channelName;
    private final String subscriptionKey;
    private final String channelAction;
    private final String instanceId;
    private final String type;

    ChannelValue(
            String channelName, String subscriptionKey, String channelAction, String instanceId, String type) {
        // Required values are checked in declaration order, so with several nulls the exception
        // names the first, channelName before subscriptionKey.
        if (channelName == null) {
            throw new NullPointerException("Null channelName");
        }
        this.channelName = channelName;
        if (subscriptionKey == null) {
            throw new NullPointerException("Null subscriptionKey");
        }
        this.subscriptionKey = subscriptionKey;
        if (channelAction == null) {
            throw new NullPointerException("Null channelAction");
        }
        this.channelAction = channelAction;
        // instanceId and type are stored unchecked; null is legal here and is handled explicitly
        // in equals and hashCode.
        this.instanceId = instanceId;
        this.type = type;
    }

    /**
     * The annotation gives cn as the JSON name with channel_name as the alternate; the next two
     * accessors follow the same short and long pattern.
     */
    @Override
    @com.google.gson.annotations.SerializedName(value = "cn", alternate = "channel_name")
    public String channelName() {
        return channelName;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "sk", alternate = "subscription_key")
    public String subscriptionKey() {
        return subscriptionKey;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "a", alternate = "action")
    public String channelAction() {
        return channelAction;
    }

    @Override
    public String instanceId() {
        return instanceId;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String toString() {
        return "Channel{"
                + "channelName=" + channelName + ", "
                + "subscriptionKey=" + subscriptionKey + ", "
                + "channelAction=" + channelAction + ", "
                + "instanceId=" + instanceId + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on Subscription rather than this class lets any Subscription with the same five
        // values, read through its accessors, compare equal.
        if (o instanceof Subscription) {
            Subscription that = (Subscription) o;
            return this.channelName.equals(that.channelName())
                    && this.subscriptionKey.equals(that.subscriptionKey())
                    && this.channelAction.equals(that.channelAction())
                    && ((this.instanceId == null) ? (that.instanceId() == null) : this.instanceId.equals(that.instanceId()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as 0
        // and int overflow wrapping; for example 1 times 1000003 is 1000003, and XOR with
        // "a".hashCode() of 97 gives 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.channelName.hashCode();
        h *= 1000003;
        h ^= this.subscriptionKey.hashCode();
        h *= 1000003;
        h ^= this.channelAction.hashCode();
        h *= 1000003;
        h ^= (instanceId == null) ? 0 : this.instanceId.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        return h;
    }

    @Override
    public Subscription.Builder toBuilder() {
        // Copies all five values, including nulls, into a new Builder through the private copying
        // constructor.
        return new Builder(this);
    }

    static final class Builder extends Subscription.Builder {
        private String channelName;
        private String subscriptionKey;
        private String channelAction;
        private String instanceId;
        private String type;

        /**
         * Starts with every field null, so build() fails until each of the three required setters
         * has been called.
         */
        Builder() {
        }

        /**
         * Reads the source through its accessors, so it works for any Subscription, not only this
         * class.
         */
        private Builder(Subscription source) {
            this.channelName = source.channelName();
            this.subscriptionKey = source.subscriptionKey();
            this.channelAction = source.channelAction();
            this.instanceId = source.instanceId();
            this.type = source.type();
        }

        @Override
        public Subscription.Builder channelName(String channelName) {
            if (channelName == null) {
                throw new NullPointerException("Null channelName");
            }
            this.channelName = channelName;
            return this;
        }

        @Override
        public Subscription.Builder subscriptionKey(String subscriptionKey) {
            if (subscriptionKey == null) {
                throw new NullPointerException("Null subscriptionKey");
            }
            this.subscriptionKey = subscriptionKey;
            return this;
        }

        @Override
        public Subscription.Builder channelAction(String channelAction) {
            if (channelAction == null) {
                throw new NullPointerException("Null channelAction");
            }
            this.channelAction = channelAction;
            return this;
        }

        @Override
        public Subscription.Builder instanceId(String instanceId) {
            this.instanceId = instanceId;
            return this;
        }

        @Override
        public Subscription.Builder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public Subscription build() {
            // Gathers every missing required name before failing, each prefixed by a space; if
            // only channelName and channelAction are unset, the message is "Missing required
            // properties: channelName channelAction".
            String missing = "";
            if (this.channelName == null) {
                missing += " channelName";
            }
            if (this.subscriptionKey == null) {
                missing += " subscriptionKey";
            }
            if (this.channelAction == null) {
                missing += " channelAction";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ChannelImpl(
                    this.channelName,
                    this.subscriptionKey,
                    this.channelAction,
                    this.instanceId,
                    this.type);
        }
    }
}
