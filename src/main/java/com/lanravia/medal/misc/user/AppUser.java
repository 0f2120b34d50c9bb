package com.lanravia.medal.misc.user;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Represents a user of the application.
 */
public abstract class AppUser implements Parcelable {

    /**
     * The channel the user belongs to.
     *
     * @return The channel id
     */
    @SerializedName(value = "channel")
    public abstract String channel();

    /**
     * May be null; neither the constructor nor the builder checks it.
     */
    @SerializedName(value = "image")
    public abstract String image();

    /**
     * The name of the user.
     *
     * @return The name
     */
    @SerializedName(value = "name")
    public abstract String name();

    /**
     * The id of the user.
     *
     * @return The user id
     */
    @SerializedName(value = "id")
    public abstract String id();

    /**
     * The role of the user.
     *
     * @return The role
     */
    @SerializedName(value = "role")
    public abstract String role();


    /**
     * phone, referralCode and haveParent are all nullable, with haveParent a boxed Boolean for
     * that reason.
     */
    @SerializedName(value = "phone")
    public abstract String phone();

    @SerializedName(value = "referral_code")
    public abstract String referralCode();

    @SerializedName(value = "have_parent")
    public abstract Boolean haveParent();

    /**
     * A missing or null role becomes Role.NONE.name(), the constant name "NONE". Role.forValue
     * does not accept that string because it matches the lower-case "none". No id default is set,
     * so JSON without an id still fails.
     */
    public static TypeAdapter<AppUser> adapter(final Gson gson) {
        return new AppUserGsonAdapters.AppUserJsonAdapter(gson)
                .setDefaultRole(Role.NONE.name());
    }

    /**
     * Creates a new {@linkplain AppUserBuilder}
     *
     * @return The new builder
     */
    public static AppUser.AppUserBuilder builder() {
        // The builder starts empty, so build() throws until both id and role are given.
        return new AppUserBase.AppUserBaseBuilder();
    }

    /**
     * Returns a new {@linkplain AppUserBuilder} which is a copy of the current instance.
     *
     * @return The new builder
     */
    public abstract AppUser.AppUserBuilder toBuilder();

    /**
     * The builder for the {@linkplain AppUser}.
     */
    public abstract static class AppUserBuilder {
        /**
         * Sets the channel
         *
         * @param value The channel id
         * @return This builder.
         */
        public abstract AppUser.AppUserBuilder channel(String value);

        /**
         * Accepts null, like phone, referralCode and haveParent below; only id and role reject it.
         */
        public abstract AppUser.AppUserBuilder image(String value);

        /**
         * Sets the name
         *
         * @param value The name
         * @return This builder.
         */
        public abstract AppUser.AppUserBuilder name(String value);

        /**
         * Sets the user id
         *
         * @param value The user id
         * @return This builder.
         */
        public abstract AppUser.AppUserBuilder id(String value);

        /**
         * Sets the role
         *
         * @param value The {@linkplain AppUser#role()}
         * @return This builder.
         */
        public abstract AppUser.AppUserBuilder role(String value);

        public abstract AppUser.AppUserBuilder phone(String value);

        public abstract AppUser.AppUserBuilder referralCode(String value);

        public abstract AppUser.AppUserBuilder haveParent(Boolean value);

        /**
         * Builds the {@linkplain AppUser} based on the given parameters
         *
         * @return The {@linkplain AppUser}
         */
        public abstract AppUser build();
    }
}
