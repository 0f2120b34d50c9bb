package com.lorredex.push;

/** Result of answering an "echo" push command: only logged. */
final class EchoCallback implements Callback<Boolean> {

    final PushServiceManager manager;

    EchoCallback(PushServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Boolean value) {
        PushLogger.d(PushServiceManager.TAG, "Echo command answered");
    }

    @Override
    public void onFailure(Throwable error) {
        PushLogger.e(PushServiceManager.TAG, "Echo command answer failed", error);
    }
}
