// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// video renderer, built over a sample source with its scaling mode, joining time, DRM and event
// settings. The stand-in decodes and draws nothing.
package com.google.android.exoplayer;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.drm.DrmSessionManager;

public class MediaCodecVideoTrackRenderer extends MediaCodecTrackRenderer {

    /** Video renderer events, received by the player. */
    public interface EventListener extends MediaCodecTrackRenderer.EventListener {
    }

    public MediaCodecVideoTrackRenderer(Context context, SampleSource source, int videoScalingMode,
                                        long allowedJoiningTimeMs, DrmSessionManager drmSessionManager,
                                        boolean playClearSamplesWithoutKeys, Handler eventHandler,
                                        EventListener eventListener, int maxDroppedFrameCountToNotify) {
        super(source);
    }
}
