/*
 * Defines the profile contract: eight nullable accessors whose @SerializedName keys match the JSON
 * keys, plus a nested UnsubscribeLink with message, type and url. builder() returns a
 * ProfileValueBuilder whose build() creates a ProfileParcelable. adapter(gson) returns the
 * hand-written ProfileTypeAdapter, which also produces ProfileParcelable instances, so both paths
 * yield the same concrete class.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Profile implements Parcelable {
    /**
     * Returns a new builder on every call, so separate callers never share unset state.
     */
    public static Profile.ProfileBuilder builder() {
        return new ProfileValue.ProfileValueBuilder();
    }

    public static TypeAdapter<Profile> adapter(Gson gson) {
        return new ProfileImpl.ProfileTypeAdapter(gson);
    }

    @SerializedName("name")
    public abstract String name();

    @SerializedName("avatar")
    public abstract String avatar();

    /**
     * The accessor name differs from its JSON key, upload_avatar; the adapter and ProfileValue use
     * that same key.
     */
    @SerializedName("upload_avatar")
    public abstract String updateImageAvatar();

    @SerializedName("mobile")
    public abstract String mobile();

    @SerializedName("email")
    public abstract String email();

    @SerializedName("gender")
    public abstract String gender();

    @SerializedName("birth_date")
    public abstract Long dateOfBirth();

    @SerializedName("unsubscribe")
    public abstract UnsubscribeLink unsubscribe();

    public static abstract class ProfileBuilder {
        public abstract ProfileBuilder name(String name);

        public abstract ProfileBuilder avatar(String avatar);

        public abstract ProfileBuilder updateImageAvatar(String updateImageAvatar);

        public abstract ProfileBuilder mobile(String mobile);

        public abstract ProfileBuilder email(String email);

        public abstract ProfileBuilder gender(String gender);

        public abstract ProfileBuilder dateOfBirth(Long dateOfBirth);

        public abstract ProfileBuilder unsubscribe(UnsubscribeLink unsubscribe);

        public abstract Profile build();
    }

    /**
     * ProfileTypeAdapter serializes this type through gson.getAdapter, so the Gson instance
     * decides which adapter handles it.
     */
    public static abstract class UnsubscribeLink implements Parcelable {
        public static TypeAdapter<UnsubscribeLink> adapter(Gson gson) {
            return new UnsubscribeValue.UnsubscribeTypeAdapter(gson);
        }

        @SerializedName("message")
        public abstract String message();

        @SerializedName("type")
        public abstract String type();

        @SerializedName("url")
        public abstract String url();
    }
}
