/*
 * Talks to the talvedor service for sign registration, sign verification, subscription check,
 * factor creation and factor payment. Each of these five calls builds a request object, serializes
 * it once with Gson and draws a stan. It then signs body, optional ticket and stan through the
 * caller's Signer and posts that same body to a fixed endpoint. The caller's callback is wrapped
 * in a matching ResponseHandler, set up with the shared handler, which parses the reply into its
 * response class. sync is separate: a plain form POST to a caller URL with no signing.
 */
package app.sync;

import android.os.Handler;


import com.google.gson.Gson;
import com.lanravia.coffin.model.data.otp.talvedor.DeviceInfoFactory;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.TalvedorResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.CheckPaymentResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.FactorRequest;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.FactorResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.InAppRequest;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.RegisterSignRequest;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.RegisterSignResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.VerifySignResponse;
import com.lanravia.coffin.services.Helpers;

import flow.model.FlowDescriptor;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import api2.ResponseHandler;

import payment.sdk.TalvedorClient;

import signing.Signer;

/**
 * Client for the talvedor calls. Each call posts a JSON body, sends its signed parameters as
 * request headers rather than form fields, and uses a fresh random stan.
 */
class MtnPaymentApi implements TalvedorClient {

    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;
    /**
     * Called for each register and verify request, so each of those bodies carries freshly created
     * device info.
     */
    private final DeviceInfoFactory deviceInfoFactory;

    MtnPaymentApi(OkHttpClient client, Handler handler, Gson gson, DeviceInfoFactory deviceInfoFactory) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
        this.deviceInfoFactory = deviceInfoFactory;
    }


    @Override
    public void initialize(Signer signer, String callerId, String mtnNumber, RegisterSignCallback callback) {
        RegisterSignRequest signRequest = new RegisterSignRequest.Builder(deviceInfoFactory.create()).mtnNum(mtnNumber).build();

        String body = gson.toJson(signRequest);

        // The same stan string is both signed and sent as a header, so it is created once per call
        // and reused for both.
        String stan = UUID.randomUUID().toString();

        // No ticket here: the signer receives null and no ticket header is sent.
        Request request = buildRequest("https://mobi.parshub.com/ws/mtn/regsign", buildParams(signer, callerId, body, stan, null), body);

        // Fully qualified because the simple name RegisterSignCallback already refers to the
        // callback parameter's type.
        ResponseHandler<RegisterSignResponse> iCallback = new app.talvedor.callback.RegisterSignCallback(callback);
        client.newCall(request).enqueue(iCallback.setup(handler, gson, RegisterSignResponse.class));
    }

    @Override
    public void verify(Signer signer, String callerId, String mtnNumber, String serverToken, String verificationCode, VerifySignCallback callback) {
        // serverToken travels inside the body as the username rather than as a ticket, so it is
        // covered by the signature only through the body.
        RegisterSignRequest signRequest = new RegisterSignRequest.Builder(deviceInfoFactory.create()).mtnNum(mtnNumber).username(serverToken).mtnCode(verificationCode).build();
        String body = gson.toJson(signRequest);

        String stan = UUID.randomUUID().toString();
        Request request = buildRequest("https://mobi.parshub.com/ws/mtn/verifysign", buildParams(signer, callerId, body, stan, null), body);

        ResponseHandler<VerifySignResponse> iCallback = new app.talvedor.callback.VerifySignCallback(callback);
        client.newCall(request).enqueue(iCallback.setup(handler, gson, VerifySignResponse.class));

    }

    @Override
    public void checkPayment(Signer signer, String callerId, String serverToken, String userToken, String sku, CheckPaymentCallback callback) {
        // callerId doubles as the package name, and the type is fixed to "subs".
        InAppRequest checkRequest = new InAppRequest.Builder().packageName(callerId).sku(sku).type("subs").build();

        String body = gson.toJson(checkRequest);
        String stan = UUID.randomUUID().toString();

        // userToken is the ticket here, so it is both signed and sent as the ticket header.
        HashMap<String, String> params = buildParams(signer, callerId, body, stan, userToken);
        Request request = buildRequest("https://mobi.parshub.com/ws/inApp2/query", params, body);

        ResponseHandler<CheckPaymentResponse> iCallback = new app.talvedor.callback.CheckPaymentCallback(callback);
        client.newCall(request).enqueue(iCallback.setup(handler, gson, CheckPaymentResponse.class));
    }

    @Override
    public void makeFactor(Signer signer, String callerId, String serverToken, Long articleId, String payload, FactorCallback callback) {
        FactorRequest factorRequest = new FactorRequest.Builder().articleId(articleId).type("CONTENT").payment("MTN").developerPayload(payload).build();
        String body = gson.toJson(factorRequest);

        String stan = UUID.randomUUID().toString();
        // Unlike checkPayment and finalizePurchase, this call uses serverToken as its ticket.
        Request request = buildRequest("https://mobi.parshub.com/ws/factor/make", buildParams(signer, callerId, body, stan, serverToken), body);

        ResponseHandler<FactorResponse> iCallback = new app.talvedor.callback.FactorCallback(callback);
        client.newCall(request).enqueue(iCallback.setup(handler, gson, FactorResponse.class));
    }

    @Override
    public void finalizePurchase(Signer signer, String callerId, String userToken, Long factorId, TalvedorCallback callback) {
        FactorRequest request1 = new FactorRequest.Builder().factorId(factorId).type("CONTENT").build();
        String body = gson.toJson(request1);

        String stan = UUID.randomUUID().toString();
        Request request = buildRequest("https://mobi.parshub.com/ws/factor/payByMtn", buildParams(signer, callerId, body, stan, userToken), body);

        ResponseHandler<TalvedorResponse> iCallback = new app.talvedor.callback.TalvedorCallback(callback);
        client.newCall(request).enqueue(iCallback.setup(handler, gson, TalvedorResponse.class));
    }

    @Override
    public void sync(String url, Map<String, String> headers, Map<String, String> params, HeaderSyncCallback syncCallback) {
        // No JSON body, stan or signature here; headers and params go through the shared form
        // helper as in the other senders. SyncCallback then treats a non-empty description as
        // failure.
        Request request = Helpers.RequestFactory.createPostFormRequest(url, headers, params);

        ResponseHandler<FlowDescriptor> iCallback = new SyncCallback(syncCallback);
        client.newCall(request).enqueue(iCallback.setup(handler, gson, FlowDescriptor.class));
    }

    // The signature covers the body, the optional ticket and the stan.
    private HashMap<String, String> buildParams(Signer signer, String callId, String body, String stan, String serverToken) {
        HashMap<String, String> params = new HashMap<>();
        // Without a token the ticket key is left out entirely rather than sent empty, while the
        // signer still receives the null.
        if (serverToken != null)
            params.put("ticket", serverToken);
        params.put("stan", stan);
        // The signature is over the exact body string that buildRequest then sends, so the body
        // must not be altered or reserialized after this point.
        params.put("sign", signer.sign(body, serverToken, stan));
        // callerId is sent alongside but is not one of the signer's inputs.
        params.put("callerId", callId);
        return params;
    }

    // Params are sent as request headers; entries with null values are skipped.
    private Request buildRequest(String url, Map<String, String> params, String body) {
        // A null map just yields a request without any of the signed headers.
        if (params == null) params = new HashMap<>();
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(buildBody(body));
        // HashMap iteration order is unspecified, so header order varies between requests.
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getValue() != null)
                builder.addHeader(p.getKey(), p.getValue());
        }
        builder.addHeader("Content-Type", "application/json");
        return builder.build();
    }

    private RequestBody buildBody(String body) {
        // When the media type names no charset, OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8 to the content type.
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    /**
     * A non-static inner class, so each instance holds a reference to its MtnPaymentApi.
     */
    private class SyncCallback extends ResponseHandler<FlowDescriptor> implements Callback {
        private final HeaderSyncCallback listener;

        SyncCallback(HeaderSyncCallback listener) {
            this.listener = listener;
        }

        @Override
        protected void onObject(FlowDescriptor object) {
            // Success is judged by an empty description, not by a flag: null or "" completes with
            // appResponse(), and any text becomes an IllegalStateException carrying it.
            if (Helpers.StringUtils.isNullOrEmpty(object.description()))
                listener.onSyncComplete(object.appResponse());
            else
                listener.onError(new IllegalStateException(object.description()));
        }

        @Override
        protected void onError(Exception exception) {
            listener.onError(exception);
        }
    }
}
