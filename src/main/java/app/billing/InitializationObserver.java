/*
 * Passes a billing response on to an IabInitListener: success delivers info to
 * onInitializationComplete; failures and errors reach onInitializationFailed.
 */
package app.billing;

import billing.BillingResponse;

import payment.sdk.IabIoVerifier.IabInitListener;

import api2.ResponseHandler;

public class InitializationObserver extends ResponseHandler<BillingResponse> {

    private final IabInitListener callback;

    public InitializationObserver(IabInitListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onObject(BillingResponse response) {
        // A failed response is wrapped in a RuntimeException carrying its message and sent to the
        // callback directly, not through onError.
        if (response.success())
            callback.onInitializationComplete(response.info());
        else
            callback.onInitializationFailed(new RuntimeException(response.message()));
    }

    @Override
    protected void onError(Exception e) {
        callback.onInitializationFailed(e);
    }
}
