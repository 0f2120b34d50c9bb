/*
 * Adapts the shared response handling to TalvedorClient.FactorCallback: a FactorResponse with
 * error code 0 goes to onResponse, and any failure, including a nonzero code, goes to onError.
 */
package app.talvedor.callback;

import com.lanravia.coffin.model.data.otp.talvedor.vendor.FactorResponse;

import payment.sdk.TalvedorClient;

public class FactorCallback extends TalvedorResponseHandler<FactorResponse> {

    private final TalvedorClient.FactorCallback listener;

    public FactorCallback(TalvedorClient.FactorCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onMtnResponse(FactorResponse response) {
        listener.onResponse(response);
    }

    @Override
    protected void onError(Exception err) {
        listener.onError(err);
    }
}
