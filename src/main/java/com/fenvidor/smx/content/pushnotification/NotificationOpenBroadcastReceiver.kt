/*
 * When a push notification is opened, unless its type extra equals "data", this takes the wrapped
 * received-notification intent, parses its "custom" JSON string and runs the resulting
 * notification's click handling.
 */
package com.fenvidor.smx.content.pushnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.PushNotificationParser

class NotificationOpenBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if ("data" != intent?.getStringExtra("wonderpushNotificationType")) {
            val intentNotification =
                intent?.extras?.get("wonderpushReceivedPushNotification") as Intent
            intentNotification.extras?.getString("custom")
                ?.let {
                    PushNotificationParser.INSTANCE
                        .appNotificationFromJsonString(it, null)?.handleClick()
                }
        }
    }
}
