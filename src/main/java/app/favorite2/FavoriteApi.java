/*
 * Holds one shared SyncManager, built once from a service configuration that uses a TokenManager
 * as its credential provider. Both batch classes obtain it through getInstance(), and reset()
 * clears it.
 */
package app.favorite2;

import app.auth3.CredentialProvider;
import app.auth3.TokenManager;
import app.config.ServiceConfiguration;
import app.config.SyncManager;

//region FavoriteApi

public final class FavoriteApi {

    public final static FavoriteApi INSTANCE = new FavoriteApi();
    /**
     * Must stay below INSTANCE, because static fields initialize in declaration order and
     * createRestClient is called through INSTANCE, which would still be null above.
     */
    private static SyncManager apiClient = new SyncManager(FavoriteApi.INSTANCE.createRestClient());

    private FavoriteApi() {
    }

    //region Functions

    public final SyncManager getInstance() {
        return apiClient;
    }

    public final void reset()
    {
        apiClient.clear();
    }

    private final ServiceConfiguration createRestClient() {
        return new ServiceConfiguration("https://api.service.example/api/v1", createSettings());
    }

    private final CredentialProvider createSettings() {
        return new TokenManager();
    }

    //endregion
}

//endregion
