/*
 * Declares a storage contract for subscribed channels: items are written, re-flagged and removed
 * together with a SubscriptionStatus, and read back as SubscriptionItem lists, through a
 * ChannelListCallback, or as a Flowable stream. Many operations come in pairs whose names differ
 * by a Sync suffix, or whose results come back in a different form.
 */
package app.channels;

import app.channels2.ChannelListCallback;
import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionStatus;
import app.favorite.data.SubscriptionItem;

import java.util.List;

import io.reactivex.Flowable;

public interface ChannelStore {

    <T extends SubscribedChannel> void insertSync(List<? extends T> items, SubscriptionStatus subscriptionStatus);

    <T extends SubscribedChannel> void insert(T item, SubscriptionStatus subscriptionStatus);

    <T extends SubscribedChannel> void insert(List<? extends T> items, SubscriptionStatus subscriptionStatus);

    <T extends SubscribedChannel> void updateSubscriptionStatus(T item, SubscriptionStatus subscriptionStatus);

    <T extends SubscribedChannel> void updateSubscriptionStatus(List<? extends T> items, SubscriptionStatus subscriptionStatus);

    <T extends SubscribedChannel> void updateSubscriptionStatusSync(List<? extends T> items, SubscriptionStatus subscriptionStatus);

    void updateIdentifier(String oldIdentifier, String newIdentifier);

    <T extends SubscribedChannel> void deleteSync(List<? extends T> items);

    void delete();

    <T extends SubscribedChannel> void delete(List<? extends T> items);

    void deleteByItemIds(List<String> itemIds);

    void deleteByItemIdsSync(List<String> itemIds);
    /**
     * Filters take a plain String status here, while writes take the SubscriptionStatus type.
     */
    void channelList(String status, ChannelListCallback channelListCallback);

    /**
     * Returns SubscriptionItem values, not the SubscribedChannel values that the Flowable reader
     * emits.
     */
    List<SubscriptionItem> channelListSync(String status);

    void channelListByTag(String tag, ChannelListCallback channelListCallback);

    /**
     * Returns a stream; the overload below takes the same ids but reports through a callback
     * instead.
     */
    Flowable<List<SubscribedChannel>> channelListByIds(List<String> ids);

    void channelListByIds(List<String> ids, ChannelListCallback channelListCallback);
}
