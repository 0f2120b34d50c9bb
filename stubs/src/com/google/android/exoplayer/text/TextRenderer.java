// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// receiver of the subtitle cues to show.
package com.google.android.exoplayer.text;

import java.util.List;

public interface TextRenderer {

    /** The cues to show from now on; an empty list clears the text. */
    void onCues(List<Cue> cues);
}
