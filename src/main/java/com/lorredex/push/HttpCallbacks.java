package com.lorredex.push;

import java.util.Map;

/**
 * Hooks of the push client's HTTP layer (ResponseData): an interceptor that may add values to
 * each request body before it is sent, and the callback a request reports its result to.
 */
final class HttpCallbacks {

    private HttpCallbacks() {
    }

    /** Sees, and may change, the values of a request body just before it is sent. */
    interface RequestInterceptor {
        Map<String, ? extends Object> beforeSendingRequest(Map<String, Object> values);
    }

    /** Result of one request: the parsed response, or the error that ended it. */
    interface ResponseCallback<T> {
        void onSuccess(T response);

        void onError(Throwable t);
    }
}
