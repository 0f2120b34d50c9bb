package util;

/**
 * Path helper for media sources: ExtractorSampleSource needs a URI, while the player may be given
 * a plain file path.
 */
public final class BaseMatch {

    private BaseMatch() {
    }

    /**
     * Returns the path unchanged when it already names a scheme ("http://...", "file://..."),
     * otherwise as a file URI: "/sdcard/a.mp4" gives "file:///sdcard/a.mp4".
     */
    public static String getUriWithProtocol(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return "file://" + path;
    }
}
