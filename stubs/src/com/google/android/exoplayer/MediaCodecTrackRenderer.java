// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// base of the decoder-backed renderers, with the decoder failure the player's error listener names.
// The stand-in opens no decoder.
package com.google.android.exoplayer;

public abstract class MediaCodecTrackRenderer extends TrackRenderer {

    /** Events of a decoder-backed renderer, received by the player. */
    public interface EventListener {
    }

    /** A decoder could not be created or configured. */
    public static class DecoderInitializationException extends Exception {
        public DecoderInitializationException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    protected final SampleSource source;

    protected MediaCodecTrackRenderer(SampleSource source) {
        this.source = source;
    }
}
