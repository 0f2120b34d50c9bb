/*
 * Writes tagged log lines to Android logcat and, optionally, appends them to a file under the app
 * files log folder. One static debug switch, shared by every instance, gates all of this output.
 * Each file line is prefixed with the time, the level and the calling class and method, found by
 * walking the current stack past this class and its inner writer. Messages can also be buffered
 * per key with add and emitted together by finish.
 */
package ir.quavilin.smartutil;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class Logger {

    /**
     * Static, so setDebugMode affects every Logger at once; it is false by default, which silences
     * all output.
     */
    private static boolean debugMode;

    /**
     * Null until writeToFile is called; until then only logcat receives messages.
     */
    private FileLogger fileLogger;
    /**
     * Holds the formatted lines buffered by add, grouped by a caller-chosen key, until finish
     * emits them.
     */
    private HashMap<Object, ArrayList<String>> messages;
    private String tag;

    public Logger(String tag) {
        this.messages = new HashMap<>();
        this.tag = "ia-" + tag;
    }

    public static String buildMessage(String p, String m) {
        Throwable t = new Throwable();
        StackTraceElement[] stackTrace = t.fillInStackTrace().getStackTrace();
        String callingClass = "<unknown>";
        // Starts at index 2 to skip the top frames, then skips any frame from Logger or FileLogger
        // so the first outside caller is reported. The name stays "<unknown>" if no such frame
        // exists.
        for (int i = 2; i < stackTrace.length; i++) {
            StackTraceElement ste = stackTrace[i];
            if (ste.getClassName().equals(FileLogger.class.getName()) ||
                    ste.getClassName().equals(Logger.class.getName())) {
                continue;
            }
            callingClass = stackTrace[i].getClassName();
            callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
            // Strips the package and any outer class, so a frame in com.example.Foo$Bar running
            // run becomes Bar.run.
            callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);
            callingClass += "." + stackTrace[i].getMethodName();
            break;
        }
        // Produces lines such as "[date] D/Bar.run: text", with the date in Date.toString form.
        String message = String.format(Locale.US, "[%s] %s/%s: %s", new Date(System.currentTimeMillis()), p, callingClass, m);
        return message;
    }

    public static boolean isDebugMode() {
        return Logger.debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        Logger.debugMode = debugMode;
    }

    public void writeToFile(Context context, String fileName) {
        // Replaces any earlier file writer; the previous PrintWriter is not closed here.
        this.fileLogger = new FileLogger(context, fileName);
    }

    public void v(String message) {
        if (!isDebugMode())
            return;
        Log.v(tag, message);
        if (fileLogger != null) {
            fileLogger.v(message);
        }
    }

    public void d(String message) {
        if (!isDebugMode())
            return;
        Log.d(tag, message);
        if (fileLogger != null) {
            fileLogger.d(message);
        }
    }

    public void i(String message) {
        if (!isDebugMode())
            return;
        Log.i(tag, message);
        if (fileLogger != null) {
            fileLogger.i(message);
        }
    }

    public void w(String message) {
        if (!isDebugMode())
            return;
        Log.w(tag, message);
        if (fileLogger != null) {
            fileLogger.w(message);
        }
    }

    public void e(String message) {
        if (!isDebugMode())
            return;
        Log.e(tag, message);
        if (fileLogger != null) {
            fileLogger.e(message);
        }
    }

    /**
     * Buffers even when debug mode is off, always at level V, with the caller and time captured
     * when add runs rather than when finish runs.
     */
    public void add(Object key, String message) {
        ArrayList<String> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(buildMessage("V", message));
    }

    public void finish(Object key) {
        ArrayList<String> list = messages.get(key);
        // Unknown keys do nothing. The list stays in the map after finish, so a second finish on
        // the same key emits it again.
        if (list == null)
            return;
        if (!isDebugMode())
            return;
        for (String message : list) {
            // key.toString() is used as the logcat tag instead of this logger's tag.
            Log.v(key.toString(), message);
        }

        if (fileLogger != null) {
            fileLogger.writeLines(list);
        }
    }

    private class FileLogger {
        PrintWriter writer;

        public FileLogger(Context context, String fileName) {
            File logsDir = new File(FileUtils.getFilesDir(context, "log"), fileName);
            writer = openWriter(logsDir);
        }

        private PrintWriter openWriter(File logsDir) {
            PrintWriter printWriter = null;
            try {
                // Opens in append mode with auto-flush, so each println reaches the file at once.
                // If opening fails, writer stays null and every write becomes a no-op.
                printWriter = new PrintWriter(new FileOutputStream(logsDir, true), true);
            } catch (IOException e) {
                // ignore
            }
            return printWriter;
        }

        public void v(String message) {
            if (writer != null)
                writer.println(buildMessage("V", message));
        }

        private void writeLines(ArrayList<String> lines) {
            if (writer == null)
                return;
            for (String line : lines) {
                writer.println(line);
            }
        }

        public void d(String message) {
            if (writer != null)
                writer.println(buildMessage("D", message));
        }

        public void i(String message) {
            if (writer != null)
                writer.println(buildMessage("I", message));
        }

        public void w(String message) {
            if (writer != null)
                writer.println(buildMessage("W", message));
        }

        public void e(String message) {
            if (writer != null)
                writer.println(buildMessage("E", message));
        }
    }
}
