/*
 * Adapts Tapsell banner view events to a BannerCallback. No ad, no network and an error all count
 * as a load failure, a filled request counts as a load, and hiding the banner is ignored.
 */
package ads6;

import android.util.Log;

import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener;
import kotlin.jvm.internal.Intrinsics;

final class BannerLoadListener implements TapsellBannerViewEventListener {
    /**
     * May be null, in which case events are only logged. This listener never forwards a close
     * event.
     */
    private final BannerCallback callback;

    @Override
    public void onNoAdAvailable() {
        BannerCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToLoad();
        }

        Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: noAdAvailable");
    }

    @Override
    public void onNoNetwork() {
        BannerCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToLoad();
        }
        Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: network error");
    }

    @Override
    public void onError(String s) {
        // Rejects a null error message before anything is forwarded or logged.
        Intrinsics.checkParameterIsNotNull(s, "s");
        BannerCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToLoad();
        }
        Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: " + s);
    }

    @Override
    public void onRequestFilled() {
        BannerCallback callback = this.callback;
        if (callback != null) {
            callback.onAdLoad();
        }
        Log.d("Mdl", "Loaded ad with unit ID $unitId");
    }

    @Override
    public void onHideBannerView() {
    }

    /**
     * Created by TapsellBannerAds for each banner view it builds.
     */
    public BannerLoadListener(BannerCallback callback) {
        this.callback = callback;
    }

    public final BannerCallback getAdsCallback() {
        return this.callback;
    }
}
