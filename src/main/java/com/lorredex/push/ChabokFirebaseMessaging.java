package com.lorredex.push;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The push client's Firebase side for public channels: a channel is mirrored as a Firebase topic,
 * so notifications still arrive while the push connection is closed. Topic names may not hold
 * "/", so "public/news" becomes topic "public_news".
 */
final class ChabokFirebaseMessaging {

    private ChabokFirebaseMessaging() {
    }

    static String topicName(String channel) {
        return channel.replace('/', '_');
    }

    static void subscribe(String channel) {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(topicName(channel));
        } catch (Exception e) {
            PushLogger.e(AdpPushClient.TAG, "Cannot subscribe to Firebase topic of " + channel, e);
        }
    }

    static void unsubscribe(String channel) {
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName(channel));
        } catch (Exception e) {
            PushLogger.e(AdpPushClient.TAG, "Cannot unsubscribe from Firebase topic of " + channel, e);
        }
    }

    /** The channel's name as the user sees it (notification channel): without "public/" or "private/". */
    static String getChannelDisplayName(String channel) {
        if (channel.startsWith("public/")) return channel.substring("public/".length());
        if (channel.startsWith("private/")) return channel.substring("private/".length());
        return channel;
    }
}
