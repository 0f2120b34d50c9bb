/*
 * Declares the operations on stored push payload subscriptions: one insert, a delete of every row,
 * observable lookups filtered by id and type columns, and a synchronous read of all rows.
 */
package app.database;

import android.arch.lifecycle.LiveData;

import app.push3.PushPayload;

import java.util.List;

public interface SubscribeChannelDao {

    void insert(PushPayload channelsList);

    void deleteAll();

    LiveData<PushPayload> getByIdAndActionType(String id, String type);

    LiveData<List<PushPayload>> get(String type);

    LiveData<List<PushPayload>> getBySubsTypeAndSubsActionType(String type, String actionType);

    LiveData<List<PushPayload>> get();

    List<PushPayload> getAll();


}
