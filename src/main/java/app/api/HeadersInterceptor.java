/*
 * Acts as a listener for the request layer. getGlobalHeaders supplies the headers for outgoing
 * requests, and onResponse reads server headers to update the access token, server clock, user
 * profile, user properties, update prompt and HTML pop-up. Version strings, density and user agent
 * are computed once in the constructor. The access token and advertising id are read on each call,
 * so changes show in the next request. The advertising id starts as "NONE" and is filled in by a
 * background fetcher that keeps retrying.
 */
package app.api;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;

import app.userstate.UserStats;

import app.session.AccessTokenManager;
import app.network.SwordSystem;
import app.network.SwordListener;
import popup.HtmlPopUpFragment;
import analytics3.UserPropertiesManager;
import update.UpdateHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements SwordListener {

    /**
     * While the advertising id equals this value, getGlobalHeaders leaves out the AdId header.
     */
    public final static String ADID_NONE = "NONE";


    /**
     * Written from the X-Authorization response header and read back into every global header set.
     */
    private final AccessTokenManager tokenStore = AccessTokenManager.get(App.get());

    private String userAgent;
    private String versionName;
    private String versionCode;
    private String digitalMarketing;
    /**
     * Held as LiveData so the background fetcher can postValue from another thread. The
     * constructor uses setValue, which LiveData allows only on the main thread.
     */
    private LiveData<String> adId;
    private final float density;

    public HeadersInterceptor() {
        try {
            adId = new MutableLiveData<>();
            ((MutableLiveData<String>) adId).setValue(ADID_NONE);
            density = App.get().getResources().getDisplayMetrics().density;
            PackageInfo packageInfo = App.get().getPackageManager().getPackageInfo(App.get().getPackageName(), 0);
            // For version name 1.2 and code 34 this gives "medal 1.2 (34)".
            userAgent = String.format(Locale.ENGLISH, "%s %s (%d)", "medal", packageInfo.versionName, packageInfo.versionCode);
            versionName = String.format(Locale.ENGLISH, "%s", packageInfo.versionName);
            versionCode = String.format(Locale.ENGLISH, "%d", packageInfo.versionCode);
            digitalMarketing = String.format(Locale.ENGLISH, "%s", "0");
            // The ad id lookup blocks, so it runs on the I/O scheduler. Until it posts, the value
            // stays "NONE".
            AppServices.Schedulers.io(new AdIdFetcher());
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is expected to resolve, so failure is turned into an unchecked
            // exception.
            throw new RuntimeException("How can you not exist !");
        }
    }

    @Override
    public void onResponse(Request request, Response response) {
        Headers headers = response.headers();
        if (headers == null) return;
        // Each header is handled independently; a missing header only skips or nulls its own step.
        applyUserProperties(headers);
        updateAdditionalInfo(headers.get("User-Info"));

        // When the header is absent, null is passed to the token store.
        tokenStore.setAccessToken(headers.get("X-Authorization"));
        String time = headers.get("Time");
        if (time != null) AppServices.ServerClock.updateTime(Long.parseLong(time));
        UpdateHandler.handle(headers.get("Update-Available"));
        HtmlPopUpFragment.handle(headers.get("HtmlPopUp"));
    }

    private void applyUserProperties(Headers headers) {
        if (headers == null) {
            return;
        }
        // The header carries Base64-encoded UTF-8 JSON that maps onto UserStats. A missing or
        // empty header is ignored.
        String encoded = headers.get("User-Properties");
        if (encoded == null || encoded.equals("")) {
            return;
        }
        try {
            // Java guarantees UTF-8 support, so the catch below is not expected to run.
            String decoded = new String(Base64.decode(encoded, Base64.DEFAULT), "UTF-8");
            UserStats user = SwordSystem.get().gson().fromJson(decoded, UserStats.class);
            if (user != null) {
                UserPropertiesManager.INSTANCE.sendHeaderProperties(user);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void updateAdditionalInfo(String info) {
        // Profile updates apply only to a signed-in user; with no current user the header is
        // ignored.
        if (UserManager.get().getUser() == null || UserManager.get().getUser().getValue() == null) {
            return;
        }
        if (info == null) {
            return;
        }
        try {
            // The header may be raw JSON or Base64-encoded JSON. Anything not starting with "{" is
            // decoded first.
            if (!info.startsWith("{")) {
                info = new String(Base64.decode(info, Base64.DEFAULT), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        try {
            JSONObject json = new JSONObject(info);
            AppUser user = UserManager.get().getUser().getValue();
            assert user != null;
            // Each field falls back to the user's current value when its key is missing or null. A
            // header of {"name":"A"} changes only the name.
            UserManager.get().updateUser(optStringOrDefault(json, "image", user.image()),
                    optStringOrDefault(json, "name", user.name()),
                    optStringOrDefault(json, "id", user.id()),
                    optStringOrDefault(json, "role", user.role()),
                    optStringOrDefault(json, "channel", user.channel()));
        } catch (JSONException e) {
            // Malformed JSON is logged and the user is left unchanged.
            Log.w("Mdl", "Failed to updateAdditionalInfo user: " + info);
        }
    }

    private String optStringOrDefault(JSONObject obj, String key, String def)
            throws JSONException {
        // A JSON null counts as a missing key and yields the default.
        if (!obj.has(key) || obj.isNull(key)) {
            return def;
        }
        return obj.getString(key);
    }


    @Override
    public Headers getGlobalHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // The authorization header is added only once a token is stored.
        if (tokenStore.getAccessToken() != null) builder.add("X-Authorization", tokenStore.getAccessToken());
        builder.add("User-Agent", userAgent);
        builder.add("Version-Name", versionName);
        builder.add("Version-Code", versionCode);
        builder.add("Digital-Marketing", digitalMarketing);
        builder.add("Lang", App.environment().language().getSelectedLanguage().languageCode());
        builder.add("Theme-Version", AppServices.ThemeManager.version());
        builder.add("OS-Version", String.valueOf(Build.VERSION.SDK_INT));
        builder.add("Platform", "Android");
        builder.add("Density", String.valueOf(density));
        builder.add("Time-Zone", TimeZone.getDefault().getID());
        builder.add("Environment", "production");
        builder.add("marketId", "3");
        final String id = adId.getValue();
        // The header is sent only after the fetcher has posted a real id.
        if (isAdIdValid(id)) {
            builder.add("AdId", id);
        }
        return builder.build();
    }

    private boolean isAdIdValid(final String adId) {
        return adId != null && !ADID_NONE.equals(adId);
    }

    private class AdIdFetcher implements Runnable {

        @Override
        public void run() {
            try {
                AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.get());
                if (adIdInfo != null && adIdInfo.getId() != null) {
                    ((MutableLiveData<String>) adId).postValue(adIdInfo.getId());
                } else {
                    // A result without an id is not final, so the same fetcher is rescheduled with
                    // a 5000 delay.
                    AppServices.Schedulers.io(this, 5000);
                }
            } catch (final GooglePlayServicesNotAvailableException exception) {
                // Play Services missing: no ad id can be fetched, so no retry
            } catch (final IOException exception) {
                AppServices.Schedulers.io(this, 5000);
            } catch (final GooglePlayServicesRepairableException exception) {
                AppServices.Schedulers.io(this, 5000);
            } catch (final Exception exception) {
                AppServices.Schedulers.io(this, 5000);
            }
        }

    }

}
