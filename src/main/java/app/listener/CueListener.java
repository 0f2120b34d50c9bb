package app.listener;

import java.util.List;

import subtitle.Cue;

public interface CueListener {
    /**
     * Cues arrive as one list per update, not one call per cue.
     */
    void onCues(List<Cue> cues);
}
