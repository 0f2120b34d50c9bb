package com.lorredex.push;

/**
 * Result of a publish (PushServiceManager.publishSafely): success goes to the caller; a failure
 * keeps the message in the offline cache, to be republished on the next connection, and then
 * reaches the caller.
 */
final class PublishCallback implements Callback<Boolean> {

    final PushServiceManager manager;
    final Callback<Boolean> callback;
    final boolean retained;
    final String topic;
    final String data;
    final boolean atLeastOnce;

    PublishCallback(PushServiceManager manager, Callback<Boolean> callback, boolean retained,
                    String topic, String data, boolean atLeastOnce) {
        this.manager = manager;
        this.callback = callback;
        this.retained = retained;
        this.topic = topic;
        this.data = data;
        this.atLeastOnce = atLeastOnce;
    }

    @Override
    public void onSuccess(Boolean value) {
        if (callback != null) callback.onSuccess(value);
    }

    @Override
    public void onFailure(Throwable error) {
        manager.storeOfflineMessage(topic, data, retained);
        if (callback != null) callback.onFailure(error);
    }
}
