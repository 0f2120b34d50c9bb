// Stand-in for ExoMedia (com.devbrackets.android.exomedia), whose only served build (5.0.0) lacks this API: the
// video view. It shows no video; it keeps the uri, runs the stand-in EMExoPlayer for it (so its
// listeners hear preparing, ready, ended and errors) and shows the preview image until playback
// starts. The event bus is kept for the controls; the view itself posts no events on it.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;
import com.devbrackets.android.exomedia.core.exoplayer.EMExoPlayer;
import com.devbrackets.android.exomedia.event.EMEventBus;
import com.devbrackets.android.exomedia.listener.ExoPlayerListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMVideoView extends RelativeLayout {

    private static final String USER_AGENT = "EMVideoView";

    private final List<ExoPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private ImageView previewImageView;
    private EMExoPlayer player;
    private Uri videoUri;
    private EMEventBus bus;

    public EMVideoView(Context context) {
        super(context);
        setup(context);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public EMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        previewImageView = new ImageView(context);
        previewImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewImageView.setVisibility(View.GONE);
        addView(previewImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBus(EMEventBus bus) {
        this.bus = bus;
    }

    public void addExoPlayerListener(ExoPlayerListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (player != null) {
            player.addListener(listener);
        }
    }

    /** Plays the uri with the default renderers. */
    public void setVideoURI(Uri uri) {
        setVideoURI(uri, uri == null ? null : new RenderBuilder(getContext(), USER_AGENT, uri.toString()));
    }

    /** Plays the uri with the renderers the builder makes; a null uri only releases the player. */
    public void setVideoURI(Uri uri, RenderBuilder renderBuilder) {
        videoUri = uri;
        releasePlayer();
        if (uri == null) {
            return;
        }
        player = new EMExoPlayer(renderBuilder);
        for (ExoPlayerListener listener : listeners) {
            player.addListener(listener);
        }
        player.prepare();
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setPreviewImage(int resourceId) {
        previewImageView.setImageResource(resourceId);
        previewImageView.setVisibility(resourceId == 0 ? View.GONE : View.VISIBLE);
    }

    public void start() {
        if (player == null) {
            return;
        }
        previewImageView.setVisibility(View.GONE);
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void seekTo(int milliseconds) {
        if (player != null) {
            player.seekTo(milliseconds);
        }
    }

    /** Stops playback; the uri stays, and setting it again prepares a new player. */
    public void stopPlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
    }

    /** Releases the player; the view plays nothing until a uri is set again. */
    public void release() {
        releasePlayer();
    }

    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady()
                && (player.getPlaybackState() == EMExoPlayer.STATE_READY
                || player.getPlaybackState() == EMExoPlayer.STATE_BUFFERING);
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public int getBufferPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
