/*
 * Migrates locally stored push payloads into the favorite store and the subscription service. run
 * reads every payload from the database and drops the ones already covered by an existing
 * favorite. It wraps the rest in SubscribeItem and stores them as PENDING_FAVORITE. Then it
 * subscribes all of their channels in one call, and SubscribeCallback decides whether the chain
 * continues.
 */
package favoritemigrator;

import com.lanravia.medal.database.MedalDatabase;

import app.database.SubscribeChannelDao;

import app.favorite.data.FavoriteItem;

import app.channels.FavoriteStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.push3.PushAction;
import app.push3.PushPayload;

import app.channels2.FavoriteStatus;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionIO;

public final class SubscriptionMigration {

    public SubscriptionMigration(FavoriteStore favoriteCacheIO,
                                 SubscriptionIO subscriptionIO) {
        super();
        Intrinsics.checkParameterIsNotNull(favoriteCacheIO, "favoriteCacheIO");
        Intrinsics.checkParameterIsNotNull(subscriptionIO, "subscriptionIO");
        this.favoriteCacheIO = favoriteCacheIO;
        this.subscriptionIO = subscriptionIO;
    }

    public final SubscriptionIO getSubscriptionIO() {
        return this.subscriptionIO;
    }

    /**
     * Both reads and the insert happen synchronously on the caller's thread, and only the
     * subscribe result comes back through a callback.
     */
    public final void run(Function0<Unit> onComplete, Function1<? super Exception, Unit> onFailed) {
        final Collection pendingSubscribeList;
        SubscribeChannelDao dao;
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onFailed, "onFailed");

        // The payloads come from the favoriteEntityDao table, and SubscribeCallback calls
        // deleteAll on that same table after subscribing succeeds.
        dao = MedalDatabase.getInstance().favoriteEntityDao();
        Intrinsics.checkExpressionValueIsNotNull(dao, "MedalDatabase.getInstance().favoriteEntityDao()");
        List<PushPayload> subscribeChannelModelList = dao.getAll();
        List<FavoriteItem> currentFavorites = this.favoriteCacheIO.listOfAllSync();

        Intrinsics.checkExpressionValueIsNotNull(subscribeChannelModelList, "subscribeChannelModelList");

        // keep only those that are not subscribed yet
        Collection destination = new ArrayList();

        // A payload is dropped only when a favorite has the same id and the payload's action type
        // equals PushAction.UPDATE. For example, payload id 7 with any other action type is kept
        // even if favorite 7 exists.
        for (Object element : subscribeChannelModelList) {
            PushPayload pushPayload = (PushPayload) element;
            // check if it is already subscribed
            List<FavoriteItem> favorites = currentFavorites;
            boolean matches = false;

            if (!(favorites instanceof Collection) || !((Collection) favorites).isEmpty()) {

                for (FavoriteItem favoriteItem : favorites) {
                    if (Intrinsics.areEqual(favoriteItem.getId(), pushPayload.getItemId()) &&
                            Intrinsics.areEqual(pushPayload.getActionType(), PushAction.UPDATE.getValue())) {
                        matches = true;
                        break;
                    }
                }

            }
            // add it to the list of pending subscribe
            if (!matches)
                destination.add(element);
        }

        pendingSubscribeList = (List) destination;

        Iterable pendingItems = (Iterable) pendingSubscribeList;
        // The list is presized to the number of pending payloads, or 10 if the iterable is not a
        // Collection.
        Collection destination2 = (Collection) new ArrayList(
                CollectionsKt.collectionSizeOrDefault(pendingItems, 10));

        for (Object item : pendingItems) {
            PushPayload it = (PushPayload) item;

            destination2.add(toSubscribeItem(it));
        }

        List subscribeItems = (List) destination2;
        // An empty pending list still reaches insertSync and subscribe, with empty lists.
        this.favoriteCacheIO.insertSync(subscribeItems, FavoriteStatus.PENDING_FAVORITE);

        List<SubscribableItem> items = subscribeItems;
        // The channels of all items are combined into one list, so the whole batch succeeds or
        // fails through a single callback.
        List<SubscribedChannel> list = (List) new ArrayList();
        for (SubscribableItem item : items)
            list.addAll(item.channels());

        List channels = (List) list;
        // The caller's onComplete and onFailed are passed on unchanged, and SubscribeCallback
        // invokes exactly one of them.
        this.subscriptionIO.subscribe(channels, new SubscribeCallback(onComplete, onFailed));
    }

    private final SubscribableItem toSubscribeItem(PushPayload payload) {
        return new SubscribeItem(payload);
    }

    private final FavoriteStore favoriteCacheIO;
    private final SubscriptionIO subscriptionIO;
}
