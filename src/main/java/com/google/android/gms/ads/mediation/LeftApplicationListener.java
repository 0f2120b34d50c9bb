package com.google.android.gms.ads.mediation;

/**
 * Listener that is notified when an ad makes the user leave the application.
 */
public interface LeftApplicationListener {

    /**
     * The ad caused the user to leave the app.
     */
    void onAdLeftApplication();

}
