package com.google.android.gms.ads.mediation;

/**
 * Callback for when an ad makes the user leave the application.
 */
public interface LeftApplicationCallback {

    /**
     * Takes no arguments, unlike the listener methods that pass the adapter.
     */
    void onAdLeftApplication();
}
