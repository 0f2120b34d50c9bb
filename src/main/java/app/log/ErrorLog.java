package app.log;

import android.util.Log;

/**
 * Records errors that the app catches and carries on from (an interrupted lock wait, a failed
 * download step), so they are not lost silently.
 */
public final class ErrorLog {

    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    /** Writes the error and its stack trace to the log. */
    public static void log(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    /**
     * Reports an unexpected error. There is no crash-report service behind this build, so the
     * report goes to the log as well.
     */
    public static void report(Throwable error) {
        log(error);
    }
}
