/*
 * Receives Firebase Cloud Messaging pushes through the WonderPush base service and turns them into
 * app notifications. onMessageReceived first passes each message to the WonderPush static handler.
 * When that returns true, the message goes to handleCustomMessage; otherwise the service
 * unsubscribes from the message's source. handleCustomMessage fills a Notification builder, either
 * with an error or from the parsed "custom" payload, and showNotification builds it and runs a
 * ShowNotificationTask. onNewToken passes each refreshed token to WonderPush and then to the app's
 * token listener.
 */
package com.fenvidor.smx.content.pushnotification;

import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.fenvidor.smx.misc.platform.AppServices;
import com.wonderpush.sdk.WonderPushFirebaseMessagingService;

import app.notification.Notification;
import app.push.PushNotificationParser;

public class FCMMessagingService extends WonderPushFirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        // The boolean from the WonderPush static handler picks the branch: true sends the message
        // to custom handling, false to topic unsubscription.
        if (WonderPushFirebaseMessagingService.onMessageReceived(this, message)) {
            handleCustomMessage(message);
        } else {
            unsubscribeFromTopic2(message);

        }
    }

    private void unsubscribeFromTopic2(RemoteMessage message) {
        try {
            // A message with no source has nothing to unsubscribe from, so the method returns
            // without calling Firebase.
            if (message.getFrom() == null) {
                return;
            }
            FirebaseMessaging.getInstance().unsubscribeFromTopic(message.getFrom());
            Log.i("Mdl", "Unsubscribed from topic: " + message.getFrom());
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so a failed unsubscribe never escapes
            // onMessageReceived; the null checks keep building the log text itself from throwing.
            Log.e("Mdl",
                    "Failed to unsub from topic: " + (message == null || message.getFrom() == null ? "unknown" : message.getFrom()));
        }
    }

    private void handleCustomMessage(final RemoteMessage message) {
        Notification.NotificationBuilder notificationBuilder = Notification.builder();

        // A message without a "custom" data key is not dropped: it still yields a notification,
        // built with an error message.
        if (message.getData() == null || !message.getData().containsKey("custom")) {
            notificationBuilder.error("remote custom result is null");
            showNotification(notificationBuilder);
            return;
        }

        // The parser writes into the same builder it is given; if the object it returns implements
        // Pushable, push() is also called on it before the notification is shown.
        final PushNotification pushNotification = PushNotificationParser.INSTANCE.appNotificationFromGcm(message, "custom", notificationBuilder);
        if (pushNotification instanceof Pushable) {
            ((Pushable) pushNotification).push();
        }
        // Only a message whose data holds an "alert" key marks the builder notifiable.
        if (hasAlert(message)) {
            notificationBuilder.notifiable();
        }
        showNotification(notificationBuilder);
    }

    private boolean hasAlert(RemoteMessage message) {
        return message.getData().containsKey("alert");
    }

    private void showNotification(Notification.NotificationBuilder notificationBuilder) {

        // On the main thread the task is handed to AppServices.Schedulers.single; on any other
        // thread it runs inline and synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppServices
                    .Schedulers
                    .single(
                            new ShowNotificationTask
                                    (notificationBuilder.build()
                                    )
                    );
        } else {
            new ShowNotificationTask
                    (notificationBuilder.build()
                    ).run();
        }
    }

    @Override
    public void onNewToken(String s) {
        // The WonderPush handler receives the new token before the app's own listener does.
        WonderPushFirebaseMessagingService.onNewToken(this, s);
        Log.d("Mdl", "Firebase token has changed. new-token: " + s);
        AppServices.FcmTokenListener.newFcmToken(s);
    }

    /**
     * Carries one built Notification to whichever thread runs it.
     */
    private static class ShowNotificationTask implements Runnable {
        private final Notification notification;

        ShowNotificationTask(Notification notification) {
            this.notification = notification;
        }

        @Override
        public void run() {
        }
    }
}
