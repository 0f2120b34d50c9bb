// Stand-in for the WonderPush SDK (com.wonderpush.sdk), which no registry serves: the Firebase
// messaging service the app extends. The static calls take a message or token handed on by the
// app. As the real SDK, a message is WonderPush's when its data carries "_wp": it is accepted
// (true) and, unless its "_wp" type is "data", shown as a notification with the "_wp" alert's
// title and text; opening that notification goes through NotificationOpenedReceiver, which hands
// the push to the app's "wonderpushNotificationWillOpen" listeners. Any other message is not
// WonderPush's (false).
package com.wonderpush.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class WonderPushFirebaseMessagingService extends FirebaseMessagingService {

    static final String CHANNEL_ID = "wonderpush-default";

    private static String token;
    private static RemoteMessage lastMessage;

    /**
     * True when the message is WonderPush's (its data carries "_wp"); a shown one is then posted to
     * the notification manager.
     */
    public static boolean onMessageReceived(Context context, RemoteMessage message) {
        if (message == null) {
            return false;
        }
        Map<String, String> data = message.getData();
        if (data == null || !data.containsKey("_wp")) {
            return false;
        }
        synchronized (WonderPushFirebaseMessagingService.class) {
            lastMessage = message;
        }
        JSONObject wp;
        try {
            wp = new JSONObject(data.get("_wp"));
        } catch (JSONException e) {
            Log.w("WonderPush", "malformed _wp payload", e);
            return true;
        }
        String type = wp.optString("type", "simple");
        if (!"data".equals(type)) {
            showNotification(context, data, wp, type);
        }
        return true;
    }

    private static void showNotification(Context context, Map<String, String> data, JSONObject wp, String type) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        JSONObject alert = wp.optJSONObject("alert");
        String title = alert != null && alert.has("title") ? alert.optString("title")
                : String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
        String text = alert != null ? alert.optString("text", "") : "";

        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            received.putExtra(entry.getKey(), entry.getValue());
        }
        int id = (wp.optString("n", "") + data.hashCode()).hashCode();
        Intent open = new Intent(app, NotificationOpenedReceiver.class)
                .putExtra(NotificationOpenedReceiver.EXTRA_RECEIVED_PUSH_NOTIFICATION, received)
                .putExtra(NotificationOpenedReceiver.EXTRA_NOTIFICATION_TYPE, type);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Default",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(app, id, open, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManagerCompat.from(app).notify("wonderpush", id, builder.build());
    }

    /** Keeps the new Firebase token as the installation's push token. */
    public static void onNewToken(Context context, String newToken) {
        synchronized (WonderPushFirebaseMessagingService.class) {
            token = newToken;
        }
    }
}
