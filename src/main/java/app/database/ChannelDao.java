/*
 * Declares storage for ChannelSubscription records looked up by channel name and status. Callers
 * can insert and delete records, clear them all, or delete by name and type or by a non-matching
 * instance id. They can move a channel between subscribed and pending states, list records by
 * those states, or observe every record through LiveData.
 */
package app.database;

import android.arch.lifecycle.LiveData;

import com.lanravia.medal.database.entity.ChannelSubscription;

import java.util.List;

public interface ChannelDao {

    void insert(ChannelSubscription channel);

    void delete(ChannelSubscription channel);

    void deleteAll();

    void setChannelSubscribed(String channelName, String newStatus);

    void deleteByNameAndType(String channelName, String channelStatus);

    void deleteByNotInstanceIdAndType(String instanceId, String defaultStatus);

    void setChannelPendingSubscribe(String channelName, String newStatus);

    void setChannelPendingUnSubscribe(String channelName, String newStatus);

    ChannelSubscription getChannel(String channelName, String channelStatus);

    List<ChannelSubscription> getAll();

    List<ChannelSubscription> getAllSubscribed();

    List<ChannelSubscription> getAllPendingForUnsubscribe();

    List<ChannelSubscription> getAllPendingForSubscribe();

    LiveData<List<ChannelSubscription>> observable();
}
