/*
 * Contract for showing an ad, given the context to show it in.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface AdShower {

    void showAd(Context context);
}
