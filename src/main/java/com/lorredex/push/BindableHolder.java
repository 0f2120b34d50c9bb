package com.lorredex.push;

/**
 * Default callback of an installation update: reports the outcome on the client's event bus,
 * where EventSyncManager clears the event data that went with it or keeps it for a retry.
 */
final class BindableHolder implements Callback<ResponseData.MessageRecord> {

    final AdpPushClient client;

    BindableHolder(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(ResponseData.MessageRecord record) {
        client.eventBus.post(ChabokEvent2.InstallationSuccessfullySent);
    }

    @Override
    public void onFailure(Throwable error) {
        PushLogger.e(AdpPushClient.TAG, "Installation update failed", error);
        client.eventBus.post(ChabokEvent2.FailInstallationReq);
    }
}
