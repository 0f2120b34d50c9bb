package net.melsafen.jhub.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import net.melsafen.jhub.CharkhoneSdkApp;

import java.lang.reflect.Method;

/**
 * Device identity helpers of the Charkhone SDK (DeviceHeaders): system properties, the IMEI and
 * the id used when there is none. They read the SDK context, so CharkhoneSdkApp must be set up.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * Reads android.os.SystemProperties by reflection; any failure yields def.
     */
    public static String getSystemProperty(String name, String def) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, name, def);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * The device id from the telephony service; null where there is none. Throws without the
     * phone-state permission, which DeviceHeaders catches.
     */
    @SuppressWarnings("MissingPermission")
    public static String getImei() {
        TelephonyManager tm = (TelephonyManager) CharkhoneSdkApp.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getDeviceId();
    }

    /**
     * The Android id, standing in for a missing or zero IMEI.
     */
    public static String getFallbackId() {
        return Settings.Secure.getString(CharkhoneSdkApp.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    /**
     * The text for display in the SDK's Persian screens: ASCII digits become Persian digits; null
     * becomes the empty string.
     */
    public static String format(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return out.toString();
    }
}
