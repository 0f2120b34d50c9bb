package com.fenvidor.smx.content.pushnotification;

/**
 * A push notification that is also forwarded into the app while it runs: FCMMessagingService
 * calls push() on every parsed notification that implements this, and PushNotificationParser
 * counts such notifications as pushable in its statistics.
 */
public interface Pushable {
    void push();
}
