/*
 * Applies a delta query's list of changes to the local favorite cache, then pushes locally pending
 * changes to the server. Each returned entry is matched by id against the cache: a DELETE action
 * on a cached item unsubscribes and deletes it at once, any other action on a cached item marks it
 * FAVORITE, and an unknown id with a non-DELETE action becomes a new subscription item whose
 * channels are queued. The queued channels are subscribed, then syncPendingStatus inserts the new
 * items and forwards PENDING_REMOVE and PENDING_FAVORITE items to the repository. An empty or null
 * result skips straight to syncPendingStatus.
 */
package app.favorite.sync;

import app.favorite.data.FavoriteItem;
import app.favorite.data.SubscriptionFactory;

import app.channels2.FavoriteStatus;
import app.channels2.SubscribableItem;
import app.channels2.SubscriptionIO;
import app.channels2.SubscribedChannel;

import app.favorite.model.ApiResponse;
import app.favorite.model.FavoriteQueryOutModel;
import app.favorite.model.MutationAction;

import sync.Callback;

import app.favorite2.FavoriteRepositoryImpl;

import app.channels.FavoriteStore;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DeltaQueryCallback implements Callback {

    private final FavoriteStore favoriteCacheIo;
    private final SubscriptionIO subscriptionIo;
    private final FavoriteRepositoryImpl favoriteIo;
    /**
     * These three lists accumulate per instance and are never cleared here; FavoriteSyncer builds
     * a new instance for each sync.
     */
    private final List<SubscribableItem> addedItems = new ArrayList<>();
    private final List<String> deletedItems = new ArrayList<>();
    private final List<SubscribedChannel> addedChannels = new ArrayList<>();

    public DeltaQueryCallback(FavoriteStore favoriteCacheIo, SubscriptionIO subscriptionIO, FavoriteRepositoryImpl favoriteIO) {
        Intrinsics.checkParameterIsNotNull(favoriteCacheIo, "favoriteCacheIo");
        Intrinsics.checkParameterIsNotNull(subscriptionIO, "subscriptionIO");
        Intrinsics.checkParameterIsNotNull(favoriteIO, "favoriteIO");
        this.favoriteCacheIo = favoriteCacheIo;
        this.subscriptionIo = subscriptionIO;
        this.favoriteIo = favoriteIO;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");

        // A null result becomes an empty list, so only pending local changes are pushed and
        // nothing is subscribed.
        List result = (List) response.getData().getResult();
        if (result == null)
            result = CollectionsKt.emptyList();
        List<FavoriteQueryOutModel> list = result;
        if (!((Collection) list).isEmpty()) {
            applyDeltaItems(list);
        } else {
            syncPendingStatus();
        }
    }

    @Override
    public void onFailed(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Failure is only logged; the cache and subscriptions are left as they were.
        Log.i("Mdl", "DeltaQueryCallback : run deltaQuery failed " + e.getMessage());
    }

    private final void applyDeltaItems(List<FavoriteQueryOutModel> list) {
        for (FavoriteQueryOutModel outModel : list) {
            FavoriteItem item = favoriteCacheIo.findByIdSync(outModel.getItemId());
            if (item != null) {
                // Intrinsics.areEqual is null-safe, so a missing action does not throw and is
                // compared like any other value.
                if (Intrinsics.areEqual(outModel.getAction(), MutationAction.DELETE.getValue())) {
                    removeItem(item);
                } else {
                    // Unlike the base query, any non-DELETE change sets FAVORITE whatever the
                    // cached status was.
                    markFavorite(item);
                }
            } else if (!Intrinsics.areEqual(outModel.getAction(), MutationAction.DELETE.getValue())) {
                SubscribableItem newItem = SubscriptionFactory.INSTANCE.create(outModel.getItemId(), outModel.getItemType(), true);
                addedChannels.addAll(newItem.channels());
                addedItems.add(newItem);
            }
        }
        // Here channels are subscribed before syncPendingStatus inserts the new items into the
        // cache.
        subscriptionIo.subscribe(addedChannels, null);
        syncPendingStatus();
    }

    private final void syncPendingStatus() {
        // Read before insertSync, so items added in this pass are not checked for pending status.
        List<FavoriteItem> currentStore = favoriteCacheIo.listOfAllSync();
        favoriteCacheIo.insertSync(addedItems, FavoriteStatus.FAVORITE);
        List<FavoriteItem> pendingUnfavoriteItems = new ArrayList<>();
        for (FavoriteItem item : currentStore) {
            if (item.getStatus() == FavoriteStatus.PENDING_REMOVE) {
                pendingUnfavoriteItems.add(item);
            }
        }
        // Unfavorite runs first; deleteSync then removes whatever ids the callback has added to
        // deletedItems by that point.
        unfavoriteItems(pendingUnfavoriteItems);
        favoriteCacheIo.deleteSync(deletedItems);
        List itemsToFavorite = new ArrayList();
        for (Object next : currentStore) {
            if (((FavoriteItem) next).getStatus() == FavoriteStatus.PENDING_FAVORITE) {
                itemsToFavorite.add(next);
            }
        }
        favoriteItems(itemsToFavorite);
    }

    private final void unfavoriteItems(List<FavoriteItem> pendingUnfavoriteItems) {
        List<FavoriteItem> safeItems = (!((Collection) pendingUnfavoriteItems).isEmpty()) ? pendingUnfavoriteItems : null;
        if (safeItems != null) {
            // keep only the first item for each id
            HashSet<String> seenIds = new HashSet<>();
            // HashSet.add returns false for a repeated id, so items a, a, b are sent as a, b.
            List<FavoriteItem> distinctItems = new ArrayList<>();
            for (FavoriteItem item : safeItems) {
                if (seenIds.add(item.getId())) {
                    distinctItems.add(item);
                }
            }
            final class DeletedIdsCollector extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    invoke((List) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<String> it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Appends straight to the enclosing instance's deletedItems field.
                    deletedItems.addAll(it);
                }

                DeletedIdsCollector() {
                    super(1);
                }
            }
            favoriteIo.doUnFavorite(distinctItems, new DeletedIdsCollector());
        }
    }

    private final void favoriteItems(List<FavoriteItem> pendingFavoriteItems) {
        // An empty list is turned into null, so doFavorite is skipped; no de-duplication happens
        // here.
        List items = (!((Collection) pendingFavoriteItems).isEmpty()) ? pendingFavoriteItems : null;
        if (items != null) {
            favoriteIo.doFavorite(items, null);
        }
    }


    private final void removeItem(FavoriteItem item) {
        // Unsubscribes first, then drops the cached entry, both for this single id.
        subscriptionIo.unsubscribeByItemIdsSync(CollectionsKt.arrayListOf(new String[]{item.getId()}));
        favoriteCacheIo.deleteSync(CollectionsKt.arrayListOf(new String[]{item.getId()}));
    }

    private final void markFavorite(FavoriteItem item) {
        // Overwrites the status unconditionally, including PENDING_REMOVE.
        favoriteCacheIo.updateFavoriteStatus(item.getId(), FavoriteStatus.FAVORITE);
    }
}
