package app.channels2;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Reads and changes the channels subscribed for items, looked up by item id or by tag. Methods
 * taking a callback report through it; the others return their result directly or through an Flowable
 * wrapper.
 */
public interface SubscriptionIO {

    void channelListByItemId(String id, ChannelListCallback callback);

    void channelListByTag(String tag, ChannelListCallback callback);

    void unsubscribeByItemIds(List<String> ids, SubscriptionCallback callback);

    void unsubscribeByItemIdsSync(List<String> ids);

    <T extends SubscribedChannel> void subscribe(T channel, SubscriptionCallback callback);

    <T extends SubscribedChannel> void subscribe(List<? extends T> channels, SubscriptionCallback callback);

    <T extends SubscribedChannel> void updateChannels(String itemId, List<? extends T> channels, SubscriptionCallback callback);

    <T extends SubscribedChannel> void unsubscribe(T t, SubscriptionCallback callback);

    <T extends SubscribedChannel> void unsubscribeSync(List<? extends T> channels, SubscriptionCallback callback);

    <T extends SubscribedChannel> void unsubscribe(List<? extends T> channels, SubscriptionCallback callback);

    List<SubscribedChannel> channelListSync(String itemId);

    Flowable<List<SubscribedChannel>> channelList(List<String> itemIds);

    Flowable<List<SubscribedChannel>> channelListBuItemId(String id);
}
