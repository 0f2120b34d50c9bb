// Stand-in for the WonderPush SDK (com.wonderpush.sdk), which no registry serves: what opening a
// notification the SDK showed does. As the real SDK, it broadcasts "wonderpushNotificationWillOpen"
// in the app (LocalBroadcastManager) with the received push intent and the notification's type,
// for the app's listeners to open what the push names.
package com.wonderpush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class NotificationOpenedReceiver extends BroadcastReceiver {

    static final String ACTION_WILL_OPEN = "wonderpushNotificationWillOpen";
    static final String EXTRA_RECEIVED_PUSH_NOTIFICATION = "wonderpushReceivedPushNotification";
    static final String EXTRA_NOTIFICATION_TYPE = "wonderpushNotificationType";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent received = intent.getParcelableExtra(EXTRA_RECEIVED_PUSH_NOTIFICATION);
        if (received == null) {
            return;
        }
        Intent willOpen = new Intent(ACTION_WILL_OPEN)
                .putExtra(EXTRA_RECEIVED_PUSH_NOTIFICATION, received)
                .putExtra(EXTRA_NOTIFICATION_TYPE, intent.getStringExtra(EXTRA_NOTIFICATION_TYPE));
        LocalBroadcastManager.getInstance(context).sendBroadcast(willOpen);
    }
}
