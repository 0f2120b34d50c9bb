/*
 * Keeps the audio session id that ExoPlayer's MediaCodecAudioTrackRenderer reports, so other code
 * can read it later with getAudioSessionId. Every constructor only forwards to the superclass, and
 * the onAudioSessionId override records the id before passing it on. Until the superclass calls
 * that hook, the getter returns 0.
 */
package app.audio;

import android.os.Handler;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.drm.DrmSessionManager;

public class AudioSessionRenderer extends MediaCodecAudioTrackRenderer {

    /**
     * Holds 0 until onAudioSessionId runs, and afterwards the most recently reported id, since
     * each callback overwrites it.
     */
    private int audioSessionId = 0;

    /**
     * All constructors pass every argument unchanged to MediaCodecAudioTrackRenderer and add no state of their own.
     */
    public AudioSessionRenderer(SampleSource source) {
        super(source);
    }

    public AudioSessionRenderer(SampleSource source, Handler eventHandler, MediaCodecAudioTrackRenderer.EventListener eventListener) {
        super(source, eventHandler, eventListener);
    }

    public AudioSessionRenderer(SampleSource source, DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys) {
        super(source, drmSessionManager, playClearSamplesWithoutKeys);
    }

    public AudioSessionRenderer(SampleSource source, DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler, MediaCodecAudioTrackRenderer.EventListener eventListener) {
        super(source, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener);
    }

    public AudioSessionRenderer(SampleSource source, DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler, MediaCodecAudioTrackRenderer.EventListener eventListener, com.google.android.exoplayer.audio.AudioCapabilities audioSink) {
        super(source, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener, audioSink);
    }

    public AudioSessionRenderer(SampleSource source, DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler, MediaCodecAudioTrackRenderer.EventListener eventListener, com.google.android.exoplayer.audio.AudioCapabilities audioSink, int maxDroppedFrameCountToNotify) {
        super(source, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener, audioSink, maxDroppedFrameCountToNotify);
    }

    /**
     * The id is stored before super runs, so anything the superclass triggers from this hook
     * already sees the new value through getAudioSessionId.
     */
    @Override
    protected void onAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
        super.onAudioSessionId(audioSessionId);
    }

    /**
     * Gives the last id this renderer was told about, or 0 if the superclass has not reported one
     * yet.
     */
    public int getAudioSessionId() {
        return audioSessionId;
    }
}
