/*
 * Fetches data over HTTP and hands the outcome to a DataProvider callback. provideData builds a
 * request for the stored url and passes the stored Type to a Sword call, which reports through
 * DataResponseCallback. sendCode takes its own url, adds the code as a query parameter and expects
 * an ApiResponse of AppUser, reporting through UserCodeCallback. Both relays turn a null result
 * into onFailed and pass exceptions through unchanged.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import java.lang.reflect.Type;

import app.net.ApiClient;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.nargeel.sword.Sword;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import response.ApiResponse;
import response.DataProvider;

public final class QuestionDataProvider<T> implements DataProvider<T> {
    private final String url;
    private final Type type;

    public QuestionDataProvider(String url, Type type) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.url = url;
        this.type = type;
    }

    public final Type getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public void provideData(DataProvider.Callback<T> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Each call builds a fresh request and Sword instance, so the provider holds no per-call
        // state and can be called repeatedly.
        Request request = ApiClient.getRequest(url);
        Sword<T> sword = Sword.builder(request, type,  new DataResponseCallback(callback)).build();
        sword.start();
    }

    public void sendCode(String code, String url, final DataProvider.Callback<ApiResponse<AppUser>> callback) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Uses the url parameter, not the field, and neither the url nor the type field plays any
        // part in this call.
        Request request = ApiClient.newRequest(ApiClient.setQueryParameter(url, "code", code)).get().build();
        // A TypeToken subclass keeps the full generic type ApiResponse<AppUser>, which a plain
        // class literal would lose to erasure.
        Type responseType =  new UserResponseTypeToken().getType();
        Sword<ApiResponse<AppUser>> sword = Sword.<ApiResponse<AppUser>>builder().request(request).type(responseType).callback(new UserCodeCallback(callback)).build();
        sword.start();
    }


    /**
     * As a non-static inner class it can only be created through a QuestionDataProvider instance.
     * It adapts Sword's callback shape to DataProvider.Callback.
     */
    public final class DataResponseCallback implements app.sword.listener.Callback<T> {
        private final DataProvider.Callback<T> callback;

        public DataResponseCallback(DataProvider.Callback<T> dataProviderCallback) {
            Intrinsics.checkParameterIsNotNull(dataProviderCallback, "dataProviderCallback");

            this.callback = dataProviderCallback;
        }

        @Override
        public void onResponse(T data) {
            // A null body is reported to the caller as a failure, like in UserCodeCallback.
            if (data == null) {
                this.callback.onFailed(new NullPointerException("data is null"));
                return;
            }
            this.callback.onSuccess(data);
        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.callback.onFailed(e);
        }
    }

    public final class UserCodeCallback implements app.sword.listener.Callback<ApiResponse<AppUser>> {
        private final DataProvider.Callback<ApiResponse<AppUser>> callback;

        public UserCodeCallback(DataProvider.Callback<ApiResponse<AppUser>> dataProviderCallback) {
            Intrinsics.checkParameterIsNotNull(dataProviderCallback, "dataProviderCallback");

            this.callback = dataProviderCallback;
        }

        @Override
        public void onResponse(ApiResponse<AppUser> response) {
            // Follows the same null-to-failure rule as DataResponseCallback, so onSuccess never
            // receives a null response.
            if (response == null) {
                this.callback.onFailed(new NullPointerException("response is null"));
                return;
            }
            this.callback.onSuccess(response);
        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.callback.onFailed(e);
        }
    }
}
