package com.lorredex.push;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The advertising id read through Play Services directly (AdIdReflector is the reflective
 * fallback). Must not run on the main thread; throws when Play Services cannot answer.
 */
final class TargetListAdapters {

    private TargetListAdapters() {
    }

    /** The device's advertising info: its id and whether ad tracking is allowed. */
    static final class GooglePlayServicesInfo {
        private final String gpsAdid;
        private final Boolean trackingEnabled;

        GooglePlayServicesInfo(String gpsAdid, Boolean trackingEnabled) {
            this.gpsAdid = gpsAdid;
            this.trackingEnabled = trackingEnabled;
        }

        String getGpsAdid() {
            return gpsAdid;
        }

        /** Whether the user allows ad tracking (the opposite of "limit ad tracking"). */
        Boolean isTrackingEnabled() {
            return trackingEnabled;
        }
    }

    static GooglePlayServicesInfo getGooglePlayServicesInfo(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return new GooglePlayServicesInfo(info.getId(), !info.isLimitAdTrackingEnabled());
    }
}
