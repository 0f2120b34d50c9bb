/*
 * Turns lists of Android feature names, ABI names and density strings into long masks in which
 * each recognized value sets one bit. The static maps are filled once when the class loads.
 * featureMask and abiMask look up each name and OR in its bit, ignoring unknown names. densityMask
 * parses numbers and matches them against fixed buckets. AnalyticsClient sends the feature and ABI
 * masks when it registers a session.
 */
package net.melsafen.amaroidsdk;

import java.util.HashMap;
import java.util.List;

/**
 * Bit flags for system features and CPU ABIs.
 */
public class PlatformCapabilities {

    /**
     * Maps each feature name to a single bit. Bits reach position 36, so the values must be long
     * rather than int.
     */
    public static HashMap<String, Long> featureFlags;
    /**
     * Maps each ABI name to one of the bits 0 through 7.
     */
    public static HashMap<String, Long> abiFlags;

    static {
        featureFlags = new HashMap<>();
        featureFlags.put("android.hardware.audio.low_latency", 1L);
        featureFlags.put("android.hardware.bluetooth", 1L << 2);
        featureFlags.put("android.hardware.camera", 1L << 3);
        featureFlags.put("android.hardware.camera.autofocus", 1L << 4);
        featureFlags.put("android.hardware.camera.flash", 1L << 5);
        featureFlags.put("android.hardware.camera.front", 1L << 6);
        featureFlags.put("android.hardware.location", 1L << 7);
        featureFlags.put("android.hardware.location.network", 1L << 8);
        featureFlags.put("android.hardware.location.gps", 1L << 9);
        featureFlags.put("android.hardware.microphone", 1L << 10);
        featureFlags.put("android.hardware.nfc", 1L << 11);
        featureFlags.put("android.hardware.sensor.accelerometer", 1L << 12);
        featureFlags.put("android.hardware.sensor.barometer", 1L << 13);
        featureFlags.put("android.hardware.sensor.compass", 1L << 14);
        featureFlags.put("android.hardware.sensor.gyroscope", 1L << 15);
        featureFlags.put("android.hardware.sensor.light", 1L << 16);
        featureFlags.put("android.hardware.sensor.proximity", 1L << 17);
        featureFlags.put("android.hardware.screen.landscape", 1L << 18);
        featureFlags.put("android.hardware.screen.portrait", 1L << 19);
        featureFlags.put("android.hardware.telephony", 1L << 20);
        featureFlags.put("android.hardware.telephony.cdma", 1L << 21);
        featureFlags.put("android.hardware.telephony.gsm", 1L << 22);
        featureFlags.put("android.hardware.type.television", 1L << 23);
        featureFlags.put("android.hardware.faketouch", 1L << 24);
        featureFlags.put("android.hardware.faketouch.multitouch.distinct", 1L << 25);
        featureFlags.put("android.hardware.faketouch.multitouch.jazzhand", 1L << 26);
        featureFlags.put("android.hardware.touchscreen", 1L << 27);
        featureFlags.put("android.hardware.touchscreen.multitouch", 1L << 28);
        featureFlags.put("android.hardware.touchscreen.multitouch.distinct", 1L << 29);
        featureFlags.put("android.hardware.touchscreen.multitouch.jazzhand", 1L << 30);
        featureFlags.put("android.hardware.usb.host", 1L << 31);
        featureFlags.put("android.hardware.usb.accessory", 1L << 32);
        featureFlags.put("android.hardware.wifi", 1L << 33);
        featureFlags.put("android.software.live_wallpaper", 1L << 34);
        featureFlags.put("android.software.sip", 1L << 35);
        featureFlags.put("android.software.sip.voip", 1L << 36);

        abiFlags = new HashMap<>();
        abiFlags.put("armeabi", 1L);
        abiFlags.put("armeabi-v7a", 1L << 1);
        abiFlags.put("mips", 1L << 2);
        abiFlags.put("x86", 1L << 3);
        abiFlags.put("arm64", 1L << 4);
        abiFlags.put("arm64-v8a", 1L << 5);
        abiFlags.put("mips64", 1L << 6);
        abiFlags.put("x86_64", 1L << 7);
    }

    public static long featureMask(List<String> featureList) {
        // screen landscape and portrait are always reported
        long result = 0b11L << 18L;
        // Example: ["android.hardware.wifi", "android.hardware.camera", "other"] gives (3 << 18) |
        // (1 << 33) | (1 << 3). An empty list gives only the two base bits.
        for (String f : featureList) {
            Long mask = featureFlags.get(f);
            if (mask != null) {
                result = result | mask;
            }
        }
        return result;
    }

    /**
     * ORing makes duplicates harmless. Example: ["arm64-v8a", "armeabi-v7a", ""] gives 32 | 2 =
     * 34. An empty list gives 0.
     */
    public static long abiMask(List<String> abiList) {
        long result = 0;
        for (String f : abiList) {
            Long mask = abiFlags.get(f);
            if (mask != null) {
                result = result | mask;
            }
        }
        return result;
    }

    /**
     * Densities are given as densityDpi decimal strings ("480"). Each standard density bucket has
     * one bit: ldpi 120, mdpi 160, tvdpi 213, hdpi 240, xhdpi 320, xxhdpi 480, xxxhdpi 640, in that
     * order; other or unparsable values add nothing.
     */
    public static long densityMask(List<String> densityList) {
        // Each value's array index is its bit number, so reordering or inserting values changes
        // what existing masks mean.
        final int[] buckets = {120, 160, 213, 240, 320, 480, 640};
        long result = 0;
        for (String d : densityList) {
            int dpi;
            try {
                // Null, blank or non-numeric entries throw here and are skipped by continue.
                dpi = Integer.parseInt(d);
            } catch (Exception e) {
                continue;
            }
            for (int i = 0; i < buckets.length; i++) {
                // Example: ["480", "abc", "213"] sets bits 5 and 2, giving 36. A value of 400
                // matches no bucket.
                if (buckets[i] == dpi) result = result | (1L << i);
            }
        }
        return result;
    }

}
