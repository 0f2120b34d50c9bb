/*
 * Chooses, once at construction, between a full list query and a delta query, and exposes the
 * chosen one with its matching callback as a single CallbackOperation. The choice reads the stored
 * last sync time and the server clock from SyncSettings, and the request methods then forward to
 * whichever query was picked. As an OkHttp callback, onResponse writes the server's time back as
 * the new last sync time, which feeds the choice made by the next instance. The setters can
 * replace the query or the callback after construction, each on its own, and later calls use the
 * new values.
 */
package sync;

import app.config.JobQueuePolicy;
import app.config.SyncSettings;

import app.favorite.model.DeltaQuery;
import app.favorite.model.FavoriteBaseQuery;
import app.favorite.model.FavoriteQueryOutModel;
import app.favorite.model.ListQuery;
import app.favorite.model.OperationType;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class SyncOperation implements CallbackOperation<List<FavoriteQueryOutModel>>, okhttp3.Callback {
    private Callback<List<FavoriteQueryOutModel>> operationCallback;

    /**
     * Query chosen by the constructor, base or delta; getResponseType, getOperationType,
     * getIdentifier and createRequest all read it.
     */
    private ListQuery<List<FavoriteQueryOutModel>> baseOrDeltaOperation;

    public final ListQuery<List<FavoriteQueryOutModel>> getOperation() {
        return this.baseOrDeltaOperation;
    }

    public final void setOperation(ListQuery<List<FavoriteQueryOutModel>> operation) {
        Intrinsics.checkParameterIsNotNull(operation, "<set-?>");
        this.baseOrDeltaOperation = operation;
    }

    public final Callback<List<FavoriteQueryOutModel>> getOperationCallback() {
        return this.operationCallback;
    }

    public final void setOperationCallback(Callback<List<FavoriteQueryOutModel>> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.operationCallback = callback;
    }

    public SyncOperation(FavoriteBaseQuery baseQuery, Callback<List<FavoriteQueryOutModel>> baseQueryCallback, DeltaQuery deltaQuery, Callback<List<FavoriteQueryOutModel>> deltaQueryCallback, long syncInterval ) {
        Intrinsics.checkParameterIsNotNull(baseQuery, "baseQuery");
        Intrinsics.checkParameterIsNotNull(baseQueryCallback, "baseQueryCallback");
        Intrinsics.checkParameterIsNotNull(deltaQuery, "deltaQuery");
        Intrinsics.checkParameterIsNotNull(deltaQueryCallback, "deltaQueryCallback");
        // Starts with the full query and its callback; these raw casts throw ClassCastException
        // here if a query is not a ListQuery.
        this.baseOrDeltaOperation = (ListQuery)baseQuery;
        this.operationCallback = baseQueryCallback;
        // load lastSyncTime in from prefs somewhere
        // check ServerClock against LastSyncTime + SyncInterval
        // if ServerClock is < LastSyncTime + SyncInterval, use a DeltaQuery
        final long lastSyncTime = SyncSettings.CredentialPrefs.INSTANCE.readLastSyncTime();
        final long serverTime = SyncSettings.ServerClock.INSTANCE.getCurrentTime();
        // A stored time of zero is treated as never synced and keeps the full query. Otherwise,
        // with last sync 1000, server time 4000 and interval 5000, the gap of 3000 is below 5000
        // and the delta query is picked; at server time 7000 the gap of 6000 keeps the full query.
        if (lastSyncTime != 0 &&
            serverTime - lastSyncTime < syncInterval) {
            baseOrDeltaOperation = (ListQuery)deltaQuery;
            operationCallback = deltaQueryCallback;
        }
    }

    @Override
    public JobQueuePolicy queueInterceptor() {
        // Uses the shared default, so this operation reports a null queue policy.
        return CallbackOperation.Defaults.queueInterceptor(this);
    }

    @Override
    public Type getResponseType() {
        return this.baseOrDeltaOperation.getResponseType();
    }

    @Override
    public OperationType getOperationType() {
        return this.baseOrDeltaOperation.getOperationType();
    }

    @Override
    public String getIdentifier() {
        return this.baseOrDeltaOperation.getIdentifier();
    }

    @Override
    public Request createRequest(String serviceBaseUrl) {
        Intrinsics.checkParameterIsNotNull(serviceBaseUrl, "serviceBaseUrl");
        return this.baseOrDeltaOperation.createRequest(serviceBaseUrl);
    }

    @Override
    public Callback<List<FavoriteQueryOutModel>> getCallback() {
        return this.operationCallback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Save the updated last sync time
        final String remoteTimestamp = response.headers().get("Server-Time");
        if (remoteTimestamp != null) {
            // The header is taken as whole seconds and stored in milliseconds, so 42 becomes
            // 42000; a non-numeric value makes parseLong throw NumberFormatException out of
            // onResponse.
            final long serverMillisecondsTime = Long.parseLong(remoteTimestamp) * 1000;
            SyncSettings.CredentialPrefs.INSTANCE.setLastSyncTime(serverMillisecondsTime);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}
