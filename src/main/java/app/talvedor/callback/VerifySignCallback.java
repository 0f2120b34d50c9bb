/*
 * Adapts the shared response handling to TalvedorClient.VerifySignCallback: a VerifySignResponse
 * with error code 0 goes to onResponse, and any failure, including a nonzero code, goes to
 * onError.
 */
package app.talvedor.callback;

import com.lanravia.coffin.model.data.otp.talvedor.vendor.VerifySignResponse;

import payment.sdk.TalvedorClient;

public class VerifySignCallback extends TalvedorResponseHandler<VerifySignResponse> {

    private final TalvedorClient.VerifySignCallback listener;

    public VerifySignCallback(TalvedorClient.VerifySignCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onMtnResponse(VerifySignResponse response) {
        listener.onResponse(response);
    }

    @Override
    protected void onError(Exception err) {
        listener.onError(err);
    }
}
