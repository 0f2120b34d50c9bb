package app.event;

/**
 * Playback progress reported to playlist listeners (onProgressUpdated) and as a player event:
 * the position and the duration in milliseconds, and how much is buffered, in percent.
 */
public class ProgressInfo {
    private final long position;
    private final int bufferPercent;
    private final long duration;

    public ProgressInfo(long position, int bufferPercent, long duration) {
        this.position = position;
        this.bufferPercent = bufferPercent;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public long getDuration() {
        return duration;
    }
}
