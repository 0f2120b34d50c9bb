/*
 * Forwards direct-ad lifecycle events to the service object obtained from DYH_2, through a lazily
 * created process-wide instance. Each notify method posts its work to the main looper, so service
 * callbacks run on the main thread in posting order whatever thread calls them. The subscribe and
 * reward setters instead call the service at once on the caller's thread. Every method does
 * nothing when the service is null. When the service reports that it needs caching, available ads
 * go to VLN_2.a and finished or expiring ads go to VLN_2.b before the service is told.
 */
package app.ads5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ir.tapsell.sdk.DYH_2;
import ir.tapsell.sdk.HUI_2;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.SUU_2;
import ir.tapsell.sdk.VLN_2;
import ir.tapsell.sdk.XTU_2;
import log.AppLog;
import app.log.ErrorLog;

import java.util.concurrent.Semaphore;

public final class DirectAdManager {
    private static DirectAdManager instance;
    /**
     * A single permit, so only one thread at a time runs the creation step in getInstance.
     */
    private static final Semaphore semaphore = new Semaphore(1);
    /**
     * Fetched once per instance and never reassigned; a null result makes every method a no-op.
     */
    private final SUU_2 directAdService = new DYH_2().getDirectCommunicationService();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DirectAdManager() {
    }

    public static DirectAdManager getInstance() {
        // The outer check skips the semaphore once the instance exists; the inner check stops a
        // thread that waited for the permit from creating a second instance.
        if (instance == null) {
            try {
                semaphore.acquire();
            } catch (Throwable th) {
                ErrorLog.report(th);
            }
            if (instance == null) {
                instance = new DirectAdManager();
            }
            semaphore.release();
        }
        return instance;
    }

    public void notifyAdClosed(Context context, final TapsellAd ad) {
        // ad is only read inside the posted task, so a null ad throws later on the main thread
        // rather than here.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (DirectAdManager.this.directAdService != null) {
                    // Closed and opened events are keyed by the ad id, while show-finished and
                    // expiring events pass the ad's zone id.
                    DirectAdManager.this.directAdService.onDirectAdClosed(ad.getId(), ad);
                }
            }
        });
    }

    public void notifyAdShowFinished(Context context, final TapsellAd ad, final boolean isFullWatched) {
        AppLog.debug("notifyOnAdShowFinished");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (DirectAdManager.this.directAdService != null) {
                    if (DirectAdManager.this.directAdService.needsDirectAdCaching()) {
                        VLN_2.b(ad);
                    }
                    // isFullWatched is captured with the ad and delivered unchanged.
                    DirectAdManager.this.directAdService.onDirectAdShowFinished(ad.getZoneId(), ad, isFullWatched);
                }
            }
        });
    }

    public void setRewardCallback(TapsellRewardListener listener) {
        if (directAdService != null) {
            directAdService.setDirectAdRewardCallback(listener);
        }
    }

    public void notifyAdOpened(final TapsellAd ad) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (DirectAdManager.this.directAdService != null) {
                    DirectAdManager.this.directAdService.onDirectAdOpened(ad.getId(), ad);
                }
            }
        });
    }

    public void removeZoneListener(final String zoneId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (DirectAdManager.this.directAdService != null) {
                    DirectAdManager.this.directAdService.removeZoneListenerAfterDirectAdShowingWasCalled(zoneId);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread at once rather than being posted, so it can take effect ahead of
     * events still queued on the main thread.
     */
    public void subscribeRequestCallbacks(String responseId, HUI_2 callbacks) {
        if (this.directAdService != null) {
            this.directAdService.subscribeDirectAdRequestCallbacks(responseId, callbacks);
        }
    }

    public void notifyAdAvailable(final String zoneId, final TapsellAd ad) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (DirectAdManager.this.directAdService != null) {
                    if (DirectAdManager.this.directAdService.needsDirectAdCaching()) {
                        // VLN_2.a runs before onDirectAdAvailable within the same task, so it has
                        // finished by the time the service hears of the ad.
                        VLN_2.a(ad);
                    }
                    DirectAdManager.this.directAdService.onDirectAdAvailable(zoneId, ad);
                }
            }
        });
    }

    public void subscribeShowCallbacks(String zoneId, XTU_2 callbacks) {
        if (this.directAdService != null) {
            this.directAdService.subscribeDirectAdShowCallbacks(zoneId, callbacks);
        }
    }

    /**
     * Error and no-ad events carry only the zone id and no ad.
     */
    public void notifyError(final String zoneId, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (DirectAdManager.this.directAdService != null) {
                    DirectAdManager.this.directAdService.onDirectError(zoneId, error);
                }
            }
        });
    }

    public void notifyNoAdAvailable(final String zoneId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (DirectAdManager.this.directAdService != null) {
                    DirectAdManager.this.directAdService.onDirectNoAdAvailable(zoneId);
                }
            }
        });
    }

    public void notifyAdExpiring(final String zoneId, final TapsellAd ad) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (DirectAdManager.this.directAdService != null) {
                    if (DirectAdManager.this.directAdService.needsDirectAdCaching()) {
                        VLN_2.b(ad);
                    }
                    DirectAdManager.this.directAdService.onDirectAdExpiring(ad.getZoneId(), ad);
                }
            }
        });
    }
}
