/*
 * Keeps the current launch host in static state and queues open and close requests made while none
 * is set, replaying them when a host resumes.
 */
package launch;

import java.util.ArrayList;
import java.util.List;

public final class LaunchManager {

    private static LaunchHost current;
    private static List<Launchable> pendingOpens = new ArrayList<>();
    private static List<Launchable> pendingCloses = new ArrayList<>();

    public static LaunchHost getCurrent() {
        return current;
    }

    public static void setCurrent(LaunchHost context) {
        LaunchManager.current = context;
    }

    public static void open(Launchable launchable) {
        if (current == null) {
            pendingOpens.add(launchable);
        } else {
            launchable.open(current);
        }
    }

    public static void close(Launchable launchable) {
        if (current == null) {
            pendingCloses.add(launchable);
        } else {
            launchable.close(current);
        }
    }


    public static void onResume(LaunchHost context) {
        // current is set before replaying, so a launchable that opens another during replay runs
        // it at once instead of adding to the list being iterated.
        current = context;
        for (Launchable pendingOpen : pendingOpens) {
            pendingOpen.open(current);
        }
        pendingOpens.clear();
        // All queued opens run before any queued close, whatever order they were requested in.
        for (Launchable pendingOpen : pendingCloses) {
            pendingOpen.close(current);
        }
        pendingCloses.clear();
    }

    public static void onPause(LaunchHost context) {
    }
}
