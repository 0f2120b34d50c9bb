/*
 * Declares the Room data-access contract for subscriptions_table, whose rows link a subscribed
 * item (id plus type) to a channel and carry a tag, a SubscriptionStatus and the creator
 * identifier that owns the row. Every @Query statement except deleteAll() filters on
 * creatorIdentifier, so rows of several creators can share the table. Reads come back as plain
 * lists for blocking callers or as a Flowable that Room emits again whenever the table changes.
 * The nested SubscriptionDaoHelper builds bulk operations by looping over the single-row
 * statements, and its identifier migration depends on running a delete before a rename.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room;

import app.channels2.SubscriptionStatus;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import app.channels2.SubscribedChannel;

import app.favorite.data.SubscriptionItem;

/**
 * Subscription Dao
 */
@Dao
public interface SubscriptionDao {

    /**
     * Returns the creator's rows in any of the given statuses, across all items, sorted by item
     * id; Room expands the array into the IN list, so passing {SUB, PENDING_SUB} matches both.
     */
    @Query("SELECT * from subscriptions_table " +
            "WHERE subscriptionStatus IN (:subscriptionStatus) AND creatorIdentifier=:creatorIdentifier ORDER BY subscribedItemId")
    List<SubscriptionItem> findBySubscriptionStatus(@NonNull SubscriptionStatus[] subscriptionStatus, @NonNull String creatorIdentifier);

    /**
     * Like the overload above but limited to the listed item ids; a row is returned only when its
     * id, its status and its creator all match.
     */
    @Query("SELECT * from subscriptions_table " +
            "WHERE subscribedItemId IN (:listOfId) AND subscriptionStatus IN (:subscriptionStatus) AND creatorIdentifier=:creatorIdentifier " +
            "ORDER BY subscribedItemId")
    List<SubscriptionItem> findBySubscriptionStatus(List<String> listOfId, @NonNull SubscriptionStatus[] subscriptionStatus,
                                                    @NonNull String creatorIdentifier);

    /**
     * Despite the shared name, this applies no status filter: rows of the listed ids come back
     * whatever their status, and channelListByIds with a callback depends on that.
     */
    @Query("SELECT * from subscriptions_table " +
            "WHERE subscribedItemId IN (:listOfId) AND creatorIdentifier=:creatorIdentifier " +
            "ORDER BY subscribedItemId")
    List<SubscriptionItem> findBySubscriptionStatus(List<String> listOfId,
                                                               @NonNull String creatorIdentifier);

    /**
     * Observable form of the id-and-status lookup: Room emits the current result on subscription
     * and emits again after each write to subscriptions_table, so subscribers see inserts, status
     * changes and deletes without re-querying.
     */
    @Query("SELECT * from subscriptions_table " +
            "WHERE subscribedItemId IN (:listOfId) " +
            "AND subscriptionStatus IN (:subscriptionStatus) AND creatorIdentifier=:creatorIdentifier " +
            "ORDER BY subscribedItemId")
    Flowable<List<SubscriptionItem>> findSubscribeItemByIdAndStatus(List<String> listOfId,
                                                                         @NonNull SubscriptionStatus[] subscriptionStatus,
                                                                          @NonNull String creatorIdentifier);


    /**
     * Narrows by item type as well as id, status and creator; the ids are passed as an array
     * rather than a list, and Room binds both forms the same way.
     */
    @Query("SELECT * FROM subscriptions_table " +
            "WHERE subscribedItemId IN (:subscribedItemIds) AND " +
            "subscribedItemType=:subscribedItemType " +
            "AND subscriptionStatus IN (:subscriptionStatus) " +
            "AND creatorIdentifier=:creatorIdentifier " +
            "ORDER BY subscribedItemId")
    List<SubscriptionItem> findBySubscriptionStatus(String[] subscribedItemIds,
                                                    String subscribedItemType,
                                                    SubscriptionStatus[] subscriptionStatus,
                                                    @NonNull String creatorIdentifier);

    /**
     * Finds rows by their tag column; creatorIdentifier is bound as a single-value IN list, which
     * behaves as equality. With no ORDER BY, the order of rows is left to SQLite.
     */
    @Query("SELECT * FROM subscriptions_table WHERE " +
            "tag=:sportCode AND subscriptionStatus IN (:subscriptionStatus) " +
            "AND creatorIdentifier IN (:creatorIdentifier) "
    )
    List<SubscriptionItem> findSubscriptionItemByTag(String sportCode,
                                                                        SubscriptionStatus[] subscriptionStatus,
                                                                        @NonNull String creatorIdentifier);

    /**
     * Returns every channel row of one item (id plus type) for the creator, in all statuses;
     * ordering by an id that is already fixed leaves the order among those rows unspecified.
     */
    @Query("SELECT * from subscriptions_table " +
            "WHERE subscribedItemId=:subscribedItemId AND subscribedItemType=:subscribedItemType " +
            "AND creatorIdentifier=:creatorIdentifier ORDER BY subscribedItemId")
    List<SubscriptionItem> listOfAll(String subscribedItemId, String subscribedItemType,
                                      @NonNull String creatorIdentifier);

    /**
     * Streams all of the creator's rows with the newest subTime first, emitting again after each
     * table change.
     */
    @Query("SELECT * from subscriptions_table WHERE creatorIdentifier=:creatorIdentifier ORDER BY subTime DESC")
    Flowable<List<SubscriptionItem>> listOfAll(@NonNull String creatorIdentifier);

    /**
     * With REPLACE, a row that collides with an existing one on the primary key or a unique index
     * replaces it instead of failing, so inserting the same key twice leaves one row carrying the
     * latest values.
     */
    @Insert(
            onConflict = OnConflictStrategy.REPLACE
    )
    void insert(SubscriptionItem subscriptionItem);


    /**
     * Bulk status transition for one creator: every row currently in currentStatus moves to
     * subscriptionStatus. For example, (PENDING_SUB, SUB) confirms all pending rows at once, and
     * rows in other statuses are untouched.
     */
    @Query("UPDATE subscriptions_table SET subscriptionStatus=:subscriptionStatus WHERE subscriptionStatus=:currentStatus AND creatorIdentifier=:creatorIdentifier")
    void updateChannelStatus(SubscriptionStatus currentStatus,
                             SubscriptionStatus subscriptionStatus,
                             String creatorIdentifier);

    /**
     * Reassigns all rows owned by oldIdentifier to newIdentifier; rows already under newIdentifier
     * are left in place, which is why the helper's updateItemIdentifier removes them first.
     */
    @Query("UPDATE subscriptions_table SET creatorIdentifier=:newIdentifier " +
            "WHERE creatorIdentifier=:oldIdentifier")
    void updateIdentifier(String oldIdentifier,
                             String newIdentifier);


    /**
     * Empties the table for every creator, unlike the creator-scoped deletes.
     */
    @Query("DELETE FROM subscriptions_table")
    void deleteAll();

    /**
     * Removes the one channel row that matches item id, item type and channel id for the creator;
     * other channels of the same item remain.
     */
    @Query("DELETE FROM subscriptions_table WHERE subscribedItemId =:subscribedItemId " +
            "AND subscribedItemType=:subscribedItemType AND channelId =:channelId " +
            "AND creatorIdentifier IN (:creatorIdentifier)")
    void deleteByIds(String subscribedItemId, String subscribedItemType, String channelId, String creatorIdentifier);


    /**
     * Drops the creator's rows for the listed channel ids, whichever item they belong to.
     */
    @Query("DELETE FROM subscriptions_table WHERE " +
            "channelId IN (:channelIds) " +
            "AND creatorIdentifier=:creatorIdentifier")
    void deleteAll(List<String> channelIds, String creatorIdentifier);


    /**
     * Sets the status of exactly one channel row, identified by item id, type and channel id.
     */
    @Query("UPDATE subscriptions_table SET subscriptionStatus=:subscriptionStatus " +
            "WHERE subscribedItemId =:subscribedItemId " +
            "AND subscribedItemType=:subscribedItemType AND channelId =:channelId " +
            "AND creatorIdentifier=:creatorIdentifier")
    void updateChannelStatus(String subscribedItemId, String subscribedItemType, String channelId,
                             SubscriptionStatus subscriptionStatus, String creatorIdentifier);

    /**
     * Without a channel id, this updates every channel row of the item at once; for example, an
     * item with channels c1 and c2 has both rows moved to the new status.
     */
    @Query("UPDATE subscriptions_table SET subscriptionStatus=:subscriptionStatus " +
            "WHERE subscribedItemId =:subscribedItemId " +
            "AND subscribedItemType=:subscribedItemType " +
            "AND creatorIdentifier=:creatorIdentifier")
    void updateChannelStatus(String subscribedItemId, String subscribedItemType,
                             SubscriptionStatus subscriptionStatus, String creatorIdentifier);

    /**
     * Deletes all rows of the listed item ids for the creator, whatever their type, channel or
     * status.
     */
    @Query("DELETE FROM subscriptions_table WHERE subscribedItemId IN (:listOfId) " +
            "AND creatorIdentifier=:creatorIdentifier")
    void deleteByIds(@NonNull List<String> listOfId, @NonNull String creatorIdentifier);

    /**
     * Type-restricted variant: rows of a listed id that are stored under another type are kept.
     */
    @Query("DELETE FROM subscriptions_table WHERE subscribedItemId IN (:listOfId) " +
            "AND subscribedItemType=:subscribedItemType " +
            "AND creatorIdentifier=:creatorIdentifier")
    void deleteByIds(@NonNull List<String> listOfId, @NonNull String subscribedItemType,
                     @NonNull String creatorIdentifier);

    /**
     * Bulk operations assembled from the single-row DAO statements. Each loop issues one statement
     * per element and opens no transaction of its own, so an exception partway leaves the earlier
     * elements applied.
     */
    final class SubscriptionDaoHelper{
        public static void insert(SubscriptionDao subscriptionDao, List<SubscriptionItem> channels) {
            for (SubscriptionItem value : channels) {
                subscriptionDao.insert(value);
            }
        }

        /**
         * Only each item's id and type are read, and its own status and channel id are ignored.
         * The channel-less updateChannelStatus overload then writes the given status to every
         * channel row of that item.
         */
        public static void updateChannelStatus(SubscriptionDao subscriptionDao,
                                               List<SubscriptionItem> listOfId,
                                               SubscriptionStatus status,
                                               String creatorIdentifier) {
            for (SubscriptionItem subData : listOfId) {
                subscriptionDao.updateChannelStatus(subData.getSubscribedItemId(),
                        subData.getSubscribedItemType(),
                        status,
                        creatorIdentifier);
            }
        }

        /**
         * Deletes at most one row per channel, matched on item id, type and channel id; a channel
         * with no matching row changes nothing.
         */
        public static void delete(SubscriptionDao subscriptionDao,
                                  List<? extends SubscribedChannel> channels,
                                  String creatorIdentifier){
            for (SubscribedChannel subData : channels) {
                subscriptionDao.deleteByIds(subData.subscribedItemId(),
                        subData.subscribedItemType(),
                        subData.channelId(),
                        creatorIdentifier);
            }
        }

        public static void updateItemIdentifier(SubscriptionDao subscriptionDao,
                                                String oldIdentifier,
                                                String newIdentifier) {
            Log.i("Mdl", "subscription updateItemCreator old: " + oldIdentifier + "  new " + newIdentifier);
            // This delete must run before the rename. It removes every row not owned by
            // oldIdentifier, including any already under newIdentifier, so afterwards the table
            // holds only the migrated rows. If the rename ran first, this delete would also remove
            // the rows just moved to newIdentifier.
            subscriptionDao.keepThisIdentifierAndDeleteAnother(oldIdentifier);
            subscriptionDao.updateIdentifier(oldIdentifier, newIdentifier);
        }

        /**
         * Replaces the creator's rows for one item id and type with the given channels, each
         * inserted as PENDING_SUB. The delete goes through the FavoriteDataBase singleton's DAO,
         * while the inserts go through the one passed in. Each new row takes its id and type from
         * its channel, not from the arguments. So id "A" with channels of item A swaps A's channel
         * set, but a channel of another item is added without removing that item's existing rows.
         */
        public static void updateChannel(SubscriptionDao subscriptionDao,
                                         String id,
                                         String type,
                                         List<? extends SubscribedChannel> channels,
                                         @NonNull String creatorIdentifier) {
            FavoriteDataBase.Companion.getInstance().subscriptionDao().deleteByIds(CollectionsKt.arrayListOf(id), type, creatorIdentifier);
            for (SubscribedChannel subScribedChannel : channels) {
                subscriptionDao.insert(new SubscriptionItem(subScribedChannel.subscribedItemId(),
                        subScribedChannel.subscribedItemType(),
                        subScribedChannel.channelId(),
                        subScribedChannel.channelKey(),
                        subScribedChannel.tag(),
                        creatorIdentifier,
                        SubscriptionStatus.PENDING_SUB));
            }
        }
    }

    /**
     * Deletes every row whose creator identifier is not the given one.
     * @param oldIdentifier identifier whose rows are kept
     */
    @Query("DELETE FROM subscriptions_table WHERE " +
            "creatorIdentifier NOT IN (:oldIdentifier)")
    void keepThisIdentifierAndDeleteAnother(String oldIdentifier);

    void updateItemIdentifier(String oldIdentifier,  String newIdentifier);

    void insert(List<SubscriptionItem> channels);

    void updateChannel(String id,
                       String type,
                       List<? extends SubscribedChannel> channels,
                       @NonNull String creatorIdentifier);

    void updateChannelStatus(List<SubscriptionItem> listOfId,
                             SubscriptionStatus status,
                             String creatorIdentifier);

    void delete(List<? extends SubscribedChannel> channels, String creatorIdentifier);


    Single<List<SubscriptionItem>> all();

}
