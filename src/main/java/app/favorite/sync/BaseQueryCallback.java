/*
 * Reconciles the local favorite cache with the full favorites list returned by a base query, then
 * pushes locally pending changes to the server. onSuccess either walks the returned items or, when
 * there are none, goes straight to syncPendingStatus. The walk promotes cached PENDING_FAVORITE
 * items and builds subscription items for unknown ids, queuing their channels. syncPendingStatus
 * then inserts the new items as FAVORITE, sends PENDING_REMOVE items to doUnFavorite and
 * PENDING_FAVORITE items to doFavorite, and the queued channels are subscribed last. The three
 * lists are instance state that this class never clears.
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

public final class BaseQueryCallback implements Callback {

    private final FavoriteStore favoriteCacheIo;
    private final SubscriptionIO subscriptionIo;
    private final FavoriteRepositoryImpl favoriteIo;
    /**
     * Items built for ids missing from the cache; syncPendingStatus inserts them with FAVORITE
     * status.
     */
    private final List<SubscribableItem> addedItems = new ArrayList<>();
    /**
     * Ids handed back through doUnFavorite's callback; this list is what deleteSync receives.
     */
    private final List<String> deletedItems = new ArrayList<>();

    /**
     * Returns the live list itself, not a copy, so callers see later additions.
     */
    public final List<SubscribableItem> getAddedItems() {
        return addedItems;
    }

    public final List<String> getDeletedItem() {
        return deletedItems;
    }

    /**
     * Channels of every newly built item, subscribed in one call at the end of applyBaseItems.
     */
    private final List<SubscribedChannel> addedChannels = new ArrayList<>();

    public final List<SubscribedChannel> getAddedChannel() {
        return addedChannels;
    }

    public BaseQueryCallback(FavoriteStore favoriteCacheIo, SubscriptionIO subscriptionIO, FavoriteRepositoryImpl favoriteIO) {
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
        // A null result is treated as an empty list, so a response with no data still runs
        // syncPendingStatus but subscribes nothing.
        List result = (List) response.getData().getResult();
        if (result == null)
            result = CollectionsKt.emptyList();
        List<FavoriteQueryOutModel> list = result;
        if (!((Collection) list).isEmpty()) {
            applyBaseItems(list);
        } else {
            syncPendingStatus();
        }
    }

    @Override
    public void onFailed(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Failure is only logged; no cache or server change is made.
        Log.i("Mdl", "BaseQueryCallback : run baseQuery failed " + e.getMessage());
    }

    private final void applyBaseItems(List<FavoriteQueryOutModel> list) {
        for (FavoriteQueryOutModel outModel : list) {
            FavoriteItem item = favoriteCacheIo.findByIdSync(outModel.getItemId());
            if (item != null) {
                markFavoriteIfPending(item);
            } else {
                // Unknown ids become new subscription items; the item and its channels are only
                // queued here, and nothing is written until syncPendingStatus.
                SubscribableItem newItem = SubscriptionFactory.INSTANCE.create(outModel.getItemId(), outModel.getItemType(), true);
                addedChannels.addAll(newItem.channels());
                addedItems.add(newItem);
            }
        }
        // Runs after the loop, so the status updates made above come before the store snapshot,
        // and before subscribe, so insertSync has already run when channels are subscribed.
        syncPendingStatus();
        subscriptionIo.subscribe(addedChannels, null);
    }

    private final void syncPendingStatus() {
        // Snapshot taken before insertSync, so items added in this pass are never scanned for
        // pending status below.
        List<FavoriteItem> currentStore = favoriteCacheIo.listOfAllSync();
        favoriteCacheIo.insertSync(addedItems, FavoriteStatus.FAVORITE);

        List<FavoriteItem> pendingUnfavoriteItems = new ArrayList<>();
        for (FavoriteItem item : currentStore) {
            if (item.getStatus() == FavoriteStatus.PENDING_REMOVE) {
                pendingUnfavoriteItems.add(item);
            }
        }
        // Runs before deleteSync, which receives whatever deletedItems holds once doUnFavorite
        // returns.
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
        // An empty list becomes null and skips the repository call entirely.
        List<FavoriteItem> safeItems = (!((Collection) pendingUnfavoriteItems).isEmpty()) ? pendingUnfavoriteItems : null;
        if (safeItems != null) {
            // keep only the first item for each id
            HashSet<String> seenIds = new HashSet<>();
            List<FavoriteItem> distinctItems = new ArrayList<>();
            for (FavoriteItem item : safeItems) {
                // HashSet.add returns false for an id already seen; for example items a, a, b are
                // sent as a, b.
                if (seenIds.add(item.getId())) {
                    distinctItems.add(item);
                }
            }
            // Kotlin function object of arity one; whatever list of strings doUnFavorite passes to
            // it is appended to deletedItems through getDeletedItem.
            final class DeletedIdsCollector extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    // Untyped entry point: casts the argument to a list, delegates to the typed
                    // invoke and returns Unit.
                    invoke((List) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<String> it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    getDeletedItem().addAll(it);
                }

                DeletedIdsCollector() {
                    super(1);
                }
            }
            favoriteIo.doUnFavorite(distinctItems, new DeletedIdsCollector());
        }
    }

    private final void favoriteItems(List<FavoriteItem> pendingFavoriteItems) {
        // An empty list means no doFavorite call; unlike unfavoriteItems, duplicate ids are not
        // removed here.
        List items = (!((Collection) pendingFavoriteItems).isEmpty()) ? pendingFavoriteItems : null;
        if (items != null) {
            favoriteIo.doFavorite(items, null);
        }
    }


    private final void markFavoriteIfPending(FavoriteItem item) {
        // Only PENDING_FAVORITE is promoted; items in any other status are left unchanged here.
        if (item.getStatus() == FavoriteStatus.PENDING_FAVORITE)
            favoriteCacheIo.updateFavoriteStatus(item.getId(), FavoriteStatus.FAVORITE);
    }
}
