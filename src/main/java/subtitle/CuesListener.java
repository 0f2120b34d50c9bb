/*
 * Callback interface that receives a list of ExoPlayer text cues.
 */
package subtitle;

import com.google.android.exoplayer.text.Cue;

import java.util.List;

public interface CuesListener {

    void onCues(List<Cue> cues);

}
