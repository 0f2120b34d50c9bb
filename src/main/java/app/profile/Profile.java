package app.profile;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Within this package, both builder() and adapter() yield ProfileParcelable instances.
 */
public abstract class Profile implements Parcelable {
    public static Profile.ProfileBuilder builder() {
        return new ProfileValue.ProfileValueBuilder();
    }

    /**
     * Each call returns a new adapter, so defaults set on one adapter do not affect another.
     */
    public static TypeAdapter<Profile> adapter(Gson gson) {
        return new ProfileImpl.ProfileTypeAdapter(gson);
    }

    /**
     * These keys are repeated as literals in ProfileTypeAdapter, so renaming one needs the same
     * change there.
     */
    @Annotations.JsonName("name")
    public abstract String name();

    @Annotations.JsonName("avatar")
    public abstract String avatar();

    @Annotations.JsonName("upload_avatar")
    public abstract String updateImageAvatar();

    @Annotations.JsonName("mobile")
    public abstract String mobile();

    @Annotations.JsonName("email")
    public abstract String email();

    @Annotations.JsonName("gender")
    public abstract String gender();

    @Annotations.JsonName("birth_date")
    public abstract Long dateOfBirth();

    @Annotations.JsonName("unsubscribe")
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
     * Must be Parcelable because ProfileParcelable writes it with writeParcelable.
     */
    public static abstract class UnsubscribeLink implements Parcelable {
        public static TypeAdapter<UnsubscribeLink> adapter(Gson gson) {
            return new UnsubscribeLinkImpl.UnsubscribeLinkTypeAdapter(gson);
        }

        @Annotations.JsonName("message")
        public abstract String message();

        @Annotations.JsonName("type")
        public abstract String type();

        @Annotations.JsonName("url")
        public abstract String url();
    }
}
