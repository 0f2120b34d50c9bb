/*
 * Hands an MPL init result to an MplInitListener: info is delivered through onMplInitiateResult,
 * and a response without it, like any error, reaches MplInitializeFailed.
 */
package app.mpl;

import app.payment.PaymentError;

import payment.sdk.MplClient.MplInitListener;

import api2.ResponseHandler;

public class MplInitObserver extends ResponseHandler<PaymentError> {
    private final MplInitListener callback;

    public MplInitObserver(MplInitListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onObject(PaymentError mpl) {
        // A null mplInfo counts as failure, with description as the exception message.
        if (mpl.mplInfo() == null)
            onError(new IllegalStateException(mpl.description()));
        else
            callback.onMplInitiateResult(mpl.mplInfo());
    }


    @Override
    protected void onError(Exception e) {
        callback.MplInitializeFailed(e);
    }
}
