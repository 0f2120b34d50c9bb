// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: a
// bandwidth meter that times each transfer and counts its bytes; at the end of a transfer it keeps
// the bitrate as its estimate and hands the sample to the event listener on the event handler.
package com.google.android.exoplayer.upstream;

import android.os.Handler;
import android.os.SystemClock;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    private final Handler eventHandler;
    private final EventListener eventListener;

    private int streamCount;
    private long startTimeMs;
    private long bytesAccumulator;
    private long bitrateEstimate = NO_ESTIMATE;

    public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public synchronized void onTransferStart() {
        if (streamCount == 0) {
            startTimeMs = SystemClock.elapsedRealtime();
        }
        streamCount++;
    }

    @Override
    public synchronized void onBytesTransferred(int bytes) {
        bytesAccumulator += bytes;
    }

    @Override
    public synchronized void onTransferEnd() {
        if (streamCount == 0) {
            return;
        }
        streamCount--;
        final int elapsedMs = (int) (SystemClock.elapsedRealtime() - startTimeMs);
        final long bytes = bytesAccumulator;
        if (elapsedMs > 0) {
            bitrateEstimate = bytes * 8000 / elapsedMs;
        }
        final long bitrate = bitrateEstimate;
        bytesAccumulator = 0;
        if (streamCount > 0) {
            startTimeMs = SystemClock.elapsedRealtime();
        }
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onBandwidthSample(elapsedMs, bytes, bitrate);
                }
            });
        }
    }
}
