/*
 * Adapts the shared response handling to TalvedorClient.RegisterSignCallback: a
 * RegisterSignResponse with error code 0 goes to onResponse, and any failure, including a nonzero
 * code, goes to onError.
 */
package app.talvedor.callback;

import com.lanravia.coffin.model.data.otp.talvedor.vendor.RegisterSignResponse;

import payment.sdk.TalvedorClient;

public class RegisterSignCallback extends TalvedorResponseHandler<RegisterSignResponse> {

    private final TalvedorClient.RegisterSignCallback listener;

    public RegisterSignCallback(TalvedorClient.RegisterSignCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onMtnResponse(RegisterSignResponse response) {
        listener.onResponse(response);
    }

    @Override
    protected void onError(Exception err) {
        listener.onError(err);
    }
}
