package com.google.android.gms.ads.mediation;

import android.content.Context;

/**
 * Shows an ad using the given context.
 */
public interface ContextAdShower {

    /**
     * The context to show the ad with is passed on each call.
     */
    void showAd(Context context);
}
