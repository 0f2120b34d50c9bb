package com.lorredex.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Shows a received push message as a notification, off the main thread: opening it starts
 * activityClass with the message's id, title and body; the app's NotificationHandlers may change
 * or veto it (prepareNotification). A shown message is recorded so it is not shown twice, and the
 * badge counts it while the app is in the background.
 */
final class IdTextData extends AsyncTask<Void, Void, Void> {

    static final String DEFAULT_CHANNEL = PushConstants.DEFAULT_CHANNEL;

    final AdpPushClient client;
    final Class activityClass;
    final PushMessage message;

    IdTextData(AdpPushClient client, Class activityClass, PushMessage message) {
        this.client = client;
        this.activityClass = activityClass;
        this.message = message;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Context context = client.getApplicationContext();
            ChabokNotification notification = new ChabokNotification(message, client.getBadge());

            String channel = message.getChannel() != null ? message.getChannel() : DEFAULT_CHANNEL;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                    && !client.hasNotificationChannel(channel)) {
                client.createNotificationChannel(channel, ChabokFirebaseMessaging.getChannelDisplayName(channel),
                        NotificationManager.IMPORTANCE_DEFAULT);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                    .setSmallIcon(client.getNotificationIcon())
                    .setContentTitle(notification.getTitle())
                    .setContentText(notification.getText())
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getText()))
                    .setAutoCancel(true);

            if (activityClass != null) {
                Intent intent = new Intent(context, activityClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("messageId", message.getId());
                intent.putExtra("title", notification.getTitle());
                intent.putExtra("message", notification.getText());
                if (message.getData() != null) intent.putExtra("data", message.getData().toString());
                int requestCode = message.getId() != null ? message.getId().hashCode() : 0;
                builder.setContentIntent(PendingIntent.getActivity(context, requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
            }

            if (!client.prepareNotification(notification, builder)) {
                return null;
            }
            int id = message.getId() != null ? message.getId().hashCode() : (int) System.currentTimeMillis();
            NotificationManagerCompat.from(context).notify(id, builder.build());
            if (message.getId() != null) client.addNotifiedMessage(message.getId());
            if (client.isBadgeEnabled()) client.incBadge();
        } catch (Exception e) {
            PushLogger.e(AdpPushClient.TAG, "Cannot show notification of message " + message.getId(), e);
        }
        return null;
    }
}
