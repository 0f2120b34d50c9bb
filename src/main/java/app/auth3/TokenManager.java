/*
 * Keeps the auth token in SyncSettings.CredentialPrefs and fetches a new one when the stored one
 * is missing or expired. getToken serves the cached token or calls refreshToken, which starts an
 * asynchronous Sword request and blocks on a latch until the callback records success or failure,
 * then stores the token and its expiry. The public methods are synchronized on the instance, so
 * reads, refreshes and clears do not overlap.
 */
package app.auth3;

import android.os.Looper;
import android.util.Log;

import com.lanravia.nargeel.sword.Sword;

import app.config.SyncSettings;

import java.lang.reflect.Type;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import app.sword.listener.Callback;

import app.net.ApiClient;

import app.network.SwordSystem;

import response.ApiResponse;

public final class TokenManager implements CredentialProvider {
    @Override
    public synchronized void refreshToken() {
        try {
            // Logs whether this runs on the main looper's thread, since the call blocks until the
            // network callback fires.
            Log.i("Mdl", "start refresh token in thread : " + Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper()));
            // The callback writes results through these holders and releases the latch; each
            // callback path counts it down once.
            final AtomicReference successResponse = new AtomicReference(null);
            final AtomicReference failure = new AtomicReference(null);
            final CountDownLatch latch = new CountDownLatch(1);
            Sword.builder(ApiClient.getRequest("/favorite/get-token"), (Type) String.class, new Callback<String>() {
                @Override
                public void onFailure(Exception e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    failure.set(e);
                    latch.countDown();
                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        ApiResponse normalResponse = parse(response);
                        if (normalResponse == null) {
                            failure.set(new Exception("response is not parsed"));
                        } else {
                            Integer code = normalResponse.code();
                            // A missing or non-200 code counts as failure, carrying the server
                            // message.
                            if (code == null || code.intValue() != 200) {
                                failure.set(new Exception(normalResponse.message()));
                            } else {
                                successResponse.set(normalResponse);
                            }
                        }
                    } else {
                        AtomicReference atomicReference = failure;
                        Exception exception = new Exception("Null response");
                        atomicReference.set(exception);
                    }
                    latch.countDown();
                }
            }).build().start();
            latch.await();
            StringBuilder stringBuilder;
            if (successResponse.get() != null) {
                // On success the stored token is overwritten, and set to null if the payload has
                // no data.
                MdlCredential token = (MdlCredential) ((ApiResponse) successResponse.get()).data();
                Log.i("Mdl", "refresh token  success");
                SyncSettings.CredentialPrefs.INSTANCE.setToken(token != null ? token.getToken() : null);
                if (!(token == null || token.getExpireDate() == null)) {
                    // Expiry arrives in seconds and is stored in milliseconds, so 3600 becomes
                    // 3600000.
                    SyncSettings.CredentialPrefs.INSTANCE.setTokenExpireTime(token.getExpireDate().longValue() * 1000);
                }
            }
            // A failure only logs; the stored token and expiry stay as they were.
            if (failure.get() != null) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("refresh token failed ");
                stringBuilder.append(((Exception) failure.get()).getMessage());
                Log.i("Mdl", stringBuilder.toString());
            }
        } catch (Throwable thrown) {
            // Rethrows anything, including InterruptedException from await, without wrapping or
            // declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null instead of throwing when Gson cannot parse the body; TokenResponseType keeps
     * the generic ApiResponse<MdlCredential> type for Gson.
     */
    public final ApiResponse<MdlCredential> parse(String response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        ApiResponse<MdlCredential> apiResponse = null;
        try {
            return (ApiResponse<MdlCredential>) SwordSystem.get().gson().fromJson(response, new TokenResponseType().getType());
        } catch (Exception e) {
            return apiResponse;
        }
    }

    @Override
    public synchronized void clearCredential() {
        SyncSettings.CredentialPrefs.INSTANCE.setToken(null);
        // An expiry of zero makes the next getToken treat the cache as expired and refresh.
        SyncSettings.CredentialPrefs.INSTANCE.setTokenExpireTime(0L);
    }

    @Override
    public synchronized String getToken() {
        String token = SyncSettings.CredentialPrefs.INSTANCE.readToken();
        long expireTime = SyncSettings.CredentialPrefs.INSTANCE.readTokenExpireTime();
        // A token counts only while its expiry is after the server clock: expiry 5000 with time
        // 4000 keeps it, time 6000 drops it.
        if (!(token == null || expireTime > SyncSettings.ServerClock.INSTANCE.getCurrentTime())) {
            token = null;
        }
        if (token != null) {
            Log.i("Mdl", "return token from cache");
            return token;
        }
        // Reads storage again after the refresh; if the refresh failed this is whatever token was
        // already stored.
        refreshToken();
        return SyncSettings.CredentialPrefs.INSTANCE.readToken();
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
