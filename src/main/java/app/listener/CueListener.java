/*
 * A single callback receiving the current list of ExoPlayer text cues.
 */
package app.listener;

import java.util.List;

import com.google.android.exoplayer.text.Cue;

public interface CueListener {
    void onCues(List<Cue> cues);
}
