/*
 * Wraps an existing RemoteRequest and attaches a Callback, so any request can be handed on as a
 * CallbackOperation. Every request method forwards to the wrapped operation unchanged, including
 * its queue policy, and only getCallback answers from this class. Both parts are fixed at
 * construction and cannot be replaced afterwards.
 */
package sync;

import app.config.JobQueuePolicy;

import app.favorite.model.OperationType;
import app.favorite.model.RemoteRequest;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public final class DelegatingOperation<T> implements CallbackOperation<T> {
    private final RemoteRequest<T> operation;
    private final Callback<T> callback;

    /**
     * Rejects a null operation or callback here, so the forwarding methods never reach a null
     * field.
     */
    public DelegatingOperation(RemoteRequest<T> operation, Callback<T> callback) {
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.operation = operation;
        this.callback = callback;
    }

    @Override
    public Callback<T> getCallback() {
        return this.callback;
    }

    @Override
    public JobQueuePolicy queueInterceptor() {
        return this.operation.queueInterceptor();
    }

    @Override
    public Type getResponseType() {
        return this.operation.getResponseType();
    }

    @Override
    public OperationType getOperationType() {
        return this.operation.getOperationType();
    }

    @Override
    public String getIdentifier() {
        return this.operation.getIdentifier();
    }

    @Override
    public Request createRequest(String serviceBaseUrl) {
        // Checked again here even though the wrapped operation receives the same value.
        Intrinsics.checkParameterIsNotNull(serviceBaseUrl, "serviceBaseUrl");
        return this.operation.createRequest(serviceBaseUrl);
    }
}
