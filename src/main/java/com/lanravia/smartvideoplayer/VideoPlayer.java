/*
 * Contract for the player returned by ExoPlayerController.newInstance. It covers source setup,
 * playback by position, back press handling, settings for the control overlay, and release through
 * destroy(). In ExoVideoPlayer, play(long) throws until a source URI has been set.
 */
package com.lanravia.smartvideoplayer;

import android.net.Uri;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;

/**
 * Interface in relation with exoplayer capabilities.
 */
public interface VideoPlayer {
    void initialize();

    void setVideoUri(Uri uri);

    void setVideoUri(Uri uri, RenderBuilder sourceType);

    void setVideoUriOfflinePlay(Uri uri, RenderBuilder sourceType);

    void setAspectRatio(float widthRatio, float heightRatio);

    void start();

    void pause();

    void play();

    void play(long millisec);

    void stop();

    void seekTo(long l);

    long getLastPlayPosition();

    /**
     * Call when destroying the view in order to release the player.
     */
    void destroy();

    boolean isDestroyed();

    boolean onBackPressed();

    void setControlVisibility(boolean isShow, int timeoutSeconds);

    void setEnableControls(boolean enable);

    void setPreviewImage(int resId);

    void setDownloadTarget(Object target);
}
