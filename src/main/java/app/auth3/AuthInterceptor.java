/*
 * OkHttp interceptor that adds an authorization header from the CredentialProvider and, on HTTP
 * 401, waits, refreshes the token and resends, returning the first non-401 response or the last
 * 401.
 */
package app.auth3;

import android.util.Log;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    private final CredentialProvider credentialProvider;

    public AuthInterceptor(CredentialProvider credentialProvider) {
        Intrinsics.checkParameterIsNotNull(credentialProvider, "credentialProvider");
        this.credentialProvider = credentialProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        // Starts at -1 so the first request makes it 0; a third 401 sets it to 2, which ends the
        // loop.
        int attempts = -1;
        Log.e("Mdl", "Intercept is calling");
        Response response;
        // On 401, wait and refresh the token before trying again, at most three requests in all
        do {
            // Rebuilt on each pass so a token refreshed in the previous pass is used.
            Request request = buildAuthorizedRequest(chain);
            response = chain.proceed(request);
            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
            attempts++;
            if (response.code() != 401) {
                return response;
            }
            // The first two 401s are closed before the next proceed call; the third is left open
            // because it is returned to the caller.
            if (attempts < 2) {
                response.close();
            }
            waitBeforeRetry();
            this.credentialProvider.refreshToken();
        } while (attempts < 2);
        Log.e("Mdl", "Intercepting is done");
        return response;
    }

    private final Request buildAuthorizedRequest(Interceptor.Chain chain) {
        Request request = chain.request();
        String token = this.credentialProvider.getToken();
        // A missing token still sends the header, with an empty value.
        String headerValue = token == null ? "" : token;
        Request build = request.newBuilder().addHeader("authorization", headerValue).build();
        Intrinsics.checkExpressionValueIsNotNull(build, "request");
        return build;
    }

    private final void waitBeforeRetry() {
        try {
            // Blocks the calling thread for 60 seconds; an interrupt cuts the wait short and the
            // loop goes on to the refresh.
            Thread.sleep(60000L);
        } catch (InterruptedException e) {
            Log.e("Mdl", "Retry **wait** interrupted.");
        }
    }
}
