/*
 * Turns a successful result into an IntentEvent posted on the client's event bus, carrying the
 * other client, the held intent and the result; a failure posts nothing.
 */
package com.lorredex.push;

final class IntentEventCallback implements Callback {

    final AdpPushClient client;
    final IntentHolder intentHolder;
    final AdpPushClient otherClient;

    IntentEventCallback(AdpPushClient client, AdpPushClient otherClient, IntentHolder intentHolder) {
        this.client                = client;
        this.otherClient           = otherClient;
        this.intentHolder    = intentHolder;
    }

    public void onSuccess(Object value) {
        // The value is cast to Boolean, so the caller must supply one.
        boolean result = (Boolean) value;
        client.eventBus.post(new IntentEvent(otherClient ,intentHolder.getIntent(), true, result));
    }

    public void onFailure(Throwable error) {
    }

}
