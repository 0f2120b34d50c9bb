package com.lanravia.nargeel.sword;

import android.util.Log;

import com.google.gson.Gson;
import com.lanravia.nargeel.sword.error.DefaultSwordError;
import com.lanravia.nargeel.sword.error.SwordError;
import com.lanravia.nargeel.sword.error.SwordException;

import app.network.SwordSystem;
import app.session.BaseSwordHandler;
import app.session.NoInitSwordHandler;
import app.dispatch.CallbackDispatcher;
import app.sword.listener.Callback;
import app.sword.listener.ResponseCallback;

import cache.CacheResponseListener;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Call;

/**
 * Sends a request, parses its body and delivers the result to a callback.
 *
 * <ul>
 * <strong>List of all methods</strong>
 *
 * <li>{@link Sword#client()} The Call factory</li>
 * <li>{@link Sword#callback()} The Callback to receive our response</li>
 * <li>{@link Sword#delivery()} The CallbackDispatcher that delivers our response</li>
 * <li>{@link Sword#request()} The Request that will be enqueued</li>
 * <li>{@link Sword#gson()} The Json parser</li>
 * <li>{@link Sword#failureType()} The type used to parse the body of an unsuccessful response</li>
 * <li>{@link Sword#byPassInit()} To say that we don't want the init handler to run</li>
 * <li>{@link Sword#doInitAfterResponse()} To say run the init handler after response</li>
 * </ul>
 *
 * The whole response body is read into a string, so be aware of parsing huge bodies!
 *
 * @param <T> The parsed Http response body type
 */
public abstract class Sword<T> implements okhttp3.Callback {
    /**
     * Set only by enqueueCall, so it stays null after a cache hit or an init takeover, and cancel
     * does nothing then.
     */
    private Call call;

    Sword() {
    }

    //=========================================================================
    // Sword Builder
    //=========================================================================

    /**
     * Creates a builder with the request, the body type and the callback already set
     *
     * @param request  The request object
     * @param type     The type for body parsing
     * @param callback The normal Callback
     * @param <T>      The result of the type performing
     * @return Builder<T> For call Build on it
     */
    public static <T> Builder<T> builder(Request request,
                                         Type type,
                                         Callback<T> callback) {
        // Each setter throws NullPointerException on a null argument.
        return Sword.<T>builder()
                .request(request)
                .type(type)
                .callback(callback);
    }

    /**
     * Creates a builder preset with the global delivery, failure type, gson and client
     *
     * @param <T> The result type for Http
     * @return the Builder
     */
    public static <T> Builder<T> builder() {
        // Reads SwordSystem at the moment the builder is made, so later changes there do not reach
        // it. Each builder gets its own fresh PendingData. failureType may come back null and is
        // accepted.
        return new AutoSword.Builder<T>()
                .delivery(SwordSystem.get().delivery())
                .failureType(SwordSystem.get().failureType())
                .gson(SwordSystem.get().gson())
                .client(SwordSystem.get().client())
                .byPassInit(false)
                .doInitAfterResponse(false)
                .setPendingData(new PendingData<T>());
    }

    //=========================================================================
    // Start Sword
    //=========================================================================

    /**
     * When you build up your Sword just start it!
     */
    public void start() {
        // A response held back while init ran is delivered instead of sending the request again.
        // It is left in the holder, so each later start delivers it too.
        if (doInitAfterResponse()) {
            if (pendingData().get() != null) {
                deliver(pendingData().get());
                return;
            }
        }
        // When true, the init handler has been given this sword through handle(this, null).
        if (shouldInit()) {
            /* Do nothing, the init handler has taken over this sword */
        } else {
            loadFromCache();
        }
    }

    //=========================================================================
    // Sword Request
    //=========================================================================

    private void loadFromCache() {
        // Without a cache manager the request goes straight to the network.
        if (SwordSystem.get().cacheManager() == null) {
            enqueueCall();
        } else {
            SwordSystem.get().cacheManager().getResponse(request(), new CacheResponseListener() {
                @Override
                public void onResponse(String response) {
                    // A null cached response counts as a miss.
                    if (response == null) {
                        enqueueCall();
                    } else {
                        try {
                            if (isStringType()) {
                                // This unchecked cast is valid only because type() is String.class
                                // here.
                                deliver((T) response);
                            } else {
                                deliver(Sword.this.<T>parseBody(response, type()));
                            }
                        } catch (final Exception e) {
                            Log.e("Sword", "Exception happened", e);
                            // Calls this listener's own failed, so a cached entry that cannot be
                            // parsed or delivered falls back to the network.
                            failed(e);
                        }
                    }
                }

                @Override
                public void failed(Exception e) {
                    enqueueCall();
                }
            });
        }
    }

    private boolean isStringType() {
        return type() == String.class;
    }

    private boolean isStringFailure() {
        return failureType() != null && failureType() == String.class;
    }

    private void enqueueCall() {
        // A new call replaces the previous one, so cancel only reaches the latest.
        call = client().newCall(request());
        call.enqueue(this);
    }

    //=========================================================================
    // Network Results
    //=========================================================================

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The listener sees every response, including failures, before it is handled. Any
        // Throwable it raises propagates from here as a RuntimeException.
        notifyListener(request(), response);
        if (response.isSuccessful()) {
            handleSuccess(response);
        } else {
            // A handler registered for the status code wins over failureType parsing. The response
            // is closed before the handler gets it, so the handler cannot read the body.
            BaseSwordHandler handler = SwordSystem.get().errorHandler(response.code());
            if (handler != null) {
                response.close();
                handler.handle(this, response);
            } else {
                handleFailure(response);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // IO failures skip the listener and the status handlers.
        delivery().postFailure(callback(), e);
    }

    private void handleSuccess(final Response response) {
        try {
            // The whole body is read into memory once, and the same string is used both for
            // delivery and for the cache.
            String mString = response.body().string();
            if (isStringType()) {
                deliver((T) mString);
            } else {
                deliver(this.<T>parseBody(mString, type()));
            }
            // Caching happens only after a successful read and parse, so a body that fails to
            // parse is never cached.
            if (SwordSystem.get().cacheManager() != null) {
                try {
                    cacheResponse(response, mString);
                } catch (final Exception e) {
                    Log.e("Sword", "Exception happened", e);
                }
            }
        } catch (final Exception e) {
            delivery().postFailure(callback(), new SwordException(response, null, e));
        } finally {
            // Closed on every path, including a parse failure.
            response.close();
        }
    }

    private void deliver(T response) {
        // handleInit(true) resets the init handler first. If it then takes over, the response is
        // held in pendingData rather than posted, and start delivers it later.
        if (doInitAfterResponse() && handleInit(true)) {
            pendingData().set(response);
            return;
        }
        // beforeResponse runs on the current thread, before the dispatcher posts the response.
        if (callback() instanceof ResponseCallback) {
            ((ResponseCallback) callback()).beforeResponse(response);
        }
        delivery().postResponse(callback(), response);
    }

    private void cacheResponse(Response response, String string) {
        SwordSystem.get().cacheManager().cacheNetResponse(request(), response, string);
    }

    private void handleFailure(final Response response) {
        try {
            // Stays null when failureType is null. A body that cannot be read or parsed becomes an
            // empty DefaultSwordError, so the failure is still delivered.
            SwordError swordError = null;
            if (failureType() != null) {
                try {
                    swordError = isStringFailure() ?
                            new DefaultSwordError(response.body().string()) :
                            this.<SwordError>parseBody(response.body().string(), failureType());
                } catch (final Exception ignore) {
                    swordError = new DefaultSwordError();
                }
            }
            delivery().postFailure(callback(), new SwordException(response, swordError));
        } finally {
            response.close();
        }
    }

    private <D> D parseBody(String string, Type type) throws Exception {
        // Parsing uses this sword's gson().
        return gson().fromJson(string, type);
    }

    //=========================================================================
    // Sword Flags
    //=========================================================================

    /**
     * Cancel the current sword request
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Get current call
     *
     * @return Call
     */
    public Call getCall() {
        return call;
    }

    /**
     * Lets the init handler take over this sword when init is needed
     *
     * @return true if the init handler has taken over this sword
     */
    private boolean shouldInit() {
        return handleInit(false);
    }

    /**
     * byPassInit overrides both uses. forceInit resets the handler so init is checked again after
     * a response.
     */
    private boolean handleInit(boolean forceInit) {
        if (byPassInit()) {
            return false;
        }
        final NoInitSwordHandler noInitSwordHandler = SwordSystem.get().initHandler();
        if (noInitSwordHandler != null) {
            if (forceInit) {
                noInitSwordHandler.reset();
            }
            // A sword arriving while the handler is already busy is handed to it as well.
            if (noInitSwordHandler.isInitRequired() || noInitSwordHandler.isHandling()) {
                noInitSwordHandler.handle(this, null);
                return true;
            }
        }
        return false;
    }

    //=========================================================================
    // Sword listener
    //=========================================================================

    private void notifyListener(Request request, Response response) {
        try {
            SwordSystem.get().listener().onResponse(request, response);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    //=========================================================================
    // Getters
    //=========================================================================

    /**
     * This request will enqueue to server
     *
     * @return The request to be enqueued
     */
    public abstract Request request();

    /**
     * The body type for parsing
     *
     * @return The type of the response body
     */
    public abstract Type type();

    /**
     * The Callback
     *
     * @return The callback
     */
    public abstract Callback<T> callback();

    /**
     * The Delivery controller that defines how to return the result
     *
     * @return the delivery
     */
    public abstract CallbackDispatcher delivery();

    /**
     * Return the type for parsing if result is unsuccessful
     *
     * @return The type for parsing
     */
    public abstract Type failureType();

    /**
     * The Gson instance <p>
     * The builder throws a {@link NullPointerException} when it is set to null
     *
     * @return The gson
     */
    public abstract Gson gson();

    /**
     * The Call factory <p>
     * The builder throws a {@link NullPointerException} when it is set to null
     *
     * @return The client
     */
    public abstract OkHttpClient client();

    /**
     * Holder for a response kept back while init runs after it
     *
     * @return The pending data holder
     */
    abstract PendingData<T> pendingData();

    /**
     * Whether the init handler is skipped or not
     * This flag is false by default.
     *
     * @return True if init handling is skipped
     */
    public abstract boolean byPassInit();

    /**
     * Whether the init handler runs after the response or not
     * This flag is false by default.
     *
     * @return True if init runs after response
     */
    public abstract boolean doInitAfterResponse();

    //=========================================================================
    // Sword Object Methods
    //=========================================================================

    /**
     * Create a builder that has the sword values
     *
     * @return Builder
     */
    public abstract Builder<T> newBuilder();


    /**
     * Holds a response while init runs after it
     *
     * @param <T> The sword result type
     */
    static class PendingData<T> {
        private T value;

        /**
         * A null value means nothing is held. set returns this so calls can be chained.
         */
        public T get() {
            return value;
        }

        public PendingData<T> set(T value) {
            this.value = value;
            return this;
        }
    }

    //=========================================================================
    // Sword Builder
    //=========================================================================

    /**
     * Builder of Sword
     *
     * @param <T> result type of sword
     */
    public static abstract class Builder<T> {

        /**
         * The Request to be enqueued
         *
         * @param request The Request
         * @return The Builder
         */
        public abstract Builder<T> request(Request request);

        /**
         * Content type for parsing the body
         *
         * @param type The contentType
         * @return The Builder
         */
        public abstract Builder<T> type(Type type);

        /**
         * The request result listener
         *
         * @param callback The callback
         * @return The Builder
         */
        public abstract Builder<T> callback(Callback<T> callback);

        /**
         * To deliver the result to callback
         *
         * @param delivery The delivery
         * @return The Builder
         */
        public abstract Builder<T> delivery(CallbackDispatcher delivery);

        /**
         * The type used to parse the body of an unsuccessful response, may be null
         *
         * @param failureType The failure body type
         * @return The Builder
         */
        public abstract Builder<T> failureType(Type failureType);

        /**
         * The gson must not be null!
         *
         * @param gson The gson
         * @return The Builder
         */
        public abstract Builder<T> gson(Gson gson);

        /**
         * For create a new Call
         *
         * @param client The client
         * @return The Builder
         */
        public abstract Builder<T> client(OkHttpClient client);

        /**
         * Holder for a response kept back while init runs after it
         *
         * @param pendingData The holder
         * @return The Builder
         */
        abstract Builder<T> setPendingData(PendingData<T> pendingData);

        /**
         * Whether the init handler is skipped or not
         * This flag is false by default.
         *
         * @param byPassInit True to skip init handling
         * @return The Builder
         */
        public abstract Builder<T> byPassInit(boolean byPassInit);

        /**
         * Whether the init handler runs after the response or not
         * This flag is false by default.
         *
         * @param doInitAfterResponse True to run init after response
         * @return The Builder
         */
        public abstract Builder<T> doInitAfterResponse(boolean doInitAfterResponse);

        /**
         * Builds the sword without the global headers; see {@link Builder#build()}
         *
         * @return A Sword
         */
        abstract Sword<T> autoBuild();

        /**
         * This one is for build and handle setting global headers
         *
         * @return Sword
         */
        public Sword<T> build() {
            // autoBuild validates first, so missing properties throw before the global headers are
            // read.
            final Sword<T> sword = autoBuild();
            final Headers globalHeaders = SwordSystem.get().listener().getGlobalHeaders();
            if (globalHeaders != null) {
                final Request.Builder nBuilder = sword.request().newBuilder();
                for (String name : globalHeaders.names()) {
                    nBuilder.header(name, globalHeaders.get(name));
                }
                // The rebuilt sword keeps every other value, including the same PendingData, and
                // only its request is replaced.
                return sword.newBuilder()
                        .request(nBuilder.build())
                        .autoBuild();
            }
            // Without global headers the sword from autoBuild is returned unchanged.
            return sword;
        }
    }
}
