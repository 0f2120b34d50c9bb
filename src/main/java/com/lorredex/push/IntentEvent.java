package com.lorredex.push;

import android.content.Intent;

/**
 * Posted on the event bus after the client checked whether a received intent (a Firebase message)
 * was already handled: the client, the intent, whether it came from the push client, and whether
 * it is a duplicate.
 */
public final class IntentEvent {

    public final AdpPushClient client;
    public final Intent intent;
    public final boolean fromPushClient;
    public final boolean duplicate;

    public IntentEvent(AdpPushClient client, Intent intent, boolean fromPushClient, boolean duplicate) {
        this.client = client;
        this.intent = intent;
        this.fromPushClient = fromPushClient;
        this.duplicate = duplicate;
    }
}
