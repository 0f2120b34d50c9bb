/*
 * A Flow step that carries an authentication type code, a string map of auth data and a sync URL.
 * Gson uses the names "sync_url", "auth_type" and "auth_data". Constructors that take an auth type
 * chain to Flow with id 30, "Authentication" in all four text slots, empty returned-info and nav
 * maps, and isDirect true. When parcelling, Flow's own fields go first through super, then
 * syncUrl, authType, the entry count and each key/value pair. The Parcel constructor reads them
 * back in that order. No constructor here sets syncUrl; it gets a value only from a Parcel or from
 * deserialized data.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.coffin.mvp.flow.auth.CountsBase;

import java.util.HashMap;
import java.util.Map;

import flow.model.Flow;

public class SyncedAuthCredentials extends Flow implements Parcelable {
    @SerializedName("sync_url")
    private String syncUrl;
    @SerializedName("auth_type")
    private int authType;
    @SerializedName("auth_data")
    private Map<String, String> authData;

    /**
     * Leaves every field at its default, so authData may be null until authData() creates it.
     */
    public SyncedAuthCredentials() {
    }

    public SyncedAuthCredentials(final Map<String, String> returnedInfo, final Map<String, String> nav, final boolean isDirect) {
        super(30, "Authentication", "Authentication", "Authentication", "Authentication", returnedInfo, nav, isDirect);
    }

    public SyncedAuthCredentials(final int authType, final Map<String, String> authData) {
        this(new HashMap<String, String>(), new HashMap<String, String>(), true);
        this.authType = authType;
        this.authData = authData;
    }

    /**
     * Shorthand for an empty auth data map, which the caller can fill through authData().
     */
    public SyncedAuthCredentials(final int authType) {
        this(authType, new HashMap<String, String>());
    }

    private SyncedAuthCredentials(final Parcel in) {
        super(in);
        syncUrl = in.readString();
        authType = in.readInt();
        int count = in.readInt();
        this.authData = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = in.readString();
            String value = in.readString();
            this.authData.put(key, value);
        }
    }

    public String syncUrl() {
        return this.syncUrl;
    }

    /**
     * The stored int is converted to a CountsBase value by CountsBase.forType on every call.
     */
    public CountsBase authType() {
        return CountsBase.forType(this.authType);
    }

    public Map<String, String> authData() {
        if (this.authData == null) {
            this.authData = new HashMap<>();
        }
        return this.authData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.syncUrl);
        dest.writeInt(this.authType);
        // Goes through authData() instead of the field, so a null map is created empty and written
        // with a count of 0.
        dest.writeInt(authData().size());
        for (Map.Entry<String, String> entry : authData().entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<SyncedAuthCredentials> CREATOR = new Creator<SyncedAuthCredentials>() {
        @Override
        public SyncedAuthCredentials createFromParcel(final Parcel in) {
            return new SyncedAuthCredentials(in);
        }

        @Override
        public SyncedAuthCredentials[] newArray(final int size) {
            return new SyncedAuthCredentials[size];
        }
    };
}
