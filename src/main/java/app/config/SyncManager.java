/*
 * Front end of the sync service. It builds one OkHttp client with an auth interceptor over the
 * configured credential provider, and one JobExecutor over a fresh JobQueue. mutate and sync wrap
 * requests into operations and hand them to the executor, so they return at once, and results
 * arrive on the callbacks from the worker thread. clear drops credentials, the stored service
 * preferences, and every waiting and running job.
 */
package app.config;

import app.auth3.AuthInterceptor;

import app.favorite.model.DeltaQuery;
import app.favorite.model.FavoriteBaseQuery;
import app.favorite.model.FavoriteQueryOutModel;
import app.favorite.model.MutationRequest;
import app.favorite.model.RemoteRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import sync.Callback;
import sync.DelegatingOperation;
import sync.SyncOperation;

public final class SyncManager {
    private final ServiceConfiguration configuration;
    private JobExecutor jobExecutor;

    public SyncManager(ServiceConfiguration configuration) {
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        this.configuration = configuration;
        OkHttpClient httpClient = app.net.ServerSetting.apply(new OkHttpClient.Builder()).addInterceptor(new AuthInterceptor(this.configuration.getCredentialProvider())).build();
        // Creating the executor starts its worker thread, so each SyncManager owns one thread
        // whose loop never ends.
        jobExecutor = new JobExecutor(new JobQueue(), httpClient, this.configuration.getServiceBaseUrl());
    }


    public final <T> void mutate(MutationRequest<T> mutation, Callback<T> callback) {
        Intrinsics.checkParameterIsNotNull(mutation, "mutation");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        jobExecutor.execute(new DelegatingOperation<T>((RemoteRequest<T>) mutation, callback));
    }

    /**
     * Both queries, their callbacks and lastSyncTime travel as a single queued operation.
     */
    public final void sync(FavoriteBaseQuery baseQuery, Callback<List<FavoriteQueryOutModel>> baseQueryCallback, DeltaQuery deltaQuery, Callback<List<FavoriteQueryOutModel>> deltaQueryCallback, long lastSyncTime) {
        Intrinsics.checkParameterIsNotNull(baseQuery, "baseQuery");
        Intrinsics.checkParameterIsNotNull(baseQueryCallback, "baseQueryCallback");
        Intrinsics.checkParameterIsNotNull(deltaQuery, "deltaQuery");
        Intrinsics.checkParameterIsNotNull(deltaQueryCallback, "deltaQueryCallback");

        jobExecutor.execute(new SyncOperation(baseQuery, baseQueryCallback, deltaQuery, deltaQueryCallback, lastSyncTime));
    }

    /**
     * Clearing the preference file also erases the stored server clock, token expiry and last sync
     * time, since they share that file.
     */
    public final void clear() {
        configuration.getCredentialProvider().clearCredential();
        SyncSettings.CredentialPrefs.INSTANCE.clear();
        jobExecutor.cancelAllJob();
    }
}
