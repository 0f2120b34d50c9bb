package com.lorredex.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The push client's own preferences file: the app and user it registered with, the broker
 * credentials, the subscribed channels (topics) and a few flags. Every other key of the client
 * (host, port, caches, install referrer, ...) is read and written through getSharedPreferences.
 */
final class PrefsHelper {

    static final String PREFS_NAME = "com.lorredex.push";

    private static final String KEY_APP_ID = "appId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_TOPICS = "topics";
    private static final String KEY_SUBSCRIPTION_DIRTY = "subscriptionDirty";
    private static final String KEY_REREGISTERED_FROM = "reregisteredFrom";
    private static final String KEY_SUPPORT_PLAY_SERVICES = "supportPlayServices";

    private PrefsHelper() {
    }

    static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static String getAppId(Context context) {
        return getSharedPreferences(context).getString(KEY_APP_ID, null);
    }

    static void setAppId(Context context, String appId) {
        getSharedPreferences(context).edit().putString(KEY_APP_ID, appId).apply();
    }

    static String getUserId(Context context) {
        return getSharedPreferences(context).getString(KEY_USER_ID, null);
    }

    static void setUserId(Context context, String userId) {
        getSharedPreferences(context).edit().putString(KEY_USER_ID, userId).apply();
    }

    static void removeUserId(Context context) {
        getSharedPreferences(context).edit().remove(KEY_USER_ID).apply();
    }

    static String getUsername(Context context) {
        return getSharedPreferences(context).getString(KEY_USERNAME, null);
    }

    static void setUsername(Context context, String username) {
        getSharedPreferences(context).edit().putString(KEY_USERNAME, username).apply();
    }

    static String getPassword(Context context) {
        return getSharedPreferences(context).getString(KEY_PASSWORD, null);
    }

    static void setPassword(Context context, String password) {
        getSharedPreferences(context).edit().putString(KEY_PASSWORD, password).apply();
    }

    /** The stored channels, or an empty set when none were stored. */
    static Set<String> getTopics(Context context) {
        return getTopics(context, new HashSet<String>());
    }

    /** The stored channels, or defaults when none were stored. A copy: callers may change it. */
    static Set<String> getTopics(Context context, Set<String> defaults) {
        Set<String> stored = getSharedPreferences(context).getStringSet(KEY_TOPICS, null);
        return new HashSet<>(stored != null ? stored : defaults);
    }

    /** Stores the channels; callers mark the subscriptions dirty themselves (makeSubsDirty). */
    static void setTopics(Context context, Set<String> topics) {
        getSharedPreferences(context).edit().putStringSet(KEY_TOPICS, new HashSet<>(topics)).apply();
    }

    static void removeTopicsFromStorage(Context context) {
        getSharedPreferences(context).edit().remove(KEY_TOPICS).apply();
    }

    static boolean isSubscriptionDirty(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_SUBSCRIPTION_DIRTY, true);
    }

    static void setSubscriptionDirty(Context context, boolean dirty) {
        getSharedPreferences(context).edit().putBoolean(KEY_SUBSCRIPTION_DIRTY, dirty).apply();
    }

    static String getReregisteredFrom(Context context) {
        return getSharedPreferences(context).getString(KEY_REREGISTERED_FROM, null);
    }

    static void setReregisteredFrom(Context context, String userId) {
        getSharedPreferences(context).edit().putString(KEY_REREGISTERED_FROM, userId).apply();
    }

    static boolean isSupportPlayServices(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_SUPPORT_PLAY_SERVICES, false);
    }

    static void setIsSupportPlayServices(Context context, boolean support) {
        getSharedPreferences(context).edit().putBoolean(KEY_SUPPORT_PLAY_SERVICES, support).apply();
    }
}
