// Stand-in for ExoMedia (com.devbrackets.android.exomedia), whose only served build (5.0.0) lacks this API: the
// player behind EMVideoView. It plays nothing, but goes through the states a real player reports to
// its listeners on the main thread: prepare() asks the RenderBuilder for renderers (2, preparing);
// once it has them the player is ready (4); a failure while building is reported through onError
// and the player goes idle (1). Playing with nothing to play ends at once (5). Positions and
// durations are 0.
package com.devbrackets.android.exomedia.core.exoplayer;

import android.os.Handler;
import android.os.Looper;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;
import com.devbrackets.android.exomedia.listener.ExoPlayerListener;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.TextRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMExoPlayer implements MediaCodecVideoTrackRenderer.EventListener,
        MediaCodecAudioTrackRenderer.EventListener, TextRenderer, BandwidthMeter.EventListener {

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RenderBuilder renderBuilder;
    private final CopyOnWriteArrayList<ExoPlayerListener> listeners = new CopyOnWriteArrayList<>();

    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private TrackRenderer[] renderers;
    private BandwidthMeter bandwidthMeter;
    private int reportedState = STATE_IDLE;
    private boolean reportedPlayWhenReady;

    public EMExoPlayer(RenderBuilder renderBuilder) {
        this.renderBuilder = renderBuilder;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void addListener(ExoPlayerListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void prepare() {
        if (released) {
            return;
        }
        renderers = null;
        bandwidthMeter = null;
        state = STATE_PREPARING;
        report();
        if (renderBuilder == null) {
            onRenderersError(new IllegalStateException("No RenderBuilder to build the renderers"));
            return;
        }
        try {
            renderBuilder.buildRenderers(this);
        } catch (Exception e) {
            onRenderersError(e);
        }
    }

    /** Called by the RenderBuilder with the renderers it built; the player becomes ready. */
    public void onRenderers(TrackRenderer[] renderers, BandwidthMeter bandwidthMeter) {
        this.renderers = renderers;
        this.bandwidthMeter = bandwidthMeter;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released || state != STATE_PREPARING) {
                    return;
                }
                state = STATE_READY;
                report();
                endIfPlaying();
            }
        });
    }

    private void onRenderersError(final Exception e) {
        state = STATE_IDLE;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                for (ExoPlayerListener listener : listeners) {
                    listener.onError(e);
                }
                report();
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        report();
        endIfPlaying();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    /** With nothing to play, a seek on an ended player makes it ready again at the start. */
    public void seekTo(long positionMs) {
        if (state == STATE_ENDED) {
            state = STATE_READY;
            report();
            endIfPlaying();
        }
    }

    public void stop() {
        state = STATE_IDLE;
        report();
    }

    public void release() {
        released = true;
        renderers = null;
        bandwidthMeter = null;
        state = STATE_IDLE;
        playWhenReady = false;
        listeners.clear();
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    /** Nothing is left to load once ready. */
    public int getBufferedPercentage() {
        return state == STATE_READY || state == STATE_ENDED ? 100 : 0;
    }

    private void endIfPlaying() {
        if (!playWhenReady || state != STATE_READY) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released || !playWhenReady || state != STATE_READY) {
                    return;
                }
                state = STATE_ENDED;
                report();
            }
        });
    }

    /** Tells the listeners when the state or playWhenReady changed since the last report. */
    private void report() {
        if (state == reportedState && playWhenReady == reportedPlayWhenReady) {
            return;
        }
        reportedState = state;
        reportedPlayWhenReady = playWhenReady;
        for (ExoPlayerListener listener : listeners) {
            listener.onStateChanged(playWhenReady, state);
        }
    }

    /** Subtitle cues; the stand-in has no caption view to show them on. */
    @Override
    public void onCues(List<Cue> cues) {
    }

    /** Bandwidth samples; the stand-in chooses no track quality by them. */
    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
    }
}
