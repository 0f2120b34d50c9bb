// Stand-in for ExoMedia (com.devbrackets.android.exomedia), whose only served build (5.0.0) lacks this API: the
// builder of the renderers for one media uri. buildRenderers builds a video and an audio renderer
// over a file data source and hands them to the player; subclasses build their own. The stand-in
// player reads nothing from the renderers, so this only decides what the player is given.
package com.devbrackets.android.exomedia.core.builder;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.core.exoplayer.EMExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.FileDataSource;

public class RenderBuilder {

    protected static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    protected static final int BUFFER_SEGMENTS_TOTAL = 256;

    protected final Context context;
    protected final String userAgent;
    protected final String uri;

    public RenderBuilder(Context context, String userAgent, String uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    public void buildRenderers(EMExoPlayer player) {
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(player.getMainHandler(), player);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(Uri.parse(uri),
                new FileDataSource(bandwidthMeter), allocator, BUFFER_SEGMENT_SIZE * BUFFER_SEGMENTS_TOTAL);
        MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, sampleSource,
                1, 5000L, null, true, player.getMainHandler(), player, 50);
        MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, null, true,
                player.getMainHandler(), player);
        player.onRenderers(new TrackRenderer[]{videoRenderer, audioRenderer}, bandwidthMeter);
    }
}
