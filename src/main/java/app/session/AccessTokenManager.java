/*
 * Keeps an access token in private SharedPreferences and in a static field shared by every
 * instance, and as a BaseSwordHandler supplies the request sent to the authorizer endpoint. get
 * lazily creates one instance, whose constructor loads the stored token into the static field.
 * setAccessToken updates that field only after TokenStorage has written the new value.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanravia.nargeel.sword.Sword;

import app.net.ApiClient;
import okhttp3.Response;
import okhttp3.HttpUrl;

public class AccessTokenManager extends BaseSwordHandler<Boolean> {
    private static AccessTokenManager instance;
    /**
     * Because this is static, a new constructor call overwrites it with whatever storage holds at
     * that moment.
     */
    private static String accessToken;
    private TokenStorage storage;

    static String getCachedToken() {
        return accessToken;
    }

    public AccessTokenManager(Context context) {
        storage = new TokenStorage(context);
        accessToken = storage.readToken();
    }

    public static AccessTokenManager get(Context context) {
        if (instance == null) {
            instance = new AccessTokenManager(context);
        }
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        if (storage.saveToken(accessToken)) {
            AccessTokenManager.accessToken = accessToken;
        }
    }

    @Override
    public Sword.Builder<Boolean> makeSword(Response response) {
        final HttpUrl authUrl = ApiClient.staticUrl("authorizer").build();
        return Sword.builder(ApiClient.newRequest()
                .url(authUrl)
                .build(), Boolean.class, this)
                .byPassInit(true);
    }

    public void clearAccessToken() {
        storage.prefs().edit().putString("ACCESS_TOKEN", "").apply();
        accessToken = null;
    }

    private class TokenStorage {
        private Context context;

        private TokenStorage(Context context) {
            this.context = context;
        }

        String readToken() {
            return prefs().getString("ACCESS_TOKEN", null);
        }

        boolean saveToken(String accessToken) {
            // An empty token, or one equal to the cached token, is refused, so setAccessToken then
            // leaves both the preferences and the static field unchanged.
            if (TextUtils.isEmpty(accessToken)) {
                return false;
            }

            if (AccessTokenManager.getCachedToken() != null
                    && AccessTokenManager.getCachedToken().equals(accessToken)) {
                return false;
            }

            prefs().edit().putString("ACCESS_TOKEN", accessToken).apply();
            return true;
        }

        private SharedPreferences prefs() {
            return context.getSharedPreferences("AccessTokenStorage", Context.MODE_PRIVATE);
        }
    }
}
