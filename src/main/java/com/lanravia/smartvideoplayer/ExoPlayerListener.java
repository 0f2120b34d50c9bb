/*
 * Callbacks through which ExoPlayerController reports playback states, video size changes, errors,
 * bus events and full screen changes, each passing the controller itself as the handler.
 */
package com.lanravia.smartvideoplayer;

public interface ExoPlayerListener {
    void onExoPlayState(ExoPlayerController handler, int playerState, boolean playWhenReady);

    void onExoVideoSizeChanged(ExoPlayerController handler, int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio);

    void onExoError(ExoPlayerController handler, Exception e);

    void onExoEvent(ExoPlayerController handler, Object event);

    void onExoFullScreenState(ExoPlayerController handler, boolean isFullScreen);
}
