package net.melsafen.jhub.util;

import android.content.Context;
import android.content.SharedPreferences;

import net.melsafen.jhub.CharkhoneSdkApp;

/**
 * The SDK's own preference file, read and written through the SDK context, so CharkhoneSdkApp
 * must have been initialised first.
 */
public final class PrefsUtil {

    private static final String PREFS_NAME = "charkhone_sdk_prefs";

    private PrefsUtil() {
    }

    private static SharedPreferences prefs() {
        return CharkhoneSdkApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
