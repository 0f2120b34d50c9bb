// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: a
// container-format extractor. An empty array given to ExtractorSampleSource means the defaults.
package com.google.android.exoplayer.extractor;

public interface Extractor {
}
