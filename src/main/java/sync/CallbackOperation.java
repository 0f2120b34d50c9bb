/*
 * Pairs a remote request with the Callback for its result; Defaults supplies a queue policy that
 * is null for any operation.
 */
package sync;

import app.config.JobQueuePolicy;

import app.favorite.model.RemoteRequest;

public interface CallbackOperation<T> extends RemoteRequest<T> {
    Callback<T> getCallback();

    @Override
    JobQueuePolicy queueInterceptor();

    public static final class Defaults {
        public static <T> JobQueuePolicy queueInterceptor(CallbackOperation<T> operation) {
            return null;
        }
    }
}
