/*
 * Posts OTP initiate and verify requests as forms. initialize sends the caller's data unchanged
 * and parses an OtpFlowInfoHolder. verify adds the entered code, posts to the verify URL from the
 * config and parses a VerificationState.
 */
package app.sync;

import android.os.Handler;

import com.google.gson.Gson;
import com.lanravia.coffin.services.Helpers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Map;

import verification2.OtpInitiateCallback;
import verification2.VerificationCallback;

import payment.sdk.OtpVerifier;

import verification.OtpFlowInfoHolder;
import verification.VerificationConfig;
import verification3.VerificationState;

public class OtpApi implements OtpVerifier {


    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;

    OtpApi(OkHttpClient client, Handler handler, Gson gson) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
    }


    @Override
    public void initialize(String url, Map<String, String> headers, Map<String, String> params, OtpInitListener otpInitListener) {
        Request request = Helpers.RequestFactory.createPostFormRequest(url, headers, params);
        OtpInitiateCallback cb = new OtpInitiateCallback(otpInitListener);
        client.newCall(request).enqueue(cb.setup(handler, gson, OtpFlowInfoHolder.class));
    }

    @Override
    public void verify(String otpCode, VerificationConfig config, Map<String, String> headers, Map<String, String> params, OtpVerifyListener verifyListener) {
        params = (params == null) ? new HashMap<String, String>() : params;
        // A non-null params map is not copied, so the caller's map keeps the "otp-code" entry
        // afterwards and any earlier value under that key is replaced.
        params.put("otp-code", otpCode);

        // The URL comes from the config, not from the caller's arguments.
        Request request = Helpers.RequestFactory.createPostFormRequest(config.getVerifyUrl(), headers, params);
        VerificationCallback cb = new VerificationCallback(verifyListener);
        client.newCall(request).enqueue(cb.setup(handler, gson, VerificationState.class));
    }
}
