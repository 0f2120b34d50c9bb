/*
 * Reports web-service calls: the request, success, a service error with status and error code, or
 * a connection failure with status.
 */
package app.analytics5;

public interface WebServiceTracker {
    public void trackRequest(String url);
    public void trackSuccessResponse(String url);
    public void trackWebServiceError(String url, int statusCode, String errorCode);
    public void trackConnectionError(String url, int statusCode);
}
