/*
 * Stand-in for Firebase Messaging's service base. The served build (firebase-messaging 20.0.1)
 * does not run here: its service base needs classes of a firebase-iid release that is not served
 * (the served 19.0.0 lacks them). As the real service, it takes the intents the system starts it
 * with: a received message (action com.google.android.c2dm.intent.RECEIVE or
 * com.google.firebase.MESSAGING_EVENT, the message's fields as extras) goes to onMessageReceived,
 * a new token (com.google.firebase.messaging.NEW_TOKEN, extra "token") to onNewToken. The call is
 * made in place rather than on a worker thread.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)
                || "com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String messageId) {
    }

    public void onSendError(String messageId, Exception exception) {
    }

    public void onNewToken(String token) {
    }
}
