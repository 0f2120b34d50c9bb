package sepmpl;

import api2.ResponseHandler;
import payment.PaymentResult;
import payment.sdk.SepMplClient.SepMplSyncListener;

/**
 * Reports a SEP MPL sync reply: on success the app response (empty when missing) goes to
 * onSyncComplete; otherwise the server's description is reported as the failure.
 */
public class SyncResponseHandler extends ResponseHandler<PaymentResult> {

    private final SepMplSyncListener listener;

    public SyncResponseHandler(SepMplSyncListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onObject(PaymentResult result) {
        if (result.success()) {
            listener.onSyncComplete(result.appResponse() == null ? "" : result.appResponse());
        } else {
            listener.onSyncFailed(new IllegalStateException(result.description()));
        }
    }

    @Override
    protected void onError(Exception error) {
        listener.onSyncFailed(error);
    }
}
