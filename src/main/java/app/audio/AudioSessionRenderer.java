package app.audio;

import android.os.Handler;

import com.google.android.exoplayer.HXH_2;
import com.google.android.exoplayer.VLN_2;
import com.google.android.exoplayer.drm.MRR_2;

/**
 * Remembers the last audio session id reported to this renderer so other code can read it through
 * getAudioSessionId.
 */
public class AudioSessionRenderer extends HXH_2 {

    /**
     * Stays 0 until onAudioSessionId is first called.
     */
    private int audioSessionId = 0;

    /**
     * All constructors pass every argument unchanged to HXH_2 and add no state of their own.
     */
    public AudioSessionRenderer(VLN_2 mediaCodecSelector) {
        super(mediaCodecSelector);
    }

    public AudioSessionRenderer(VLN_2 mediaCodecSelector, Handler eventHandler, HXH_2.NZV_2 eventListener) {
        super(mediaCodecSelector, eventHandler, eventListener);
    }

    public AudioSessionRenderer(VLN_2 mediaCodecSelector, MRR_2 drmSessionManager, boolean playClearSamplesWithoutKeys) {
        super(mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys);
    }

    public AudioSessionRenderer(VLN_2 mediaCodecSelector, MRR_2 drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler, HXH_2.NZV_2 eventListener) {
        super(mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener);
    }

    public AudioSessionRenderer(VLN_2 mediaCodecSelector, MRR_2 drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler, HXH_2.NZV_2 eventListener, com.google.android.exoplayer.audio.NZV_2 audioSink) {
        super(mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener, audioSink);
    }

    public AudioSessionRenderer(VLN_2 mediaCodecSelector, MRR_2 drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler, HXH_2.NZV_2 eventListener, com.google.android.exoplayer.audio.NZV_2 audioSink, int maxDroppedFrameCountToNotify) {
        super(mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener, audioSink, maxDroppedFrameCountToNotify);
    }

    @Override
    protected void onAudioSessionId(int audioSessionId) {
        // Stored before passing the id on, so the getter already returns the new id while the
        // superclass handles it.
        this.audioSessionId = audioSessionId;
        super.onAudioSessionId(audioSessionId);
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }
}
