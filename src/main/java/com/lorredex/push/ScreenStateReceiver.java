/*
 * Tracks screen off and on broadcasts in the static screenOn flag of PushServiceManager. Screen
 * off cancels a pending reconnect, screen on asks the client to reconnect, and other actions are
 * ignored.
 */
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver {
    final PushServiceManager client;

    ScreenStateReceiver(PushServiceManager client) {
        this.client = client;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            PushLogger.i(PushServiceManager.TAG, "Screen Off");
            PushServiceManager.screenOn = false;
            client.cancelReconnect();
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            PushLogger.i(PushServiceManager.TAG, "Screen On");
            PushServiceManager.screenOn = true;
            client.reconnectIfScreenOn();
        }
    }
}
