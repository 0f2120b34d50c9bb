/*
 * Coordinates favoriting across a push subscription service, a remote favorite service and a local
 * cache store. Adding or removing a favorite is handed to a background scheduler and proceeds in
 * stages: subscribe or unsubscribe the channels first, then write a pending status to the cache,
 * then call the remote service. Only in the remote service's callback does it settle the cache and
 * report to the caller. Reads come from the cache alone, and each returned FavoriteItem has its
 * channel list refilled by a synchronous lookup on the subscription service before it is emitted.
 * reset clears the cache and then the remote side.
 */
package app.favorite.data;

import app.channels.FavoriteStore;
import app.channels2.FavoriteIO;
import app.channels2.FavoriteStatus;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionCallback;
import app.channels2.SubscriptionIO;

import com.fenvidor.smx.misc.platform.AppServices;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import com.annimon.stream.Optional;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRepository implements FavoriteIO {
    /**
     * The local store, read by every query and written at each stage of favoriting and
     * unfavoriting.
     */
    private final FavoriteStore cacheFavoriteIo;
    private final FavoriteIO favoriteIo;
    private final SubscriptionIO subscriptionIO;

    public FavoriteRepository(FavoriteStore cacheFavoriteIo, FavoriteIO favoriteIo, SubscriptionIO subscriptionIO) {
        Intrinsics.checkParameterIsNotNull(cacheFavoriteIo, "cacheFavoriteIo");
        Intrinsics.checkParameterIsNotNull(favoriteIo, "favoriteIo");
        Intrinsics.checkParameterIsNotNull(subscriptionIO, "subscriptionIO");
        this.cacheFavoriteIo = cacheFavoriteIo;
        this.favoriteIo = favoriteIo;
        this.subscriptionIO = subscriptionIO;
    }

    public final FavoriteStore getCacheFavoriteIo() {
        return this.cacheFavoriteIo;
    }

    public final FavoriteIO getFavoriteIo() {
        return this.favoriteIo;
    }

    public final SubscriptionIO getSubscriptionIO() {
        return this.subscriptionIO;
    }

    /**
     * Wraps the item in a one-element list and reuses the list path. The callback gets the first
     * returned item, or null when the list is empty, which is what the failure path sends.
     */
    @Override
    public <T extends SubscribableItem> void doFavorite(T item, Function1<? super SubscribableItem, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        doFavorite(CollectionsKt.arrayListOf(item), new Function1<List<? extends SubscribableItem>, Unit>() {
            @Override
            public Unit invoke(List<? extends SubscribableItem> list) {
                if (callback != null) {
                    callback.invoke(list.isEmpty() ? null : list.get(0));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public <T extends SubscribableItem> void doFavorite(final List<? extends T> items, final Function1<? super List<? extends SubscribableItem>, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // Runs doFavoriteItems through AppServices.Schedulers.io. The callback is invoked from the
        // subscription and remote service callbacks inside that work, not from this method.
        AppServices.Schedulers.io((Runnable) new Runnable() {
            @Override
            public final void run() {
                FavoriteRepository.this.doFavoriteItems(items, callback);
            }
        });
    }

    /**
     * Uses the same single-item wrapping as doFavorite. The callback gets the first id string in
     * the returned list, or null when it is empty.
     */
    @Override
    public <T extends SubscribableItem> void doUnFavorite(T item, Function1<? super String, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        doUnFavorite(CollectionsKt.arrayListOf(item), new Function1<List<String>, Unit>() {
            @Override
            public Unit invoke(List<String> list) {
                if (callback != null) {
                    callback.invoke(list.isEmpty() ? null : list.get(0));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public <T extends SubscribableItem> void doUnFavorite(final List<? extends T> items, final Function1<? super List<String>, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // Scheduled the same way as doFavorite, with the work done in doUnFavoriteItems.
        AppServices.Schedulers.io((Runnable) new Runnable() {
            @Override
            public final void run() {
                FavoriteRepository.this.doUnFavoriteItems(items, callback);
            }
        });
    }

    @Override
    public Flowable<Optional<? extends SubscribableItem>> find(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Only the first row is used. An empty result gives Optional.empty() rather than an error.
        Flowable result = this.cacheFavoriteIo.listOfFavorite(CollectionsKt.arrayListOf(id)).subscribeOn(Schedulers.io()).map(new Function() {
            @Override
            public Object apply(Object o) {
                return apply((List<? extends SubscribableItem>) o);
            }

            public final Optional<SubscribableItem> apply(List<? extends SubscribableItem> list) {
                Intrinsics.checkParameterIsNotNull(list, "it");
                if (list.isEmpty()) {
                    return Optional.empty();
                }
                // The cast assumes the store returns FavoriteItem rows, so another
                // SubscribableItem type would fail here with ClassCastException. The channel
                // lookup runs synchronously on the IO scheduler chosen by subscribeOn.
                return Optional.of(FavoriteRepository.this.attachChannels((FavoriteItem) list.get(0)));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "cacheFavoriteIo.listOfFa…(getChannelList(it[0])) }");
        return result;
    }

    @Override
    public Flowable<List<SubscribableItem>> listBySubscribeType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Unlike find, no subscribeOn is applied, so the per-item channelListSync calls run on
        // whatever thread the cache flowable emits on. Each item is changed in place and the same
        // list is re-emitted; an empty list passes through unchanged.
        Flowable result = this.cacheFavoriteIo.listOfFavoriteByType(type).map(new Function() {
            @Override
            public Object apply(Object o) {
                return apply((List<FavoriteItem>) o);
            }

            public final List<FavoriteItem> apply(List<FavoriteItem> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                for (FavoriteItem item : it) {
                    item.setChannels(FavoriteRepository.this.getSubscriptionIO().channelListSync(item.getId()));
                }
                return it;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "cacheFavoriteIo.listOfFa…\n            it\n        }");
        return result;
    }

    @Override
    public Flowable<List<SubscribableItem>> list(List<String> types) {
        Intrinsics.checkParameterIsNotNull(types, "types");
        // Does the same enrichment as listBySubscribeType, but the store filters by several types
        // at once.
        Flowable result = this.cacheFavoriteIo.listOfFavoriteByType(types).map(new Function() {
            @Override
            public Object apply(Object o) {
                return apply((List<FavoriteItem>) o);
            }

            public final List<FavoriteItem> apply(List<FavoriteItem> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                for (FavoriteItem item : it) {
                    item.setChannels(FavoriteRepository.this.getSubscriptionIO().channelListSync(item.getId()));
                }
                return it;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "cacheFavoriteIo.listOfFa…\n            it\n        }");
        return result;
    }

    @Override
    public Flowable<List<SubscribableItem>> list() {
        // Does the same enrichment over every cached favorite, with no type filter.
        Flowable result = this.cacheFavoriteIo.listOfFavorites().map(new Function() {
            @Override
            public Object apply(Object o) {
                return apply((List<FavoriteItem>) o);
            }

            public final List<FavoriteItem> apply(List<FavoriteItem> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                for (FavoriteItem item : it) {
                    item.setChannels(FavoriteRepository.this.getSubscriptionIO().channelListSync(item.getId()));
                }
                return it;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "cacheFavoriteIo.listOfFa…\n            it\n        }");
        return result;
    }

    /**
     * Replaces the item's channel list with the current result from the subscription service and
     * returns the same instance.
     */
    private final SubscribableItem attachChannels(FavoriteItem item) {
        item.setChannels(this.subscriptionIO.channelListSync(item.getId()));
        return item;
    }

    @Override
    public void reset() {
        this.cacheFavoriteIo.delete();
        this.favoriteIo.reset();
    }

    private final <T extends SubscribableItem> void doFavoriteItems(final List<? extends T> items, final Function1<? super List<? extends SubscribableItem>, Unit> callback) {
        // Every channel of every item is gathered into one list so that a single subscribe call
        // covers the whole batch. Channels shared across items are added once per item.
        List<SubscribedChannel> allChannels = new ArrayList();
        for (SubscribableItem subscribableItem : items) {
            allChannels.addAll(subscribableItem.channels());
        }
        this.subscriptionIO.subscribe(allChannels, new SubscriptionCallback() {
            @Override
            public void onSuccess() {
                // Rows are written as PENDING_FAVORITE before the remote call, so the cache shows
                // the items while the remote result is outstanding. If the remote callback never
                // arrives, they stay pending.
                FavoriteRepository.this.getCacheFavoriteIo().insert(items, FavoriteStatus.PENDING_FAVORITE);
                final class AddFavoriteCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((List) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(List<? extends SubscribableItem> list) {
                        // Status becomes FAVORITE for all requested items, whatever list the
                        // remote service passes back. That list, not items, is what the caller
                        // receives.
                        FavoriteRepository.this.getCacheFavoriteIo().updateFavoriteStatus(items, FavoriteStatus.FAVORITE);
                        Function1 resultCallback = callback;
                        if (resultCallback != null) {
                            resultCallback.invoke(list);
                        }
                    }

                    AddFavoriteCallback() {
                        super(1);
                    }
                }

                FavoriteRepository.this.getFavoriteIo().doFavorite(items, new AddFavoriteCallback());
            }

            @Override
            public void onFailed(Exception e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // When subscribing fails, nothing is written to the cache or sent to the remote
                // service, and the caller gets an empty list, which the single-item overload turns
                // into null.
                Function1 resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.invoke(new ArrayList());
                }
            }
        });
    }

    private final <T extends SubscribableItem> void doUnFavoriteItems(final List<? extends T> items, final Function1<? super List<String>, Unit> callback) {
        SubscriptionIO subscriptionIO = this.subscriptionIO;
        Iterable<? extends SubscribableItem> itemIterable = items;
        // collectionSizeOrDefault uses the list's size as the initial capacity and falls back to
        // 10 only for iterables that are not collections.
        Collection itemIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemIterable, 10));
        for (SubscribableItem subscribableItem : itemIterable) {
            itemIds.add(subscribableItem.id());
        }
        // Ids are collected first because unsubscription is requested by item id rather than by
        // channel object.
        subscriptionIO.unsubscribeByItemIds((List) itemIds, new SubscriptionCallback() {
            @Override
            public void onSuccess() {
                // Rows are marked PENDING_REMOVE before the remote call and deleted only once it
                // calls back, so an unfinished removal leaves them in the cache in that state.
                FavoriteRepository.this.getCacheFavoriteIo().updateFavoriteStatus(items, FavoriteStatus.PENDING_REMOVE);
                final class RemoveFavoriteCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((List) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(List<String> list) {
                        Intrinsics.checkParameterIsNotNull(list, "it");
                        FavoriteStore cacheFavoriteIo = FavoriteRepository.this.getCacheFavoriteIo();
                        Iterable<? extends SubscribableItem> itemIterable = items;
                        // The ids are rebuilt from items rather than taken from the returned list,
                        // so every requested row is deleted whatever ids the remote service
                        // reports.
                        Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemIterable, 10));
                        for (SubscribableItem subscribableItem : itemIterable) {
                            ids.add(subscribableItem.id());
                        }
                        cacheFavoriteIo.delete((List) ids);
                        Function1 resultCallback = callback;
                        if (resultCallback != null) {
                            resultCallback.invoke(list);
                        }
                    }

                    RemoveFavoriteCallback() {
                        super(1);
                    }
                }

                FavoriteRepository.this.getFavoriteIo().doUnFavorite(items, new RemoveFavoriteCallback());
            }

            @Override
            public void onFailed(Exception e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // When unsubscribing fails, the cache keeps its current status and the caller gets
                // an empty list.
                Function1 resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.invoke(new ArrayList());
                }
            }
        });
    }
}
