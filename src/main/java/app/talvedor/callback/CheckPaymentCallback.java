/*
 * Adapts the shared response handling to TalvedorClient.CheckPaymentCallback: a
 * CheckPaymentResponse with error code 0 goes to onResponse, and any failure, including a nonzero
 * code, goes to onError.
 */
package app.talvedor.callback;

import com.lanravia.coffin.model.data.otp.talvedor.vendor.CheckPaymentResponse;

import payment.sdk.TalvedorClient;

public class CheckPaymentCallback extends TalvedorResponseHandler<CheckPaymentResponse> {

    private final TalvedorClient.CheckPaymentCallback listener;

    public CheckPaymentCallback(TalvedorClient.CheckPaymentCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onMtnResponse(CheckPaymentResponse response) {
        listener.onResponse(response);
    }

    @Override
    protected void onError(Exception err) {
        listener.onError(err);
    }
}
