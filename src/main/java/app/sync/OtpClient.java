package app.sync;

import android.os.Handler;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import verification3.InitiateVerificationResponse;
import verification3.VerificationResponse;
import verification3.VerificationState;
import payment.sdk.TpayClient;
import okhttp3.OkHttpClient;

import static com.lanravia.coffin.services.Helpers.RequestFactory.createPostFormRequest;

public class OtpClient implements TpayClient {
    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;

    public OtpClient(OkHttpClient client, Handler handler, Gson gson) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
    }

    @Override
    public void initiate(InitiateVerificationResponse iv, TpayInitListener listener) {
        client.newCall(
                createPostFormRequest(iv.initiateUrl(), iv.getPostHeaders(), iv.getPostParameters())
        ).enqueue(new InitCallback(listener).setup(handler, gson, VerificationResponse.class));
    }

    @Override
    public void resendVerificationCode(InitiateVerificationResponse iv, TpayInitListener listener) {
        client.newCall(
                createPostFormRequest(iv.resendCodeUrl(), iv.getPostHeaders(), iv.getPostParameters())
        ).enqueue(new ResendCallback(listener).setup(handler, gson, VerificationResponse.class));
    }

    @Override
    public void sendOtpCode(InitiateVerificationResponse iv, String otpUrl, String otpCode, TpayVerifyListener listener) {
        // the initiation parameters are sent again, together with the entered code
        Map<String, String> map = iv.getPostParameters();
        if (map == null) map = new HashMap<>();
        map.put("otp-code", otpCode);
        client.newCall(
                createPostFormRequest(otpUrl, iv.getPostHeaders(), map)
        ).enqueue(new VerifyCallback(listener).setup(handler, gson, VerificationState.class));
    }

    public static class InitCallback extends api2.ResponseHandler<VerificationResponse> {
        private final TpayInitListener listener;

        InitCallback(TpayInitListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onObject(VerificationResponse or) {
            listener.onInitResponse(or);
        }

        @Override
        protected void onError(Exception e) {
            listener.onInitFailed(e);
        }
    }

    public static class VerifyCallback extends api2.ResponseHandler<VerificationState> {
        private final TpayVerifyListener listener;

        VerifyCallback(TpayVerifyListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onObject(VerificationState or) {
            listener.onVerifyResponse(or);
        }

        @Override
        protected void onError(Exception e) {
            listener.onVerifyFailed(e);
        }
    }

    public static class ResendCallback extends api2.ResponseHandler<VerificationResponse> {
        private final TpayInitListener listener;

        ResendCallback(TpayInitListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onObject(VerificationResponse or) {
            listener.onInitResponse(or);
        }

        @Override
        protected void onError(Exception e) {
            listener.onInitFailed(e);
        }
    }
}
