/*
 * Builds the video, audio and text renderers for playing one scrambled local file, all fed from a
 * single ExtractorSampleSource whose reads go through ScrambledDataSource. A DefaultBandwidthMeter
 * receives the data source's transfer events and is handed to the player along with the renderers.
 */
package app.player2;

import android.content.Context;
import android.net.Uri;

import app.audio.AudioSessionRenderer;

import util.BaseMatch;

import com.devbrackets.android.exomedia.core.exoplayer.EMExoPlayer;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;

import com.google.android.exoplayer.text.TextTrackRenderer;

import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.Extractor;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

public class ScrambledRendererBuilder extends RenderBuilder {

    String userAgent;
    String filePath;
    Context context;

    public ScrambledRendererBuilder(Context context,
                                    String userAgent, String filePath) {
        super(context, userAgent, filePath);
        this.context = context;
        this.userAgent = userAgent;
        this.filePath = filePath;
    }

    @Override
    public void buildRenderers(EMExoPlayer player) {
        DefaultAllocator allocator = new DefaultAllocator(65536);
        DefaultBandwidthMeter eventLogger = new DefaultBandwidthMeter(player.getMainHandler(), player);

        ScrambledDataSource ds = null;
        try {
            // A failure to open the file or read its manifest is rethrown as an unchecked
            // exception, because buildRenderers declares no checked ones.
            ds = new ScrambledDataSource(filePath, eventLogger);
        } catch (Exception exc) {
            exc.printStackTrace();
            throw new RuntimeException(exc);
        }
        // The data source reads from the path it was built with, and the parsed URI only ends up
        // in its getUri. The sample source buffers up to 16 MiB, taken from the allocator in 64
        // KiB pieces.
        ExtractorSampleSource sampleSource =
                new ExtractorSampleSource(Uri.parse(BaseMatch.getUriWithProtocol(filePath)),
                        ds, allocator, 16777216,
                        new Extractor[0]);

        MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, sampleSource,
                1, 5000L,
                null, true, player.getMainHandler(), player, 50);
        AudioSessionRenderer audioRenderer = new AudioSessionRenderer(sampleSource, null, true,
                player.getMainHandler(), player);

        TextTrackRenderer textRenderer = new TextTrackRenderer(sampleSource, player, player.getMainHandler().getLooper());
        // The array has four slots but only three are filled; the last one is still null when it
        // is passed to the player.
        TrackRenderer[] renderers = new TrackRenderer[4];
        renderers[0] = videoRenderer;
        renderers[1] = audioRenderer;
        renderers[2] = textRenderer;

        player.onRenderers(renderers, eventLogger);
    }

}
