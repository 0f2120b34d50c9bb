package com.lorredex.push;

/**
 * Result of a login with a user hash: passes the registration's outcome to the caller's callback.
 */
final class VoteType implements Callback<String> {

    final AdpPushClient client;
    final Callback callback;

    VoteType(AdpPushClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String userId) {
        if (callback != null) callback.onSuccess(userId);
    }

    @Override
    public void onFailure(Throwable error) {
        PushLogger.e(AdpPushClient.TAG, "Login with user hash failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
