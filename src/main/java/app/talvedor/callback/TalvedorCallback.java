/*
 * Adapts the shared response handling to TalvedorClient.TalvedorCallback for the base
 * TalvedorResponse type: error code 0 goes to onResponse, and any failure, including a nonzero
 * code, goes to onError.
 */
package app.talvedor.callback;

import com.lanravia.coffin.model.data.otp.talvedor.vendor.TalvedorResponse;

import payment.sdk.TalvedorClient;

public class TalvedorCallback extends TalvedorResponseHandler<TalvedorResponse> {

    private final TalvedorClient.TalvedorCallback listener;

    public TalvedorCallback(TalvedorClient.TalvedorCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onMtnResponse(TalvedorResponse response) {
        listener.onResponse(response);
    }

    @Override
    protected void onError(Exception err) {
        listener.onError(err);
    }
}
