/*
 * Holds the fixed set of properties for one Sword request and supplies the builder that creates
 * it. Sword.builder() fills an AutoSword.Builder with global defaults. Each object setter rejects
 * null except failureType, and autoBuild() checks every required property before it calls the
 * private constructor, so a built AutoSword has no null field apart from failureType.
 * Sword.start() and the response handling in Sword read these values back through the accessor
 * overrides. newBuilder() copies them into a fresh builder, which Builder.build() uses to rebuild
 * the sword with the global headers added.
 */
package com.lanravia.nargeel.sword;

import com.google.gson.Gson;

import app.sword.listener.Callback;
import app.dispatch.CallbackDispatcher;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Value implementation of Sword that holds all of its properties.
 * Instances are created through Sword.builder() and its Builder.
 *
 * @param <T> The parsed Http response body type
 */
final class AutoSword<T> extends Sword<T> {
    private final Request request;
    private final Type type;
    private final Callback<T> callback;
    private final CallbackDispatcher delivery;
    private final Type failureType;
    private final Gson gson;
    private final OkHttpClient client;
    /**
     * A mutable holder passed on by reference: newBuilder() hands this same instance to the new
     * builder, so a sword rebuilt from this one sees the same kept-back response. Builder.build()
     * does this when it adds global headers.
     */
    private final PendingData<T> pendingData;
    /**
     * When true, Sword.handleInit returns false at once, so neither start() nor deliver() hands
     * this sword to the init handler.
     */
    private final boolean byPassInit;
    /**
     * When true, start() first delivers any value already held in pendingData. deliver() also
     * forces an init check before posting and keeps the response in pendingData if the init
     * handler takes over.
     */
    private final boolean doInitAfterResponse;

    /**
     * Only called from {@link AutoSword.Builder}.
     *
     * @param request               The http request object
     * @param type                  The type for response body parsing
     * @param callback              The callback
     * @param delivery              The delivery
     * @param failureType           The type for failed body parsing
     * @param gson                  The gson
     * @param client                The client
     * @param pendingData           Holder for a response kept back until init is done
     * @param byPassInit            Whether init handling is skipped
     * @param doInitAfterResponse   Whether or not init should be done after response
     */
    private AutoSword(
            Request request,
            Type type,
            Callback<T> callback,
            CallbackDispatcher delivery,
            Type failureType,
            Gson gson,
            OkHttpClient client,
            PendingData<T> pendingData,
            boolean byPassInit,
            boolean doInitAfterResponse) {
        // No argument is checked here, because autoBuild() has already rejected null for every
        // field except failureType.
        this.request = request;
        this.type = type;
        this.callback = callback;
        this.delivery = delivery;
        this.failureType = failureType;
        this.gson = gson;
        this.client = client;
        this.pendingData = pendingData;
        this.byPassInit = byPassInit;
        this.doInitAfterResponse = doInitAfterResponse;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Type type() {
        return type;
    }

    @Override
    public Callback<T> callback() {
        return callback;
    }

    @Override
    public CallbackDispatcher delivery() {
        return delivery;
    }

    @Override
    public Type failureType() {
        return failureType;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public OkHttpClient client() {
        return client;
    }

    @Override
    PendingData<T> pendingData() {
        return pendingData;
    }

    @Override
    public boolean byPassInit() {
        return byPassInit;
    }

    @Override
    public boolean doInitAfterResponse() {
        return doInitAfterResponse;
    }

    @Override
    public String toString() {
        // Labels the holder pendingDataForAfterInit, the same name that setPendingData() and
        // autoBuild() use in their error messages.
        return "Sword{" +
                "request=" + request +
                ", type=" + type +
                ", callback=" + callback +
                ", delivery=" + delivery +
                ", failureType=" + failureType +
                ", gson=" + gson +
                ", client=" + client +
                ", pendingDataForAfterInit=" + pendingData +
                ", byPassInit=" + byPassInit +
                ", doInitAfterResponse=" + doInitAfterResponse +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Sword, not only AutoSword, and compares through its accessors, so equality
        // does not depend on the concrete class.
        if (o instanceof Sword) {
            Sword<?> that = (Sword<?>) o;
            // PendingData does not override equals, so holders compare by identity: two swords are
            // equal only if they share one holder, as a sword and one rebuilt through newBuilder()
            // do. failureType is the only field that may be null, which is why it gets a
            // null-aware check.
            return (this.request.equals(that.request()))
                    && (this.type.equals(that.type()))
                    && (this.callback.equals(that.callback()))
                    && (this.delivery.equals(that.delivery()))
                    && (this.failureType == null ? that.failureType() == null : this.failureType.equals(that.failureType()))
                    && (this.gson.equals(that.gson()))
                    && (this.client.equals(that.client()))
                    && (this.pendingData.equals(that.pendingData()))
                    && (this.byPassInit == that.byPassInit())
                    && (this.doInitAfterResponse == that.doInitAfterResponse());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field in the same order as equals: multiply by 1000003, then XOR the
        // field's hash. Starting from 1, the first step gives 1000003 ^ request.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= request.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= callback.hashCode();
        h *= 1000003;
        h ^= delivery.hashCode();
        h *= 1000003;
        // A null failureType adds 0, which matches equals treating two null failure types as
        // equal.
        h ^= (failureType == null) ? 0 : failureType.hashCode();
        h *= 1000003;
        h ^= gson.hashCode();
        h *= 1000003;
        h ^= client.hashCode();
        h *= 1000003;
        h ^= pendingData.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= byPassInit ? 1231 : 1237;
        h *= 1000003;
        h ^= doInitAfterResponse ? 1231 : 1237;
        return h;
    }

    @Override
    public Sword.Builder<T> newBuilder() {
        // Starts a builder that already holds this sword's values, so a caller can change one
        // property and build again. The pendingData holder is shared, not duplicated.
        return new AutoSword.Builder<>(this);
    }

    /**
     * Collects properties for autoBuild(). A builder made with the no-argument constructor has
     * every field null until it is set.
     */
    static final class Builder<T> extends Sword.Builder<T> {
        private Request request;
        private Type type;
        private Callback<T> callback;
        private CallbackDispatcher delivery;
        private Type failureType;
        private Gson gson;
        private OkHttpClient client;
        private PendingData<T> pendingData;
        /**
         * Boxed so that null can mean "never set", which autoBuild() reports. The primitive
         * setters can only store true or false.
         */
        private Boolean byPassInit;
        private Boolean doInitAfterResponse;

        /**
         * Creates a new, empty builder.
         */
        Builder() {
        }

        /**
         * Creates a new builder initialized to the same values as {@code source}.
         */
        private Builder(Sword<T> source) {
            // Copies through the accessors without the setters' null checks, since values from a
            // sword built by autoBuild() have already passed its checks.
            this.request = source.request();
            this.type = source.type();
            this.callback = source.callback();
            this.delivery = source.delivery();
            this.failureType = source.failureType();
            this.gson = source.gson();
            this.client = source.client();
            this.pendingData = source.pendingData();
            this.byPassInit = source.byPassInit();
            this.doInitAfterResponse = source.doInitAfterResponse();
        }

        @Override
        public Sword.Builder<T> request(Request request) {
            if (request == null) {
                throw new NullPointerException("Null request");
            }
            this.request = request;
            return this;
        }

        @Override
        public Sword.Builder<T> type(Type type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public Sword.Builder<T> callback(Callback<T> callback) {
            if (callback == null) {
                throw new NullPointerException("Null callback");
            }
            this.callback = callback;
            return this;
        }

        @Override
        public Sword.Builder<T> delivery(CallbackDispatcher delivery) {
            if (delivery == null) {
                throw new NullPointerException("Null delivery");
            }
            this.delivery = delivery;
            return this;
        }

        @Override
        public Sword.Builder<T> failureType(Type failureType) {
            // This is the only object setter with no null check. With a null failureType,
            // Sword.handleFailure skips parsing the error body and passes a null SwordError in its
            // SwordException.
            this.failureType = failureType;
            return this;
        }

        @Override
        public Sword.Builder<T> gson(Gson gson) {
            if (gson == null) {
                throw new NullPointerException("Null gson");
            }
            this.gson = gson;
            return this;
        }

        @Override
        public Sword.Builder<T> client(OkHttpClient client) {
            if (client == null) {
                throw new NullPointerException("Null client");
            }
            this.client = client;
            return this;
        }

        /**
         * Package-private, so only code in this package, such as Sword.builder(), can supply the
         * holder.
         */
        @Override
        Sword.Builder<T> setPendingData(PendingData<T> pendingData) {
            if (pendingData == null) {
                throw new NullPointerException("Null pendingDataForAfterInit");
            }
            this.pendingData = pendingData;
            return this;
        }

        @Override
        public Sword.Builder<T> byPassInit(boolean byPassInit) {
            this.byPassInit = byPassInit;
            return this;
        }

        @Override
        public Sword.Builder<T> doInitAfterResponse(boolean doInitAfterResponse) {
            this.doInitAfterResponse = doInitAfterResponse;
            return this;
        }

        @Override
        Sword<T> autoBuild() {
            // Collects the name of each unset property, each with a leading space. For example,
            // with request and gson unset, the message becomes "Missing required properties:
            // request gson".
            String missing = "";
            if (this.request == null) {
                missing += " request";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.callback == null) {
                missing += " callback";
            }
            if (this.delivery == null) {
                missing += " delivery";
            }
            if (this.gson == null) {
                missing += " gson";
            }
            if (this.client == null) {
                missing += " client";
            }
            if (this.pendingData == null) {
                missing += " pendingDataForAfterInit";
            }
            if (this.byPassInit == null) {
                missing += " byPassInit";
            }
            if (this.doInitAfterResponse == null) {
                missing += " doInitAfterResponse";
            }
            // Reports every missing property in one exception instead of stopping at the first.
            // failureType is never listed because it may be null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Both Boolean fields are unboxed into primitive parameters here, which cannot throw
            // because null was ruled out above.
            return new AutoSword<>(
                    this.request,
                    this.type,
                    this.callback,
                    this.delivery,
                    this.failureType,
                    this.gson,
                    this.client,
                    this.pendingData,
                    this.byPassInit,
                    this.doInitAfterResponse);
        }
    }
}
