/*
 * Starts a favorites sync by handing FavoriteApi a base query and a delta query, each paired with
 * a fresh callback that shares this syncer's cache, subscription and repository objects. Fresh
 * callbacks per run keep their accumulated added and deleted lists from carrying over between
 * runs.
 */
package app.favorite.sync;

import app.channels2.SubscriptionCallback;
import app.channels2.Syncable;

import app.channels2.SubscriptionIO;

import com.fenvidor.smx.misc.platform.AppServices;

import app.favorite2.FavoriteApi;
import app.favorite2.FavoriteRepositoryImpl;

import app.channels.FavoriteStore;

import app.favorite.model.FavoriteBaseQuery;
import app.favorite.model.DeltaQuery;

import app.config.SyncSettings;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteSyncer implements Syncable {

    private final FavoriteStore favoriteCacheIO;
    private final SubscriptionIO subscriptionIO;
    private final FavoriteRepositoryImpl favoriteIO;

    public FavoriteSyncer(FavoriteStore favoriteCacheIO, SubscriptionIO subscriptionIO, FavoriteRepositoryImpl favoriteIO) {
        Intrinsics.checkParameterIsNotNull(favoriteCacheIO, "favoriteCacheIO");
        Intrinsics.checkParameterIsNotNull(subscriptionIO, "subscriptionIO");
        Intrinsics.checkParameterIsNotNull(favoriteIO, "favoriteIO");
        this.favoriteCacheIO = favoriteCacheIO;
        this.subscriptionIO = subscriptionIO;
        this.favoriteIO = favoriteIO;
    }

    @Override
    public void sync(SubscriptionCallback callback) {
        // The work is handed to AppServices.Schedulers.io rather than run directly on the calling
        // thread.
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public final void run() {
                // 2592000 = 30 * 24 * 60 * 60
                FavoriteApi.INSTANCE.getInstance().sync(
                        new FavoriteBaseQuery(),
                        new BaseQueryCallback(favoriteCacheIO, subscriptionIO, favoriteIO),
                        lastSyncTime(),
                        new DeltaQueryCallback(favoriteCacheIO, subscriptionIO, favoriteIO),
                        2592000L
                );
            }
        });
    }

    /**
     * Reads the stored last sync time on every call, so each run uses the value current when the
     * Runnable executes.
     */
    private final DeltaQuery lastSyncTime() {
        return new DeltaQuery(SyncSettings.CredentialPrefs.INSTANCE.readLastSyncTime());
    }
}
