package com.lorredex.push;

/**
 * Result of publishing an emitted event on the push connection: only logged, since an event that
 * could not go out live is kept and sent later (EventSyncManager).
 */
final class ProfileImpl implements Callback<Boolean> {

    final PushServiceManager manager;

    ProfileImpl(PushServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Boolean published) {
        PushLogger.d(PushServiceManager.TAG, "Event published: " + published);
    }

    @Override
    public void onFailure(Throwable error) {
        PushLogger.e(PushServiceManager.TAG, "Event publish failed", error);
    }
}
