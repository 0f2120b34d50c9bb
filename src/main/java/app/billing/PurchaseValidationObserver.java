/*
 * Turns a SyncResult into an IabPurchaseListener verdict: a successful result is passed whole to
 * onPurchaseIsValid, anything else ends in onPurchaseIsInvalid.
 */
package app.billing;

import billing.SyncResult;

import payment.sdk.IabIoVerifier.IabPurchaseListener;

import api2.ResponseHandler;

public class PurchaseValidationObserver extends ResponseHandler<SyncResult> {

    private final IabPurchaseListener callback;

    public PurchaseValidationObserver(IabPurchaseListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onObject(SyncResult response) {
        // A failed result is routed through onError with its description, so both failure paths
        // share one exit.
        if (response.success())
            callback.onPurchaseIsValid(response);
        else
            onError(new RuntimeException(response.description()));
    }

    @Override
    protected void onError(Exception e) {
        callback.onPurchaseIsInvalid(e);
    }
}
