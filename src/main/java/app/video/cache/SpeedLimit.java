/*
 * Holds one process-wide throttle setting in static fields, which the download loop reads on every
 * check. Each setter switches the mode and resets the other limit to its neutral value, so only
 * one limit applies at a time. getCurrentLimit gives the active mode and value as a pair, or null
 * when there is no limit.
 */
package app.video.cache;

import android.util.Pair;

/**
 * Download speed limit. Mode 1 limits to a byte rate, mode 2 to a percentage
 * of the measured speed, mode 0 means no limit.
 */
public class SpeedLimit {
    /**
     * These fields stay null until reset or a setter runs, so the private getters fall back to
     * defaults.
     */
    private static Long bytesLimit;
    private static Long percentLimit;
    private static Integer mode;

    private static long getBytesLimit() {
        if (bytesLimit == null)
            return Long.MAX_VALUE;
        return bytesLimit;
    }

    private static long getPercentLimit() {
        if (percentLimit == null)
            return 100;
        return percentLimit;
    }

    private static int getMode() {
        if (mode == null)
            return 0;
        return mode;
    }

    public static void reset() {
        bytesLimit = Long.MAX_VALUE;
        percentLimit = (long) 100;
        mode = 0;
    }

    /**
     * Clamps the value into 10..100, so 5 becomes 10 and 150 becomes 100.
     */
    public static void setPercentLimit(int limit) {
        long l = limit;
        if (l < 10) {
            l = 10;
        } else if (l > 100) {
            l = 100;
        }
        bytesLimit = Long.MAX_VALUE;
        percentLimit = l;
        mode = 2;
    }

    public static void setBytesLimit(long limit) {
        bytesLimit = limit;
        percentLimit = (long) 100;
        mode = 1;
    }

    /**
     * Mode 0, or no setting at all, gives null.
     */
    public static Pair<Integer, Long> getCurrentLimit() {
        switch (getMode()) {
            case 1:
                return new Pair<>(1, getBytesLimit());
            case 2:
                return new Pair<>(2, getPercentLimit());
            default:
                return null;
        }
    }
}
