package com.google.android.gms.ads.mediation;

/**
 * Callbacks at different points in the loading and display cycle of an interstitial ad.
 */
public interface InterstitialAdListener {

    /**
     * The ad was loaded.
     *
     * @param adapter interstitial adapter
     */
    void onAdLoaded(MediationInterstitialAdapter adapter);

    /**
     * The ad failed to load.
     *
     * @param adapter   interstitial adapter
     * @param errorCode 错误码
     */
    void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

    /**
     * The ad was clicked.
     *
     * @param adapter interstitial adapter
     */
    void onAdClicked(MediationInterstitialAdapter adapter);

    /**
     * The ad was opened.
     *
     * @param adapter interstitial adapter
     */
    void onAdOpened(MediationInterstitialAdapter adapter);

    /**
     * The ad was closed.
     *
     * @param adapter interstitial adapter
     */
    void onAdClosed(MediationInterstitialAdapter adapter);

    /**
     * The ad caused the user to leave the app.
     *
     * @param adapter interstitial adapter
     */
    void onAdLeftApplication(MediationInterstitialAdapter adapter);

}
