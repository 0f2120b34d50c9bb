// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// subtitle renderer that hands cues from a sample source to a TextRenderer on the given looper.
// The stand-in reads no subtitle samples, so it only tells the renderer once that there is no text.
package com.google.android.exoplayer.text;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;

import java.util.Collections;

public class TextTrackRenderer extends TrackRenderer {

    private final SampleSource source;

    public TextTrackRenderer(SampleSource source, final TextRenderer textRenderer, Looper textRendererLooper) {
        this.source = source;
        if (textRenderer != null && textRendererLooper != null) {
            new Handler(textRendererLooper).post(new Runnable() {
                @Override
                public void run() {
                    textRenderer.onCues(Collections.<Cue>emptyList());
                }
            });
        }
    }
}
