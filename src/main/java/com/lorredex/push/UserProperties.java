package com.lorredex.push;

/**
 * The push client's own AppListener: going to the background starts the background timer (the
 * alarm after which the service stops holding its connection), coming back cancels it.
 */
final class UserProperties implements AppListener {

    final AdpPushClient client;

    UserProperties(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onBecameForeground() {
        client.resetBackgroundTimer();
    }

    @Override
    public void onBecameBackground() {
        client.startBackgroundTimer();
    }
}
