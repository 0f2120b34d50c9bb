package app.subtitle;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer.text.Cue;
import subtitle.Subtitle;

/**
 * cues[i] is shown from eventTimes[i] until the next event. eventTimes must be ascending for the
 * binary searches, and cues must be at least as long as eventTimes.
 */
final class StaticSubtitle implements Subtitle {

    /**
     * The start times of events in the subtitle.
     */
    private final long[] eventTimes;
    /**
     * The cues in the subtitle.
     */
    private final Cue[] cues;

    /**
     * @param cues       The cues in the subtitle.
     * @param eventTimes The start times of events in the subtitle.
     */
    public StaticSubtitle(Cue[] cues, long[] eventTimes) {
        this.cues = cues;
        this.eventTimes = eventTimes;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Finds the first event strictly after timeUs. With times {0, 1000, 2000}, timeUs 1000
        // gives 2 and timeUs 2000 gives 3, which becomes -1.
        int index = com.google.android.exoplayer.util.Util.binarySearchCeil(eventTimes, timeUs, false, false);
        return index < eventTimes.length ? index : -1;
    }

    @Override
    public int getEventTimeCount() {
        return eventTimes.length;
    }

    @Override
    public long getEventTime(int index) {
        com.google.android.exoplayer.util.Assertions.checkArgument(index >= 0);
        com.google.android.exoplayer.util.Assertions.checkArgument(index < eventTimes.length);
        return eventTimes[index];
    }

    @Override
    public long getLastEventTime() {
        // An empty subtitle reports -1 instead of indexing into an empty array.
        return getEventTimeCount() == 0 ? -1 : eventTimes[eventTimes.length - 1];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Finds the last event at or before timeUs. With times {0, 1000, 2000}, timeUs 1500 gives
        // 1. A null cue marks a gap with nothing shown.
        int index = com.google.android.exoplayer.util.Util.binarySearchFloor(eventTimes, timeUs, true, false);
        if (index == -1 || cues[index] == null) {
            // timeUs is earlier than the start of the first cue, or we have an empty cue.
            return Collections.emptyList();
        }

        return Collections.singletonList(cues[index]);
    }

}
