package useragent;

/**
 * Supplies the User-Agent String.
 */
public interface UserAgent {

    /**
     * Returns the user-agent string. It may be rebuilt on every call.
     */
    String getUserAgent();
}
