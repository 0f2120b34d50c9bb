/*
 * Contract for each favorite-service request: identifier, operation kind, an HTTP request built
 * from a base URL, a queue policy and a Gson response type.
 */
package app.favorite.model;

import app.config.JobQueuePolicy;

import java.lang.reflect.Type;

import okhttp3.Request;

public interface RemoteRequest<T> {
    String getIdentifier();
    OperationType getOperationType();
    Request createRequest(String serviceBaseUrl);
    JobQueuePolicy queueInterceptor();
    Type getResponseType();
}
