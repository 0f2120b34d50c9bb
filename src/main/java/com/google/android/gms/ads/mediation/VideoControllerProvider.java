/*
 * Contract for anything that can hand out a video controller.
 */
package com.google.android.gms.ads.mediation;

public interface VideoControllerProvider {
    com.google.android.gms.ads.VideoController getVideoController();
}
