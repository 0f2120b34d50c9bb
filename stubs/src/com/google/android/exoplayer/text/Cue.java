// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: a
// subtitle cue, the text shown on screen for a span of time.
package com.google.android.exoplayer.text;

public class Cue {

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
