package com.lorredex.push;

import network.ApiRequest;

/**
 * Bridges an ApiRequest result listener to the optional Callback. Success passes the response
 * string through, and errors go to onFailure.
 */
final class CallbackAdapter implements ApiRequest.ResultListener {
    final Callback callback;
    final AdpPushClient client;

    CallbackAdapter(AdpPushClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String result) {
        /*
         * The callback listener is optional and may be null
         */
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        /*
         * The callback listener is optional and may be null
         */
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
