package com.lorredex.push;

import network.ApiRequest;

/**
 * Result of verifying the user's code (repository "verification", method verifyCode): the
 * server's reply text goes to the callback on success, the error on failure.
 */
final class ParticipantData implements ApiRequest.ResultListener {

    final AdpPushClient client;
    final Callback callback;

    ParticipantData(AdpPushClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String result) {
        PushLogger.d(AdpPushClient.TAG, "User code verified");
        if (callback != null) callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable throwable) {
        PushLogger.e(AdpPushClient.TAG, "User code verification failed", throwable);
        if (callback != null) callback.onFailure(throwable);
    }
}
