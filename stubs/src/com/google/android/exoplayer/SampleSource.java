// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: a
// source of media samples that renderers read. The stand-in player reads no samples.
package com.google.android.exoplayer;

public interface SampleSource {
}
