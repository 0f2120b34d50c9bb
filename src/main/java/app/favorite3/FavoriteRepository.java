/*
 * Bridges a favorites store and a subscription service so that favoriting an item also subscribes
 * to its channels and unfavoriting unsubscribes it. The write methods move onto an IO scheduler
 * and report through optional Kotlin callbacks, with the single-item forms wrapping the list
 * forms. The read methods stream stored favorites and, before emitting, fill each item's channels
 * with a synchronous lookup from the subscription service, changing the emitted items in place.
 * The store is written only after the subscription call reports success, so a failed subscribe or
 * unsubscribe leaves stored favorites as they were.
 */
package app.favorite3;

import app.channels.FavoriteStore;

import app.channels2.FavoriteIO;
import app.channels2.FavoriteStatus;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionCallback;
import app.channels2.SubscriptionIO;

import app.favorite.data.FavoriteItem;

import app.subscription.SubscriptionKey;

import com.fenvidor.smx.misc.platform.AppServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import com.annimon.stream.Optional;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteRepository implements FavoriteIO {

    /**
     * Holds the favorite records and their status; it is written only after a subscription call
     * has succeeded.
     */
    private final FavoriteStore favoriteIO;
    /**
     * Performs the subscribe and unsubscribe requests and supplies each favorite's channels when
     * favorites are read.
     */
    private final SubscriptionIO subscriptionIO;

    public FavoriteRepository(FavoriteStore favoriteIO, SubscriptionIO subscriptionIO) {
        Intrinsics.checkParameterIsNotNull(favoriteIO, "favoriteIO");
        Intrinsics.checkParameterIsNotNull(subscriptionIO, "subscriptionIO");
        this.favoriteIO = favoriteIO;
        this.subscriptionIO = subscriptionIO;
    }

    /**
     * Wraps the item in a one-element list and adapts the callback: success yields the item itself
     * (list [item] gives get(0)), and failure yields null because the list form reports failure as
     * an empty list. A null callback stays null, so no result is delivered.
     */
    @Override
    public <T extends SubscribableItem>  void doFavorite(T item, final Function1<? super SubscribableItem, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        doFavorite(CollectionsKt.arrayListOf(item), callback == null ? null : new Function1<List<? extends SubscribableItem>, Unit>() {
            @Override
            public Unit invoke(List<? extends SubscribableItem> it) {
                return callback.invoke(it.isEmpty() ? null : it.get(0));
            }
        });
    }

    /**
     * Returns at once; the work runs on the IO scheduler, and the callback fires later from
     * whichever thread the subscription service uses to report its result.
     */
    @Override
    public <T extends SubscribableItem> void doFavorite(final List<? extends T> items, final Function1<? super List<? extends SubscribableItem>, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        AppServices.Schedulers.io(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                FavoriteRepository.this.subscribeAndFavorite(items, callback);
            }
        });
    }

    /**
     * Same single-item adaptation as doFavorite, but on success the callback receives the item's
     * id, and on failure it receives null.
     */
    @Override
    public <T extends SubscribableItem> void doUnFavorite(T item, final Function1<? super String, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        doUnFavorite(CollectionsKt.arrayListOf(item), callback == null ? null : new Function1<List<String>, Unit>() {
            @Override
            public Unit invoke(List<String> it) {
                return callback.invoke(it.isEmpty() ? null : it.get(0));
            }
        });
    }

    /**
     * Asynchronous like doFavorite; on success the callback receives the ids of all items in input
     * order, and on failure it receives an empty list.
     */
    @Override
    public <T extends SubscribableItem> void doUnFavorite(final List<? extends T> items, final Function1<? super List<String>, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        AppServices.Schedulers.io(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                FavoriteRepository.this.unsubscribeAndRemove(items, callback);
            }
        });
    }

    @Override
    public Flowable<Optional<? extends SubscribableItem>> find(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Looks up a one-id list on the IO scheduler and emits an empty Optional when the store
        // finds no match; otherwise only the first record is used, with its channels filled in by
        // getChannelList.
        Flowable<Optional<? extends SubscribableItem>> map = this.favoriteIO.listOfFavorite(CollectionsKt.arrayListOf(id)).subscribeOn(Schedulers.io()).map(new Function<List<? extends FavoriteItem>, Optional<? extends SubscribableItem>>() {
            public final Optional apply(List<? extends FavoriteItem> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it.isEmpty() ? Optional.empty() : Optional.of(FavoriteRepository.this.getChannelList(it.get(0)));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "favoriteIO.listOfFavorit…(getChannelList(it[0])) }");
        return map;
    }

    @Override
    public Flowable<List<SubscribableItem>> listBySubscribeType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Each emission is changed in place: every FavoriteItem gets its channels from a blocking
        // channelListSync call, one call per item, and the same list is returned. No subscribeOn
        // is applied here, so those calls run on the thread the store emits on.
        Flowable map = this.favoriteIO.listOfFavoriteByType(type).map(new Function<List<? extends FavoriteItem>, List<? extends FavoriteItem>>() {
            public final List<? extends FavoriteItem> apply(List<? extends FavoriteItem> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                for (FavoriteItem favoriteItem : it) {
                    favoriteItem.setChannels(FavoriteRepository.this.subscriptionIO.channelListSync(favoriteItem.getId()));
                }
                return it;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "favoriteIO.listOfFavorit…\n            it\n        }");
        return map;
    }

    @Override
    public Flowable<List<SubscribableItem>> list(List<String> types) {
        Intrinsics.checkParameterIsNotNull(types, "types");
        // Same channel enrichment as listBySubscribeType, but the store filters by several types
        // at once.
        Flowable map = this.favoriteIO.listOfFavoriteByType(types).map(new Function<List<? extends FavoriteItem>, List<? extends FavoriteItem>>() {
            public final List<? extends FavoriteItem> apply(List<? extends FavoriteItem> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                for (FavoriteItem favoriteItem : it) {
                    favoriteItem.setChannels(FavoriteRepository.this.subscriptionIO.channelListSync(favoriteItem.getId()));
                }
                return it;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "favoriteIO.listOfFavorit…\n            it\n        }");
        return map;
    }

    @Override
    public Flowable<List<SubscribableItem>> list() {
        // Streams every stored favorite, enriched with channels in the same way as the
        // type-filtered lists.
        Flowable map = this.favoriteIO.listOfFavorites().map(new Function<List<? extends FavoriteItem>, List<? extends FavoriteItem>>() {
            public final List<? extends FavoriteItem> apply(List<? extends FavoriteItem> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                for (FavoriteItem favoriteItem : it) {
                    favoriteItem.setChannels(FavoriteRepository.this.subscriptionIO.channelListSync(favoriteItem.getId()));
                }
                return it;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "favoriteIO.listOfFavorit…\n            it\n        }");
        return map;
    }

    /**
     * Blocking lookup that sets the channels on the passed item and returns that same object, not
     * a new one.
     */
    private final SubscribableItem getChannelList(final FavoriteItem favoriteItem) {
        favoriteItem.setChannels(this.subscriptionIO.channelListSync(favoriteItem.getId()));
        return favoriteItem;
    }

    @Override
    public void reset() {
        // Clears the favorites store only; no unsubscribe request is sent.
        this.favoriteIO.delete();
    }

    private final <T extends SubscribableItem> void subscribeAndFavorite(final List<? extends T> list, final Function1<? super List<? extends SubscribableItem>, Unit> callback) {
        // Flattens the channels of all items into one list so a single subscribe request covers
        // them; for example, two items with 2 and 3 channels send 5 channels.
        final ArrayList arrayList = new ArrayList();
        for (T t : list) {
            arrayList.addAll(t.channels());
        }
        this.subscriptionIO.subscribe(arrayList, new SubscriptionCallback() {
            @Override // app.channels2.SubscriptionCallback
            public void onSuccess() {
                // Items are inserted as PENDING_FAVORITE only after subscribing succeeds, and the
                // callback then receives the original list.
                FavoriteRepository.this.favoriteIO.insert(list, FavoriteStatus.PENDING_FAVORITE);
                Function1 callback2 = callback;
                if (callback2 != null) {
                    Unit unit = (Unit) callback2.invoke(list);
                }
            }

            @Override // app.channels2.SubscriptionCallback
            public void onFailed(Exception e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                Function1 callback2 = callback;
                if (callback2 != null) {
                    // Failure is reported as an empty list, which the single-item wrapper turns
                    // into null.
                    Unit unit = (Unit) callback2.invoke(new ArrayList());
                }
            }
        });
    }

    private final <T extends SubscribableItem> void unsubscribeAndRemove(final List<? extends T> list, final Function1<? super List<String>, Unit> callback) {
        final ArrayList arrayList = new ArrayList();
        // Builds one key per item from its id and type, leaving the other text fields empty; only
        // each key's subscribedItemId value is sent in the unsubscribe request below.
        for (T t : list) {
            // the fifth argument (tagValue) is passed as its Kotlin default, null
            arrayList.add(new SubscriptionKey(t.id(), t.type(), "", "", null));
        }
        SubscriptionIO subscriptionIO = this.subscriptionIO;
        List<? extends SubscribedChannel> subscribedChannels = arrayList;
        // The capacity comes from the key count, because the helper uses the default of 10 only
        // when the size is not known.
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subscribedChannels, 10));
        Iterator<? extends SubscribedChannel> it = subscribedChannels.iterator();
        while (it.hasNext()) {
            arrayList2.add(it.next().subscribedItemId());
        }
        subscriptionIO.unsubscribeByItemIds(arrayList2, new SubscriptionCallback() {
            @Override // app.channels2.SubscriptionCallback
            public void onSuccess() {
                // Records are marked PENDING_REMOVE rather than deleted, and only after the
                // unsubscribe call succeeds.
                FavoriteRepository.this.favoriteIO.updateFavoriteStatus(list, FavoriteStatus.PENDING_REMOVE);
                Function1 callback2 = callback;
                if (callback2 != null) {
                    List list2 = list;
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add(((SubscribableItem) it2.next()).id());
                    }
                    Unit unit = (Unit) callback2.invoke(arrayList3);
                }
            }

            @Override // app.channels2.SubscriptionCallback
            public void onFailed(Exception e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                Function1 callback2 = callback;
                if (callback2 != null) {
                    Unit unit = (Unit) callback2.invoke(new ArrayList());
                }
            }
        });
    }
}
