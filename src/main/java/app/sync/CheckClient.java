package app.sync;

import android.os.Handler;

import com.google.gson.Gson;

import java.util.Map;

import app.league.flow.FlowBundle;
import flow.config.WebServiceConfiguration;
import payment.sdk.PaymentChecker;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

class CheckClient implements PaymentChecker {
    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;
    private final WebServiceConfiguration config;

    CheckClient(OkHttpClient client, Handler handler, Gson gson, WebServiceConfiguration config) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
        this.config = config;
    }

    @Override
    public void check(String userId, int userType, Map<String, String> attrs, PaymentCheckListener pcl) {
        if (pcl == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        client.newCall(buildRequest(userId, userType, attrs)).
                enqueue(
                        new api2.CheckResultHandler(pcl).setup(handler, gson, FlowBundle.class)
                );
    }

    private Request buildRequest(String userId, int userType, Map<String, String> attributes) {
        Request.Builder rb = new Request.Builder();
        rb.url(config.getUrl());
        addExtraHeaders(rb);
        rb.post(buildFormBody(userId, userType, attributes));
        return rb.build();
    }

    private void addExtraHeaders(Request.Builder rb) {
        Map<String, String> headers = config.getExtraHeaders();
        for (Map.Entry<String, String> kv : headers.entrySet()) {
            if (kv.getValue() == null) continue;
            rb.addHeader(kv.getKey(), kv.getValue());
        }
    }

    private RequestBody buildFormBody(String userId, int userType, Map<String, String> attributes) {
        FormBody.Builder fb = new FormBody.Builder();

        Map<String, String> params = config.getExtraParameters();
        for (Map.Entry<String, String> kv : params.entrySet()) {
            if (kv.getValue() == null) continue;
            fb.add(kv.getKey(), kv.getValue());
        }

        fb.add("user-id", userId);
        fb.add("user-type", String.valueOf(userType));

        // each user attribute is sent under a prefixed key
        for (Map.Entry<String, String> kv : attributes.entrySet()) {
            fb.add("user-attr_" + kv.getKey(), kv.getValue());
        }

        return fb.build();
    }
}
