// Stand-in for the WonderPush SDK (com.wonderpush.sdk), which no registry serves: the Firebase
// messaging service the app extends. The static calls take a message or token handed on by the
// app: a message that carries data is accepted and delivered (true), so the app handles it.
package com.wonderpush.sdk;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class WonderPushFirebaseMessagingService extends FirebaseMessagingService {

    private static String token;
    private static RemoteMessage lastMessage;

    /**
     * True when the message was accepted for delivery: it is not null and carries data. A message
     * with no data is not delivered (false).
     */
    public static boolean onMessageReceived(Context context, RemoteMessage message) {
        if (message == null) {
            return false;
        }
        Map<String, String> data = message.getData();
        if (data == null || data.isEmpty()) {
            return false;
        }
        synchronized (WonderPushFirebaseMessagingService.class) {
            lastMessage = message;
        }
        return true;
    }

    /** Keeps the new Firebase token as the installation's push token. */
    public static void onNewToken(Context context, String newToken) {
        synchronized (WonderPushFirebaseMessagingService.class) {
            token = newToken;
        }
    }
}
