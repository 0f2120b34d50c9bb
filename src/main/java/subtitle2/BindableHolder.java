package subtitle2;

import com.google.android.exoplayer.text.Cue;
import subtitle.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * The Subtitle Tx3gParser returns: the one cue of a tx3g sample, shown from time 0 on.
 */
final class BindableHolder implements Subtitle {

    private final List<Cue> cues;

    BindableHolder(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index " + index + " of 1 event");
        }
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // The only event is at 0: it is next for earlier times, and none follows it.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public long getLastEventTime() {
        return 0;
    }
}
