/*
 * Adapts a result listener to a Callback: success hands the stored MessageRecord to the callback,
 * an error passes the throwable on, and a null callback makes both calls do nothing.
 */
package com.lorredex.push;

final class CallbackForwarder implements ResponseData.MessageResponse.ResultListener {
    final AdpPushClient client;
    final ResponseData.MessageRecord response;
    final Callback callback;

    CallbackForwarder(final AdpPushClient client, Callback callback, final ResponseData.MessageRecord response) {
        this.client = client;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
