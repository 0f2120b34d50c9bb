/*
 * Fetches data of a fixed Type from a settable URL. provideData builds a request from the current
 * url via ApiClient.getRequest and starts it through Sword, and the inner adapter relays the
 * outcome to the caller's callback as onSuccess or onFailed.
 */
package provider;

import com.lanravia.nargeel.sword.Sword;
import java.lang.reflect.Type;
import app.net.ApiClient;
import response.DataProvider.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class DataProvider<T> implements response.DataProvider<T> {

    /**
     * The field is not final: setUrl can repoint the provider, and provideData reads it at each
     * call, so a change affects only requests started afterwards.
     */
    private String url;
    private final Type type;

    public DataProvider(String url, Type type) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.url = url;
        this.type = type;
    }

    public final Type getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.url = str;
    }

    // Forwards the request's result to the data provider callback.
    public final class ResponseCallbackAdapter implements app.sword.listener.Callback<T> {

        private final Callback<T> callback;

        public ResponseCallbackAdapter(Callback<T> dataProviderCallback) {
            Intrinsics.checkParameterIsNotNull(dataProviderCallback, "dataProviderCallback");
            this.callback = dataProviderCallback;
        }

        @Override
        public void onResponse(T t) {
            Callback<T> callback = this.callback;
            // A null response becomes a NullPointerException here, so onSuccess is never given
            // null.
            if (t == null) {
                Intrinsics.throwNpe();
            }
            callback.onSuccess(t);
        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.callback.onFailed(e);
        }
    }

    @Override
    public void provideData(Callback<T> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Each call makes a new adapter and request, so repeated calls start separate requests,
        // each reporting to its own callback.
        Sword.builder(ApiClient.getRequest(this.url), this.type, new ResponseCallbackAdapter(callback)).build().start();
    }
}
