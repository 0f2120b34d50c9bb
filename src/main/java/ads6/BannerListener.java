/*
 * Adapts Google Mobile Ads banner events. Each overridden event is logged under "Mdl_ADS" with the
 * unit ID, and load, load failure and close are also forwarded to an optional BannerCallback.
 * GoogleBannerAds attaches one per AdView before requesting an ad.
 */
package ads6;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

public final class BannerListener extends AdListener {
    private final String unitId;
    /**
     * May be null; each forwarding method checks it before calling.
     */
    private final BannerCallback callback;

    public final String getUnitId() {
        return this.unitId;
    }

    public final BannerCallback getCallback() {
        return this.callback;
    }

    @Override
    public void onAdImpression() {
        Log.d("Mdl_ADS", "Banner advertisement with unit ID '" + this.unitId + "' generated impression");
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("Mdl_ADS", "Banner advertisement with unit ID '" + this.unitId + "' caused leaving the app");
    }

    @Override
    public void onAdClicked() {
        Log.d("Mdl_ADS", "Banner advertisement with unit ID '" + this.unitId + "' is clicked");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Copied to a local before the null check and call. Impressions, clicks, opens and leaving
        // the app are only logged, never forwarded.
        BannerCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToLoad();
        }

        // The callback runs before this log line, so a callback that throws skips the log.
        Log.d("Mdl_ADS", "Failed to load banner advertisement with unit ID '" + this.unitId + "'. Code = " + errorCode);
    }

    @Override
    public void onAdClosed() {
        BannerCallback callback = this.callback;
        if (callback != null) {
            callback.onAdClose();
        }

        Log.d("Mdl_ADS", "Banner advertisement with unit ID '" + this.unitId + "' closed");
    }

    @Override
    public void onAdOpened() {
        Log.d("Mdl_ADS", "Banner advertisement with unit ID '" + this.unitId + "' opened");
    }

    @Override
    public void onAdLoaded() {
        BannerCallback callback = this.callback;
        if (callback != null) {
            callback.onAdLoad();
        }

        Log.d("Mdl_ADS", "Banner advertisement loaded with unit ID '" + this.unitId + "'");
    }

    /**
     * unitId must be non-null and fails fast otherwise; callback may be null.
     */
    public BannerListener(String unitId, BannerCallback callback) {
        Intrinsics.checkParameterIsNotNull(unitId, "unitId");
        this.unitId = unitId;
        this.callback = callback;
    }
}
