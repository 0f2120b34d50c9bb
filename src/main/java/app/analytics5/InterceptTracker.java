/*
 * Callbacks around an HTTP call: the request URL, then the response status and body, or an
 * IOException.
 */
package app.analytics5;

import java.io.IOException;

public interface InterceptTracker {
    public void interceptRequest(String url);
    public void interceptResponse(String url, int statusCode, String body);
    public void interceptError(String url, IOException error);
}
