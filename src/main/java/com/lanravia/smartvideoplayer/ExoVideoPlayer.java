/*
 * Implements VideoPlayer by delegating to the controller's SmartVideoView and sharing the
 * controller's state. It keeps the resume position in controller.lastPosition, turns the
 * controller's orientation listener on and off, and leaves full screen on back press. initialize()
 * must run first to enable rotation handling and lock the starting orientation. destroy() disables
 * the listener, releases the view and marks the player destroyed.
 */
package com.lanravia.smartvideoplayer;

import android.content.res.Configuration;
import android.net.Uri;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;

/**
 * {@link VideoPlayer} backed by the {@link SmartVideoView} of an {@link ExoPlayerController}.
 */
public class ExoVideoPlayer implements VideoPlayer {

    ExoPlayerController controller;

    boolean destroyed;

    public ExoVideoPlayer(ExoPlayerController controller) {
        this.controller = controller;
        destroyed = false;
    }

    @Override
    public void initialize() {
        controller.orientationListener.enable();
        controller.applyInitialOrientation();
    }

    @Override
    public void setVideoUri(Uri uri) {
        // A new source restarts from 0, so play() without an argument begins at the start.
        controller.lastPosition = 0;
        controller.playerView.setVideoURI(uri);
    }

    @Override
    public void setVideoUri(Uri uri, RenderBuilder sourceType) {
        controller.lastPosition = 0;
        controller.playerView.requestLayout();
        controller.playerView.setVideoURI(uri, sourceType);
    }

    @Override
    public void setVideoUriOfflinePlay(Uri uri, RenderBuilder sourceType) {
        setVideoUri(uri, sourceType);
    }

    @Override
    public void setAspectRatio(float width, float height) {
        controller.playerView.setAspectRatioWidth(width);
        controller.playerView.setAspectRatioHeight(height);
    }

    @Override
    public void start() {
        controller.playerView.start();
    }

    @Override
    public void pause() {
        // Saves the current position so a later play() resumes from it.
        controller.lastPosition = controller.playerView.getCurrentPosition();
        controller.playerView.pause();
    }

    @Override
    public void play() {
        play(controller.lastPosition);
    }

    @Override
    public void play(long position) {
        // Requires a URI set through setVideoUri, otherwise throws; the orientation listener is
        // re-enabled on every play as well.
        if (controller.playerView.getVideoUri() != null) {
            controller.lastPosition = position;
            controller.orientationListener.enable();
            // The position is narrowed to int, so values above Integer.MAX_VALUE wrap.
            controller.playerView.seekTo((int) position);
            controller.playerView.start();
        } else {
            throw new RuntimeException("Exo is not initialized or started.");
        }
    }

    @Override
    public void stop() {
        controller.playerView.stopPlayback();
    }

    @Override
    public void seekTo(long millisecond) {
        // Seeking also starts playback and updates the resume position, by going through
        // play(long).
        play(millisecond);
    }

    @Override
    public long getLastPlayPosition() {
        // Reads the view's live position, not the value saved in lastPosition.
        return controller.playerView.getCurrentPosition();
    }


    @Override
    public void destroy() {
        destroyed = true;
        controller.orientationListener.disable();
        controller.playerView.release();
    }

    @Override
    public boolean isDestroyed() {
        return this.destroyed;
    }

    @Override
    public boolean onBackPressed() {
        // In landscape the back press leaves full screen, clears the user flag and returns false;
        // in any other orientation it returns true.
        if (controller.activity.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controller.fullScreenByUser = false;
            controller.exitFullScreen();
            return false;
        }
        return true;
    }

    @Override
    public void setControlVisibility(boolean isShow, int timeoutSeconds) {
        if (isShow) {
            controller.playerView.getControl().show(timeoutSeconds);
        } else {
            controller.playerView.getControl().hide();
        }
    }

    @Override
    public void setEnableControls(boolean enable) {
        controller.playerView.enableControls(enable);
    }

    @Override
    public void setPreviewImage(int resId) {
        controller.playerView.setPreviewImage(resId);
    }

    @Override
    public void setDownloadTarget(Object target) {
        controller.playerView.getControl().setDownloadTarget(target);
    }
}
