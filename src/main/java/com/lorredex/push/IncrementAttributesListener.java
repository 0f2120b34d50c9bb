/*
 * Subscribes on the client's event bus and unregisters itself on the first
 * InstallationSuccessfullySent event, so its attributes are incremented at most once; every other
 * event value is ignored.
 */
package com.lorredex.push;

import java.util.HashMap;

/**
 * Waits for the installation to be sent successfully, then increments the attributes.
 */
public final class IncrementAttributesListener {
    final AdpPushClient client;
    final HashMap attributes;

    IncrementAttributesListener(AdpPushClient client, HashMap attributes) {
        this.client = client;
        this.attributes = attributes;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ChabokEvent2 event) {
        if (event == ChabokEvent2.InstallationSuccessfullySent) {
            client.incrementUserAttribute(attributes);
            PushLogger.d(AdpPushClient.TAG, "Installation successfully sent, Start incrementing attributes (" + attributes.toString() + ")");
            client.eventBus.unregister(this);
        }
    }
}
