// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// audio capabilities of the output device (which encodings it plays, how many channels).
package com.google.android.exoplayer.audio;

public final class AudioCapabilities {

    private final int[] supportedEncodings;
    private final int maxChannelCount;

    public AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
        this.supportedEncodings = supportedEncodings == null ? new int[0] : supportedEncodings.clone();
        this.maxChannelCount = maxChannelCount;
    }
}
