/*
 * Callbacks for player state changes, playback errors, and video size changes including rotation
 * and pixel aspect ratio.
 */
package app.listener;

public interface PlaybackStateListener {
    void onStateChanged(boolean playWhenReady, int playbackState);

    void onError(Exception e);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
