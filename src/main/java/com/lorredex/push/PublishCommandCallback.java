/*
 * Logs the outcome of publishing a command message, a debug line on success and an error with the
 * throwable on failure, and does nothing else.
 */
package com.lorredex.push;

final class PublishCommandCallback implements Callback<Boolean> {
    final PushServiceManager client;

    PublishCommandCallback(PushServiceManager client) {
        this.client = client;
    }

    @Override
    public void onSuccess(Boolean value) {
        PushLogger.d(PushServiceManager.TAG, "Command msg published");
    }

    @Override
    public void onFailure(Throwable error) {
        PushLogger.e(PushServiceManager.TAG, "Command msg error " , error);
    }
}
