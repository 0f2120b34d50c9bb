/*
 * Chains a tag request after an earlier request: on success it calls client.addTag with the stored
 * tags and callback, and on failure it passes the error to the callback if one is set.
 */
package com.lorredex.push;

final class PushTagCallback implements Callback<String> {
    final String[] tags;
    final Callback  callback;
    final AdpPushClient client;

    PushTagCallback(AdpPushClient client, String[] tag, Callback callback) {
        this.client = client;
        this.tags = tag;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String body) {
        client.addTag(tags, callback);
    }

    @Override
    public final void onFailure(Throwable t) {
        if(callback != null) {
            callback.onFailure(t);
        }
    }
}
