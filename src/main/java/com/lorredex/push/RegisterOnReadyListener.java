/*
 * Holds off a registration with a key, topics and callback until the client's event bus posts
 * REGISTERED, then unregisters itself before calling _register so it acts at most once.
 */
package com.lorredex.push;

public final class RegisterOnReadyListener {
    final AdpPushClient client;
    final String[] topics;
    final String key;
    final Callback callback;

    RegisterOnReadyListener(AdpPushClient client, String key, String[] topics, Callback callback) {
        this.client = client;
        this.key = key;
        this.topics = topics;
        this.callback = callback;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(AppState state) {
        if (state == AppState.REGISTERED) {
            client.eventBus.unregister(this);

            client._register(key, topics, callback);
        }
    }
}
