/*
 * Implements ChannelStore on top of SubscriptionDao for one creator identifier that is fixed at
 * construction: writes convert SubscribedChannel values into SubscriptionItem rows stamped with
 * that identifier, and lookups filter on it. Several operations come in two forms: one queues the
 * DAO work on AppServices.Schedulers.io and returns at once, and a Sync variant runs it on the
 * caller's thread. Callback lookups run the query on the io scheduler. The tag and single-item
 * lookups then hop to the main thread before calling back, while the id-list lookup calls back
 * from the worker. The Flowable lookup hands Room's live query straight to the caller.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room;

import app.channels.ChannelStore;

import app.channels2.ChannelListCallback;
import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionStatus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.fenvidor.smx.misc.platform.AppServices;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import app.favorite.data.SubscriptionItem;

/**
 * Subscription Repository Impl
 */
public final class SubscriptionRepositoryImpl implements ChannelStore {

    /**
     * Creator identifier that scopes the queries and stamps the rows written here. It keeps its
     * value for the instance's lifetime, even after updateIdentifier. delete() and
     * updateIdentifier are the calls that do not use it.
     */
    private final String identifier;

    public SubscriptionRepositoryImpl(@NonNull String identifier) {
        this.identifier = identifier;
    }


    /**
     * Looks up this creator's SUB and PENDING_SUB rows that carry the tag on the io scheduler,
     * then delivers them on the main thread.
     */
    @Override
    public void channelListByTag(@NonNull final String tag,
                                 @NonNull final ChannelListCallback callback) {
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                final List<SubscriptionItem> items = FavoriteDataBase.Companion
                        .getInstance().subscriptionDao()
                        .findSubscriptionItemByTag(tag, new SubscriptionStatus[]{SubscriptionStatus.SUB,
                                SubscriptionStatus.PENDING_SUB}, identifier);

                AppServices.Schedulers.main(new Runnable() {
                    @Override
                    public void run() {
                        // The final post to a Handler on the main looper ensures callback.success
                        // runs on the main thread, whichever thread the main scheduler used for
                        // this block; the result list is captured as final so it can cross
                        // threads.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.success(items);
                            }
                        });
                    }
                });

            }
        });

    }

    /**
     * Fire-and-forget: the row is written later on the io scheduler, and under the DAO's REPLACE
     * strategy it overwrites any row that has the same key.
     */
    @Override
    public <T extends SubscribedChannel> void insert(@NonNull final T subscribeItem,
                                                     @NonNull final SubscriptionStatus subscriptionStatus) {
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                FavoriteDataBase.Companion.getInstance().subscriptionDao().insert(toSubscriptionItem(subscribeItem, subscriptionStatus));
            }
        });
    }

    @Override
    public <T extends SubscribedChannel> void insert(@NonNull final List<? extends T> listOfChannel, @NonNull final SubscriptionStatus subscriptionStatus) {
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                insertList(listOfChannel, subscriptionStatus);
            }
        });

    }

    @Override
    public <T extends SubscribedChannel> void insertSync(List<? extends T> listOfChannel, SubscriptionStatus subscriptionStatus) {
        insertList(listOfChannel, subscriptionStatus);

    }

    /**
     * Converts every channel into a row stamped with this identifier and the given status, then
     * hands the whole list to the DAO's list insert.
     */
    private <T extends SubscribedChannel> void insertList(List<? extends T> listOfChannel,
                                                          SubscriptionStatus subscriptionStatus) {
        List<SubscriptionItem> listOfItems = new ArrayList<>();
        // The argument is a Collection, so collectionSizeOrDefault returns its size and the list
        // is presized exactly; the 10 applies only to iterables that are not collections.
        List<SubscriptionItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfChannel, 10));
        for (T subScribedChannel : listOfChannel) {
            items.add(toSubscriptionItem(subScribedChannel, subscriptionStatus));
        }
        // The converted rows are copied into a second list before insertion; both lists hold the
        // same SubscriptionItem objects.
        listOfItems.addAll(items);
        FavoriteDataBase.Companion.getInstance().subscriptionDao().insert(listOfItems);
    }


    /**
     * Updates only the one row that matches the channel's item id, type and channel id for this
     * creator, through the channel-specific updateChannelStatus overload.
     */
    @Override
    public <T extends SubscribedChannel> void updateSubscriptionStatus(@NonNull final T subscribeItem, @NonNull final SubscriptionStatus subscriptionStatus) {
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                FavoriteDataBase.Companion.getInstance().subscriptionDao()
                        .updateChannelStatus(subscribeItem.subscribedItemId(), subscribeItem.subscribedItemType(),
                                subscribeItem.channelId(), subscriptionStatus,identifier);
            }
        });

    }

    @Override
    public <T extends SubscribedChannel> void updateSubscriptionStatus(@NonNull final List<? extends T> items,
                                                                       @NonNull final SubscriptionStatus subscriptionStatus) {
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                updateStatusList(items, subscriptionStatus);
            }
        });

    }

    @Override
    public <T extends SubscribedChannel> void updateSubscriptionStatusSync(@NonNull final List<? extends T> items,
                                                                           @NonNull final SubscriptionStatus subscriptionStatus) {
        updateStatusList(items, subscriptionStatus);
    }

    /**
     * Wraps each channel as a SubscriptionItem stamped with this identifier and the new status,
     * then passes the list and the status to the DAO's list overload of updateChannelStatus.
     */
    private <T extends SubscribedChannel> void updateStatusList(@NonNull final List<? extends T> items,
                                                                           @NonNull final SubscriptionStatus subscriptionStatus) {
        List<SubscriptionItem> listOfId = new ArrayList<>();
        for (T value : items) {
            listOfId.add(toSubscriptionItem(value, subscriptionStatus));
        }
        FavoriteDataBase.Companion.getInstance().subscriptionDao().updateChannelStatus(listOfId,
                subscriptionStatus,identifier);
    }

    /**
     * Queues removal of every row in the table for all creators, not only this repository's
     * identifier.
     */
    @Override
    public void delete() {
        AppServices.Schedulers.io(DeleteAllTask.INSTANCE);
    }

    @Override
    public <T extends SubscribedChannel> void delete(@NonNull final List<? extends T> listOfChannel) {
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                deleteList(listOfChannel);
            }
        });

    }

    @Override
    public <T extends SubscribedChannel> void deleteSync(@NonNull final List<? extends T> listOfChannel) {
        deleteList(listOfChannel);

    }

    /**
     * Hands the channels to the DAO's list delete, scoped to this identifier.
     */
    private <T extends SubscribedChannel> void deleteList(@NonNull final List<? extends T> listOfChannel) {
        FavoriteDataBase.Companion.getInstance().subscriptionDao().delete(listOfChannel,identifier);
    }

    /**
     * Deletes every row of the listed item ids for this creator, in any type, channel or status,
     * on the io scheduler.
     */
    @Override
    public void deleteByItemIds(@NonNull final List<String> listOfId) {
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                FavoriteDataBase.Companion.getInstance().subscriptionDao().deleteByIds(listOfId, identifier);
            }
        });
    }

    @Override
    public void deleteByItemIdsSync(@NonNull final List<String> listOfId) {
        FavoriteDataBase.Companion.getInstance().subscriptionDao().deleteByIds(listOfId, identifier);
    }


    /**
     * Unlike the other callback lookups, this one returns rows of any status and calls back on the
     * io worker thread rather than the main thread, so the callback must move any UI work
     * elsewhere itself.
     */
    @Override
    public void channelListByIds(@NonNull final List<String> listOfId,
                                 @NonNull final ChannelListCallback callback) {
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                List<SubscriptionItem> items = FavoriteDataBase.Companion.getInstance().subscriptionDao()
                        .findBySubscriptionStatus(listOfId, identifier);
                callback.success(items);
            }
        });
    }

    /**
     * Returns a live stream of this creator's SUB and PENDING_SUB rows for the ids. No query runs
     * until a subscriber arrives, and Room emits again on each table change. The identity map only
     * changes the list's declared type.
     */
    @Override
    public Flowable<List<SubscribedChannel>> channelListByIds(@NonNull final List<String> listOfId) {
        return FavoriteDataBase.Companion.getInstance()
                .subscriptionDao()
                .findSubscribeItemByIdAndStatus(listOfId,new SubscriptionStatus[]{SubscriptionStatus.SUB,
                        SubscriptionStatus.PENDING_SUB}, identifier).map(IdentityMapper.INSTANCE);
    }

    /**
     * Blocking lookup, on the caller's thread, of one item's SUB and PENDING_SUB rows; arrayListOf
     * wraps the single id so it can bind to the IN list.
     */
    @Override
    public List<SubscriptionItem> channelListSync(@NonNull final String subscribedItemId){
        return FavoriteDataBase.Companion.getInstance().subscriptionDao()
                .findBySubscriptionStatus(CollectionsKt.arrayListOf(subscribedItemId),
                        new SubscriptionStatus[]{SubscriptionStatus.SUB,
                                SubscriptionStatus.PENDING_SUB}, identifier);

    }

    /**
     * Runs the same query as channelListSync on the io scheduler and posts the result to the main
     * thread.
     */
    @Override
    public void channelList(@NonNull final String subscribedItemId,
                            @NonNull final ChannelListCallback callback) {

        AppServices.Schedulers.io(new Runnable() {
            @Override
            public void run() {
                final List<SubscriptionItem> items = FavoriteDataBase.Companion.getInstance().subscriptionDao()
                        .findBySubscriptionStatus(CollectionsKt.arrayListOf(subscribedItemId), new SubscriptionStatus[]{SubscriptionStatus.SUB,
                                SubscriptionStatus.PENDING_SUB}, identifier);

                AppServices.Schedulers.main(new Runnable() {
                    @Override
                    public void run() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.success(items);
                            }
                        });
                    }
                });

            }
        });

    }

    /**
     * Queues the DAO's updateItemIdentifier on the io scheduler. This instance's own identifier is
     * final and is not changed, so later calls on it still use the identifier it was built with.
     */
    @Override
    public void updateIdentifier(@NonNull String oldIdentifier, @NonNull String newIdentifier) {
        AppServices.Schedulers.io(new UpdateIdentifierTask(oldIdentifier, newIdentifier));
    }

    /**
     * To convert Subscribed Item to subscription item db
     * @param subscribeItem Generic of subscribeItem
     * @param subscriptionStatus Subscription status
     * @return SubscriptionItem db item
     */
    private SubscriptionItem toSubscriptionItem(SubscribedChannel subscribeItem, SubscriptionStatus subscriptionStatus) {
        // The creator always comes from this repository, never from the channel, so each row
        // written here matches this instance's identifier-scoped queries.
        return new SubscriptionItem(
                subscribeItem.subscribedItemId(),
                subscribeItem.subscribedItemType(),
                subscribeItem.channelId(),
                subscribeItem.channelKey(),
                subscribeItem.tag(),
                this.identifier,
                subscriptionStatus);

    }

    /**
     * Holds no state, so one shared instance serves every delete() call.
     */
    static final class DeleteAllTask implements Runnable {
        public static final DeleteAllTask INSTANCE = new DeleteAllTask();
        @Override
        public final void run() {
            FavoriteDataBase.Companion.getInstance().subscriptionDao()
                    .deleteAll();
        }
    }

    /**
     * Carries both identifiers into the io task; the fields are final, so the worker sees the
     * values fixed at construction.
     */
    static final class UpdateIdentifierTask implements Runnable {
        final String oldIdentifier;
        final String newIdentifier;


        @Override
        public final void run() {
            FavoriteDataBase.Companion.getInstance().subscriptionDao().updateItemIdentifier(oldIdentifier, newIdentifier);
        }

        UpdateIdentifierTask(String oldIdentifier, String newIdentifier) {
            this.oldIdentifier = oldIdentifier;
            this.newIdentifier = newIdentifier;
        }
    }

    /**
     * Raw Function used by the Flowable map: the untyped apply casts its input to List and returns
     * the same list, changing only its static element type. A non-List input would throw
     * ClassCastException.
     */
    static final class IdentityMapper<T, R> implements Function {
        public static final IdentityMapper INSTANCE = new IdentityMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((List) o);
        }

        public final List<SubscriptionItem> apply(List<SubscriptionItem> it) {
            return it;
        }
    }


}
