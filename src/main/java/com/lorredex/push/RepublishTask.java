package com.lorredex.push;

/** Result of republishing a message stored while offline: only logged (the cache was emptied). */
final class RepublishTask implements Callback<Boolean> {

    final PushServiceManager manager;

    RepublishTask(PushServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Boolean value) {
        PushLogger.d(PushServiceManager.TAG, "Offline message republished");
    }

    @Override
    public void onFailure(Throwable error) {
        PushLogger.e(PushServiceManager.TAG, "Offline message republish failed", error);
    }
}
