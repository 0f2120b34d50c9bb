/*
 * Sends an auth sync as a form POST and reports the outcome to a SyncServiceListener. The caller's
 * params are copied, the credentials are added as JSON, and the response is parsed into
 * AuthResponse by a callback set up with the shared handler. The success flag in that response
 * picks between completion and error.
 */
package app.sync;

import android.os.Handler;

import app.auth.AuthCredentials;

import com.google.gson.Gson;
import com.lanravia.coffin.services.Helpers;

import flow.model.FlowDescriptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import api2.ResponseHandler;

import payment.sdk.SyncService;

public class AuthSender implements SyncService {
    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;

    AuthSender(OkHttpClient client, Handler handler, Gson gson) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
    }

    @Override
    public void sync(String url, AuthCredentials authCredentials, Map<String, String> headers, Map<String, String> params, SyncServiceListener serviceListener) {
        // Copying leaves the caller's map untouched; a caller entry named "auth-user" is
        // overwritten. A null params map fails here with a NullPointerException.
        Map<String, String> params1 = new HashMap<>(params);
        params1.put("auth-user", gson.toJson(authCredentials));
        Request request = Helpers.RequestFactory.createPostFormRequest(url, headers, params1);
        AuthCallback cb = new AuthCallback(serviceListener);
        client.newCall(request).enqueue(cb.setup(handler, gson, AuthResponse.class));
    }

    static class AuthCallback extends ResponseHandler<AuthResponse> {
        private final SyncServiceListener listener;

        AuthCallback(SyncServiceListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onObject(AuthResponse object) {
            // A false flag becomes an IOException carrying the server's description, so the
            // listener receives these failures through the same onError as transport errors.
            if (object.success)
                listener.onSyncComplete(object.appResponse());
            else
                listener.onError(new IOException(object.description()));
        }

        @Override
        protected void onError(Exception exception) {
            listener.onError(exception);
        }
    }

    static class AuthResponse extends FlowDescriptor {
        /**
         * Gson leaves this primitive at false when the field is absent, so a response without it
         * counts as a failure.
         */
        @SerializedName("success")
        private boolean success;
    }
}
