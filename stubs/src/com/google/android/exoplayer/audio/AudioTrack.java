// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// audio output, here only with the two failures the player's error listener names.
package com.google.android.exoplayer.audio;

public final class AudioTrack {

    /** The platform audio track could not be created. */
    public static final class InitializationException extends Exception {
        public InitializationException(String message) {
            super(message);
        }
    }

    /** Writing to the platform audio track failed. */
    public static final class WriteException extends Exception {
        public WriteException(String message) {
            super(message);
        }
    }

    private AudioTrack() {
    }
}
