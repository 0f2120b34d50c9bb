/*
 * Tracks average download speed in bytes per second, shared through getInstance. The download loop
 * calls start and then feeds samples, each with the time it spent throttled. That time is taken
 * out of the elapsed total, so sleeping does not lower the measured rate.
 */
package app.video.cache;

public class SpeedMeter {
    private static SpeedMeter instance;
    private static final Object lock = new Object();
    private long speed;
    private long totalElapsed;
    private long totalPaused;
    private long totalBytes;
    private boolean started;

    public SpeedMeter() {
        started = false;
        // -1 means no speed is measured yet, and the downloader does not throttle in that state.
        speed = -1;
        totalElapsed = 0;
        totalPaused = 0;
        totalBytes = 0;
    }

    public static SpeedMeter getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SpeedMeter();
                }
            }
        }
        return instance;
    }

    /**
     * Samples are ignored before start. For example, 102400 bytes over 2000 ms with 500 ms paused
     * gives 102400*1000/1500 = 68266 bytes per second.
     */
    public void addSample(int bytes, long millis, long pause) {
        if (started) {
            totalBytes += bytes;
            totalPaused += pause;
            totalElapsed += millis;
            long elapsed = totalElapsed - totalPaused;
            if (elapsed != 0) {
                speed = (totalBytes * 1000) / elapsed;
            }
        }
    }

    public long getSpeed() {
        return speed;
    }

    public void start() {
        started = true;
    }


}
