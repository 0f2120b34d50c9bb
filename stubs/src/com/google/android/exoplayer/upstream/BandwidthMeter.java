// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: a
// meter of the bandwidth of the transfers it listens to.
package com.google.android.exoplayer.upstream;

public interface BandwidthMeter extends TransferListener {

    /** Returned while no estimate exists yet. */
    long NO_ESTIMATE = -1;

    /** Receives a sample at the end of each transfer. */
    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }

    /** The estimated bandwidth in bits per second, or NO_ESTIMATE. */
    long getBitrateEstimate();
}
