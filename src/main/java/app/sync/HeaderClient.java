package app.sync;

import com.google.gson.annotations.SerializedName;

import android.os.Handler;

import com.google.gson.Gson;

import java.io.IOException;

import payment.sdk.HeaderResolver;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HeaderClient implements HeaderResolver {
    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;

    HeaderClient(OkHttpClient client, Handler handler, Gson gson) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
    }

    @Override
    public void get(HeaderListener listener) {
        client.newCall(
                new Request.Builder()
                        .get()
                        .url("http://api.example/header/lookup.php")
                        .build()
        ).enqueue(new HeaderCallback(listener));
    }

    private class HeaderCallback implements Callback {
        private final HeaderListener listener;

        HeaderCallback(HeaderListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onHeaderFailed(e);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                ResponseBody body = response.body();
                if (body == null) {
                    throw new Exception("empty body");
                }
                String json = body.string();
                body.close();

                final HeaderResponse header = gson.fromJson(json, HeaderResponse.class);
                if (header == null) {
                    throw new Exception("failed to parse response");
                }

                // listener callbacks are delivered through the handler
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (header.succeeded) {
                            listener.onHeaderResolved(header.operatorName, header.msisdn);
                        } else {
                            listener.onHeaderEmpty();
                        }
                    }
                });
            } catch (Exception e) {
                onFailure(call, new IOException(e));
            }
        }
    }

    static class HeaderResponse {
        @SerializedName("operator")
        String operatorName;

        @SerializedName("success")
        boolean succeeded;

        @SerializedName("msisdn")
        String msisdn;
    }
}
