package log;

import android.util.Log;

/**
 * The app's logging facade over android.util.Log, all under one tag. log() writes at info level.
 */
public final class AppLog {

    private static final String TAG = "Medal";

    private AppLog() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
