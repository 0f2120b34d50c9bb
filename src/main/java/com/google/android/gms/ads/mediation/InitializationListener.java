/*
 * Callback told whether initialization succeeded, or why it failed.
 */
package com.google.android.gms.ads.mediation;

public interface InitializationListener {

    void onInitializationSucceeded();

    void onInitializationFailed(String message);
}
