// Stand-in for the Amaroid analytics web service client (package api), which no registry serves.
// It has the calls AnalyticsClient makes. Nothing leaves the device: register hands out a new
// local session id, and every submission is kept in memory (for tests to read) and answered as
// accepted (error code 0).
package api;

import net.melsafen.jhub.json.SonSuccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class AnalyticsService {

    private static final AnalyticsService INSTANCE = new AnalyticsService();

    private final AtomicLong nextSession = new AtomicLong(1);
    private final List<String> submitted = Collections.synchronizedList(new ArrayList<String>());

    public static AnalyticsService getInstance() {
        return INSTANCE;
    }

    /** The session a registration opens; getId is the id later submissions carry. */
    public static class Session {
        private final Long id;

        Session(Long id) {
            this.id = id;
        }

        public Long getId() {
            return id;
        }
    }

    public Session register(String packageName, String versionName, int versionCode,
                            String primaryTag, String secondaryTag, String tertiaryTag,
                            String brand, String model, int sdkInt, String screen, int densityDpi,
                            Long featureMask, long cpuAbiMask, String deviceIdentifier,
                            String deviceId, String subscriberId, String amaroidId) {
        return new Session(nextSession.getAndIncrement());
    }

    public SonSuccess submitEvent(Long sessionId, Long productId, String category, String action, String label, String amaroidId) {
        return accept("event " + sessionId + " " + category + "/" + action + "/" + label);
    }

    public SonSuccess submitException(Long sessionId, String stackTrace, Integer id, String amaroidId) {
        return accept("exception " + sessionId + " " + id);
    }

    public SonSuccess submitPageView(Long sessionId, String pageName, String amaroidId) {
        return accept("page " + sessionId + " " + pageName);
    }

    /** What was submitted so far, oldest first. */
    public List<String> submitted() {
        synchronized (submitted) {
            return new ArrayList<>(submitted);
        }
    }

    private SonSuccess accept(String entry) {
        submitted.add(entry);
        SonSuccess success = new SonSuccess();
        success.setErrorCode(0);
        return success;
    }
}
