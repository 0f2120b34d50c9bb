/*
 * Starts a background fetch of the advertising id only when IRK_2.a().f() gives null or an empty
 * value, then passes the id to IRK_2.a().d and the tracking flag to IRK_2.a().b.
 */
package app.ads5;

import android.content.Context;

import ad.device.AdInfo;
import ir.tapsell.sdk.IRK_2;

public class AdvertisingIdLoader {
    public static void prefetchAdvertisingId(Context context) {
        if (IRK_2.a().f() == null || IRK_2.a().f().isEmpty()) {
            // A new thread is required because the fetch refuses the main thread; every failure is
            // swallowed silently.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdInfo advertisingInfo = AdvertisingIdClient2.fetchAdvertisingInfo(context);
                        if (advertisingInfo != null && advertisingInfo.getAdvertisingId() != null) {
                            IRK_2.a().d(advertisingInfo.getAdvertisingId());
                            IRK_2.a().b(advertisingInfo.getLimitAdTrackingEnabled());
                        }
                    } catch (Throwable th) {
                    }
                }
            }).start();
        }
    }
}
