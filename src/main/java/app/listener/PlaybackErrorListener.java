/*
 * Callbacks for playback failures, each taking the exception type raised at its stage: renderer or
 * decoder setup, audio track setup or writing, media crypto, loading and DRM sessions.
 */
package app.listener;

import android.media.MediaCodec;

import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.audio.AudioTrack;

import java.io.IOException;

public interface PlaybackErrorListener {
    void onRendererInitializationError(Exception e);

    void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e);

    void onAudioTrackInitializationError(AudioTrack.InitializationException e);

    void onAudioTrackWriteError(AudioTrack.WriteException e);

    void onCryptoError(MediaCodec.CryptoException e);

    /**
     * The sourceId tells the receiver which source failed to load.
     */
    void onLoadError(int sourceId, IOException e);

    void onDrmSessionManagerError(Exception e);

    /**
     * Reports an audio track underrun with its buffer size, that size as a duration, and the time
     * since the last feed.
     */
    void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
