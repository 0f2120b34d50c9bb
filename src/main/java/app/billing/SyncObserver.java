/*
 * Reports a SyncResult to an IabSyncListener, passing appResponse to onSyncSuccessful on success
 * and sending failures and errors to onSyncFailed.
 */
package app.billing;

import billing.SyncResult;

import payment.sdk.IabIoVerifier.IabSyncListener;

import api2.ResponseHandler;

public class SyncObserver extends ResponseHandler<SyncResult> {

    private final IabSyncListener callback;

    public SyncObserver(IabSyncListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onObject(SyncResult response) {
        // Failures go through onError, wrapping the description in a RuntimeException.
        if (response.success())
            callback.onSyncSuccessful(response.appResponse());
        else
            onError(new RuntimeException(response.description()));
    }

    @Override
    protected void onError(Exception e) {
        callback.onSyncFailed(e);
    }
}
