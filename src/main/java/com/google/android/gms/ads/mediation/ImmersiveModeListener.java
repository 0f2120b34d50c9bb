/*
 * Callback told when immersive mode is switched on or off.
 */
package com.google.android.gms.ads.mediation;

public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean immersive);
}
