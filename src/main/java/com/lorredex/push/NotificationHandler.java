package com.lorredex.push;

import android.support.v4.app.NotificationCompat;

/**
 * Lets the app take part in the push client's notifications (AdpPushClient.addNotificationHandler):
 * pick the activity a notification opens, react when one is opened, and adjust or veto one before
 * it is shown. The defaults change nothing.
 */
public abstract class NotificationHandler {

    /** The activity the notification opens, or null for the client's default. */
    public Class getActivityClass(ChabokNotification notification) {
        return null;
    }

    /**
     * Called when the user opened or acted on a notification. Returns whether the app should be
     * brought up (true unless the handler dealt with it itself).
     */
    public boolean notificationOpened(ChabokNotification notification, ChabokNotificationAction action) {
        return true;
    }

    /** Called before a notification is shown; may change the builder. False keeps it from showing. */
    public boolean buildNotification(ChabokNotification notification, NotificationCompat.Builder builder) {
        return true;
    }
}
