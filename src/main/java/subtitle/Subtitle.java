/*
 * Declares lookups into a parsed subtitle's event times and the cues shown at a given time.
 */
package subtitle;

import com.google.android.exoplayer.text.Cue;

import java.util.List;

public interface Subtitle {

    int getEventTimeCount();

    long getEventTime(int index);

    List<Cue> getCues(long timeUs);

    int getNextEventTimeIndex(long timeUs);

    long getLastEventTime();

}
