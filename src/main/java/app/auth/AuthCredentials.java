/*
 * Turns a Google, Facebook or Twitter sign-in result into one provider-tagged record: an int type
 * taken from CountsBase and a flat string map with shared keys (account_type, account_name,
 * account_id, account_token, photo, email, name_display, name_given, name_family) plus
 * provider-specific extras. Each factory puts an empty string where the provider gives no value.
 * Gson maps the two fields to "type" and "data". For parcelling, the type is written first, then
 * the entry count, then each key and value in turn, and the Parcel constructor reads them back in
 * exactly that order.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.lanravia.coffin.mvp.flow.auth.CountsBase;

import java.util.HashMap;
import java.util.Map;

import com.twitter.sdk.android.core.models.User;

import org.json.JSONObject;

public class AuthCredentials implements Parcelable {
    @SerializedName("type")
    private int type;
    /**
     * Keys are the shared names listed above, and some providers add keys that start with extras_.
     * Google adds the granted scopes, and Twitter adds profile details and counters.
     */
    @SerializedName("data")
    private Map<String, String> data;

    /**
     * This constructor is private, so instances come only from the factories and the Parcel
     * CREATOR. Each one starts with an empty map that the factory then fills.
     */
    private AuthCredentials(int type) {
        this.type = type;
        this.data = new HashMap<>();
    }

    /**
     * The read order must match writeToParcel: type, count, then count key/value pairs. For
     * example, a record with two entries is read as int, int 2, and then four strings.
     */
    private AuthCredentials(final Parcel in) {
        this.type = in.readInt();
        int count = in.readInt();
        this.data = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = in.readString();
            String value = in.readString();
            this.data.put(key, value);
        }
    }

    /**
     * When the sign-in result has no Account, account_type falls back to "com.google" and
     * account_name to an empty string. Each other profile field falls back to an empty string when
     * it is null.
     */
    public static AuthCredentials withGoogle(GoogleSignInAccount account) {
        AuthCredentials credentials = new AuthCredentials(CountsBase.GOOGLE.type());
        credentials.data
                .put("account_type", account.getAccount() == null ? "com.google" : account.getAccount().type);
        credentials.data
                .put("account_name", account.getAccount() == null ? "" : account.getAccount().name);
        credentials.data
                .put("account_id", account.getId() == null ? "" : account.getId());
        credentials.data
                .put("account_token", account.getIdToken() == null ? "" : account.getIdToken());
        credentials.data
                .put("photo", account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
        credentials.data
                .put("email", account.getEmail() == null ? "" : account.getEmail());
        credentials.data
                .put("name_display", account.getDisplayName() == null ? "" : account.getDisplayName());
        credentials.data
                .put("name_given", account.getGivenName() == null ? "" : account.getGivenName());
        credentials.data
                .put("name_family", account.getFamilyName() == null ? "" : account.getFamilyName());
        // Joins scope URIs with commas and then drops the trailing comma, so two scopes give
        // "a,b," and then "a,b".
        StringBuilder builder = new StringBuilder();
        for (Scope scope : account.getGrantedScopes()) {
            builder.append(scope.getScopeUri()).append(",");
        }
        // With no granted scopes the builder is empty, and deleteCharAt(-1) would throw, so the
        // empty string is stored as it is.
        if (builder.length() != 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        credentials.data
                .put("extras_scopes_granted", builder.toString());
        return credentials;
    }

    /**
     * Values are read from the profile JSON by key. account_token is always empty and account_type
     * is fixed to "com.facebook". name_display and account_name both come from "name".
     */
    public static AuthCredentials withFacebook(JSONObject account) {
        AuthCredentials credentials = new AuthCredentials(CountsBase.FACEBOOK.type());
        credentials.data
                .put("account_type", "com.facebook");
        credentials.data
                .put("account_name", getStringOrDefault(account, "name", ""));
        credentials.data
                .put("account_id", getStringOrDefault(account, "id", ""));
        credentials.data
                .put("account_token", "");
        credentials.data
                .put("photo", getStringOrDefault(account, "picture", ""));
        credentials.data
                .put("email", getStringOrDefault(account, "email", ""));
        credentials.data
                .put("name_display", getStringOrDefault(account, "name", ""));
        credentials.data
                .put("name_given", getStringOrDefault(account, "first_name", ""));
        credentials.data
                .put("name_family", getStringOrDefault(account, "last_name", ""));
        return credentials;
    }

    /**
     * Any exception is swallowed and gives the default. This covers a missing key, on which
     * getString throws JSONException, as well as a null object.
     */
    private static String getStringOrDefault(JSONObject object, String key, String defaultValue) {
        try {
            return object.getString(key);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * account_token, name_given and name_family are always empty here. name_display takes the
     * screen name, not the full name.
     */
    public static AuthCredentials withTwitter(User account) {
        AuthCredentials credentials = new AuthCredentials(CountsBase.TWITTER.type());
        credentials.data
                .put("account_type", "com.twitter");
        credentials.data
                .put("account_name", account.name == null ? "" : account.name);
        credentials.data
                .put("account_id", account.idStr == null ? "" : account.idStr);
        credentials.data
                .put("account_token", "");
        // The photo is empty when the profile uses the default image. Otherwise it is the HTTPS
        // image URL, then the plain URL, then empty, in that order.
        credentials.data
                .put("photo", account.defaultProfileImage ? "" : (account.profileImageUrlHttps != null
                        ? account.profileImageUrlHttps : (account.profileImageUrl != null
                        ? account.profileImageUrl : "")));
        credentials.data
                .put("email", account.email == null ? "" : account.email);
        credentials.data
                .put("name_display", account.screenName == null ? "" : account.screenName);
        credentials.data
                .put("name_given", "");
        credentials.data
                .put("name_family", "");
        credentials.data
                .put("extras_create_time", account.createdAt == null ? "" : account.createdAt);
        credentials.data
                .put("extras_description", account.description == null ? "" : account.description);
        credentials.data
                .put("extras_language", account.lang == null ? "" : account.lang);
        credentials.data
                .put("extras_banner", account.profileBannerUrl == null ? "" : account.profileBannerUrl);
        credentials.data
                .put("extras_timezone", account.timeZone == null ? "" : account.timeZone);
        credentials.data
                .put("extras_profile_url", account.url == null ? "" : account.url);
        // Numbers and the verified flag are turned into strings by concatenation, so a count of 42
        // becomes "42" and true becomes "true".
        credentials.data
                .put("extras_count_fav", "" + account.favouritesCount);
        credentials.data
                .put("extras_count_follower", "" + account.followersCount);
        credentials.data
                .put("extras_count_friends", "" + account.friendsCount);
        credentials.data
                .put("extras_count_tweets", "" + account.statusesCount);
        credentials.data
                .put("extras_verified", "" + account.verified);
        return credentials;
    }

    public int type() {
        return this.type;
    }

    /**
     * Creates the map if it is missing. The constructors always set it, but an instance filled by
     * reflection from JSON without "data" could leave it null.
     */
    public Map<String, String> data() {
        if (this.data == null) {
            this.data = new HashMap<>();
        }
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.data.size());
        for (Map.Entry<String, String> entry : this.data.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Android's Parcelable contract uses this to rebuild instances through the private Parcel
     * constructor.
     */
    public static final Creator<AuthCredentials> CREATOR = new Creator<AuthCredentials>() {
        @Override
        public AuthCredentials createFromParcel(final Parcel in) {
            return new AuthCredentials(in);
        }

        @Override
        public AuthCredentials[] newArray(final int size) {
            return new AuthCredentials[size];
        }
    };
}
