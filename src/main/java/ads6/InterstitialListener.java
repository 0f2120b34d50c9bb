/*
 * Listens to a Google Mobile Ads interstitial, logs each lifecycle event with its unit ID, and
 * shows its own ad as soon as loading completes. It holds the InterstitialAd itself, so onAdLoaded
 * can call show without help from outside.
 */
package ads6;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Package-private, so only code in ads6 can attach it.
 */
final class InterstitialListener extends AdListener {
    private final InterstitialAd ad;
    private final String unitId;

    /**
     * Both the ad and its unit ID must be non-null; the constructor fails fast otherwise.
     */
    public InterstitialListener(InterstitialAd ad, String unitId) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        Intrinsics.checkParameterIsNotNull(unitId, "unitId");
        this.ad = ad;
        this.unitId = unitId;
    }

    /**
     * local instance of the Interstitial ad that this callback is set to.
     */
    public final InterstitialAd getAd() {
        return this.ad;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    @Override
    public void onAdImpression() {
        Log.d("Mdl",  "Interstitial advertisement with unit ID '" + this.unitId + "' generated impression" );
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("Mdl_ADS", "Interstitial advertisement with unit ID '" + this.unitId + "' caused leaving the app" );
    }

    @Override
    public void onAdClicked() {
        Log.d("Mdl_ADS", "Interstitial advertisement with unit ID '" + this.unitId + "' is clicked" );
    }

    /**
     * A failed load is only logged; nothing is retried and nothing else is notified.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("Mdl_ADS", "Failed to load interstitial advertisement with unit ID '" +
                this.unitId + "'. Code = " + errorCode);
    }

    @Override
    public void onAdClosed() {
        Log.d("Mdl_ADS","Interstitial advertisement with unit ID '" + this.unitId + "' closed" );
    }

    @Override
    public void onAdOpened() {
        Log.d("Mdl_ADS", "Interstitial advertisement with unit ID '" + this.unitId + "' opened" );
    }

    /**
     * shows the ad as soon as it is loaded.
     */
    @Override
    public void onAdLoaded() {
        Log.d("Mdl_ADS", "Interstitial advertisement loaded with unit ID '" + this.unitId + "'");
        this.ad.show();
    }
}
