package sepmpl;

import api2.ResponseHandler;
import payment.PaymentResponse;
import payment.sdk.SepMplClient.SepMplInitListener;

/**
 * Passes the merchant details of a SEP MPL init reply to the listener. A reply that is not
 * successful or carries no mpl_info is reported as an error with the server's description.
 */
public class InitResponseHandler extends ResponseHandler<PaymentResponse> {

    private final SepMplInitListener listener;

    public InitResponseHandler(SepMplInitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onObject(PaymentResponse response) {
        if (!response.success() || response.mplInfo() == null) {
            onError(new IllegalStateException(response.description()));
        } else {
            listener.onInitComplete(response.mplInfo());
        }
    }

    @Override
    protected void onError(Exception error) {
        listener.onInitError(error);
    }
}
