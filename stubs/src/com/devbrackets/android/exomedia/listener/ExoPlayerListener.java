// Stand-in for ExoMedia (com.devbrackets.android.exomedia), whose only served build (5.0.0) lacks this API: the
// listener of the player's state changes (ExoPlayer v1 states: 1 idle, 2 preparing, 3 buffering,
// 4 ready, 5 ended), errors and video size changes.
package com.devbrackets.android.exomedia.listener;

public interface ExoPlayerListener {

    void onStateChanged(boolean playWhenReady, int playbackState);

    void onError(Exception e);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
