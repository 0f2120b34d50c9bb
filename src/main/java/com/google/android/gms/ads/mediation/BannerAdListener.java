package com.google.android.gms.ads.mediation;

/**
 * Callbacks at different points in the loading and display cycle of a banner ad.
 */
public interface BannerAdListener {

    /**
     * The ad was loaded.
     *
     * @param adapter banner adapter
     */
    void onAdLoaded(MediationBannerAdapter adapter);

    /**
     * The ad failed to load.
     *
     * @param adapter   banner adapter
     * @param errorCode 错误码
     */
    void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode);

    /**
     * The ad was clicked.
     *
     * @param adapter banner adapter
     */
    void onAdClicked(MediationBannerAdapter adapter);

    /**
     * The ad was opened.
     *
     * @param adapter banner adapter
     */
    void onAdOpened(MediationBannerAdapter adapter);

    /**
     * The ad was closed.
     *
     * @param adapter banner adapter
     */
    void onAdClosed(MediationBannerAdapter adapter);

    /**
     * The ad caused the user to leave the app.
     *
     * @param adapter banner adapter
     */
    void onAdLeftApplication(MediationBannerAdapter adapter);

    /**
     * App event from the ad.
     *
     * @param adapter   banner adapter
     * @param eventName event name
     * @param eventData event data
     */
    void onAppEvent(MediationBannerAdapter adapter, String eventName,
                    String eventData);
}
