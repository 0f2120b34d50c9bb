package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for play-services-ads-identifier 15.0.1's AdvertisingIdClient, Google Play services'
 * advertising id (a service of the device). The served client checks that the Play Store
 * (com.android.vending) is installed, then asks GoogleApiAvailability for Play services signed by
 * Google and binds Play services' ad id service, which under Robolectric is never there, so every
 * caller gets "not available". This one does what Play services does on a device: the first check
 * stays (no Play Store: GooglePlayServicesNotAvailableException 9, as the served client throws),
 * and the id is the device's advertising id, one random UUID made on first request and kept for
 * the device in a preferences file of its own; ad tracking is not limited.
 */
public class AdvertisingIdClient {
    private static final String STORE = "com.google.android.gms.ads.identifier.device";
    private static final String ID = "adid";

    public static Info getAdvertisingIdInfo(Context context) throws IOException, IllegalStateException,
            GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // the served client's own guard: the lookup blocks on a service, so not on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException(9);
        }
        return new Info(deviceId(context.getApplicationContext()), false);
    }

    private static synchronized String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String id = prefs.getString(ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(ID, id).commit();
        }
        return id;
    }

    /** The advertising id and whether the user limited ad tracking. */
    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public final String getId() {
            return advertisingId;
        }

        public final boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }

        @Override
        public final String toString() {
            return "{" + advertisingId + "}" + limitAdTrackingEnabled;
        }
    }
}
