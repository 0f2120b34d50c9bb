/*
 * Fetches question packages from its URL by building a Sword request around ApiClient.getRequest
 * and starting it. A TypeToken subclass supplies the full generic response type so the body parses
 * as ApiResponse<QuestionPackages>. The inner DataCallback relays the outcome to a
 * DataProvider.Callback. subQuizPackage does the same for a separate URL whose response carries no
 * payload, going through VoidCallback. Each Intrinsics check throws when its argument is null.
 */
package app.quiz;

import com.lanravia.nargeel.sword.Sword;
import kotlin.jvm.internal.Intrinsics;
import app.net.ApiClient;
import response.ApiResponse;
import response.DataProvider;

public final class StoreDataProvider implements DataProvider<ApiResponse<QuestionPackages>> {
    private final String url;

    public StoreDataProvider(String url) {
        // A null url fails here, at construction, rather than later when a request is built.
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
    }

    @Override
    public void provideData(DataProvider.Callback<ApiResponse<QuestionPackages>> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // A new DataCallback wraps the caller's callback, so each request reports only to the
        // callback it was given.
        Sword.builder(ApiClient.getRequest(url), new DataResponseType().getType(), (app.sword.listener.Callback) (new DataCallback(callback))).build().start();
    }

    /**
     * Uses its own url parameter, not the stored field. The response type is ApiResponse<Void>, so
     * success carries no package data.
     */
    public final void subQuizPackage(String url, DataProvider.Callback<ApiResponse<Void>> callback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Sword.builder(ApiClient.getRequest(url), new VoidResponseType().getType(), (app.sword.listener.Callback) (new VoidCallback(callback))).build().start();
    }

    public final String getUrl() {
        return url;
    }

    public final class DataCallback implements app.sword.listener.Callback<ApiResponse<QuestionPackages>> {
        private final DataProvider.Callback<ApiResponse<QuestionPackages>> callback;

        public DataCallback(DataProvider.Callback<ApiResponse<QuestionPackages>> dataProviderCallback) {
            Intrinsics.checkParameterIsNotNull(dataProviderCallback, "dataProviderCallback");
            this.callback = dataProviderCallback;
        }

        @Override
        public void onResponse(ApiResponse<QuestionPackages> response) {
            // A null response throws before onSuccess, so the wrapped callback never receives
            // null.
            if (response == null) {
                Intrinsics.throwNpe();
            }
            this.callback.onSuccess(response);
        }

        @Override
        public void onFailure(Exception e) {
            // A null exception throws here, so onFailed is only reached with an exception.
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.callback.onFailed(e);
        }
    }

    public final class VoidCallback implements app.sword.listener.Callback<ApiResponse<Void>> {
        private final DataProvider.Callback<ApiResponse<Void>> callback;

        public VoidCallback(DataProvider.Callback<ApiResponse<Void>> dataProviderCallback) {
            Intrinsics.checkParameterIsNotNull(dataProviderCallback, "dataProviderCallback");
            this.callback = dataProviderCallback;
        }

        @Override
        public void onResponse(ApiResponse<Void> response) {
            // As in DataCallback, a null response throws rather than reaching onSuccess.
            if (response == null) {
                Intrinsics.throwNpe();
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
