/*
 * Immutable value holder behind AppUser: eight fields are set once in the constructor, with id and
 * role required non-null and the rest nullable. equals and hashCode compare field by field against
 * any AppUser through its accessors, so the two agree with each other. The nested builder collects
 * values in mutable fields and rejects a null id or role as soon as it is set. Its build checks
 * that both were set before creating AutoValue_AppUserBase, and toBuilder starts a builder from an
 * existing user's values.
 */
package com.lanravia.medal.misc.user;

import com.google.gson.annotations.SerializedName;

abstract class AppUserBase extends AppUser {
    private final String channel;
    private final String image;
    private final String name;
    private final String id;
    private final String role;
    private final String phone;
    private final String referralCode;
    private final Boolean haveParent;

    /**
     * id and role must be non-null or a NullPointerException is thrown; the other six arguments
     * may be null. Because the check throws from the constructor, a half-built instance is never
     * returned.
     */
    AppUserBase(
            final String channel,
            final String image,
            final String name,
            final String id,
            final String role,
            final String phone,
            final String referralCode,
            final Boolean haveParent) {
        this.channel = channel;
        this.image = image;
        this.name = name;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (role == null) {
            throw new NullPointerException("Null role");
        }
        this.role = role;
        this.phone = phone;
        this.referralCode = referralCode;
        this.haveParent = haveParent;
    }

    @Override
    @SerializedName(value = "channel")
    public String channel() {
        return this.channel;
    }

    @Override
    @SerializedName(value = "image")
    public String image() {
        return this.image;
    }

    @Override
    @SerializedName(value = "name")
    public String name() {
        return this.name;
    }

    @Override
    @SerializedName(value = "id")
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(value = "role")
    public String role() {
        return this.role;
    }

    @Override
    @SerializedName(value = "phone")
    public String phone() {
        return this.phone;
    }

    @Override
    @SerializedName(value = "referral_code")
    public String referralCode() {
        return this.referralCode;
    }

    @Override
    @SerializedName(value = "have_parent")
    public Boolean haveParent() {
        return this.haveParent;
    }

    /**
     * String concatenation prints null fields as the text null, so the output always lists all
     * eight fields in declaration order.
     */
    @Override
    public String toString() {
        return "AppUser{"
                + "channel=" + channel + ", "
                + "image=" + image + ", "
                + "name=" + name + ", "
                + "id=" + id + ", "
                + "role=" + role + ", "
                + "phone=" + phone + ", "
                + "referralCode=" + referralCode + ", "
                + "haveParent=" + haveParent
                + "}";
    }

    /**
     * Accepts any AppUser, not only this class, and reads the other side through its accessors.
     * Nullable fields match when both are null or both are equal; id and role are compared
     * directly because the constructor keeps them non-null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppUser) {
            final AppUser that = (AppUser) o;
            return ((this.channel == null) ? (that.channel() == null) : this.channel.equals(that.channel()))
                    && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && this.id.equals(that.id())
                    && this.role.equals(that.role())
                    && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
                    && ((this.referralCode == null) ? (that.referralCode() == null) : this.referralCode.equals(that.referralCode()))
                    && ((this.haveParent == null) ? (that.haveParent() == null) : this.haveParent.equals(that.haveParent()));
        }
        return false;
    }

    /**
     * Multiplies the running value by 1000003 and XORs in each field's hash in the same order as
     * equals, with null counting as 0, so equal users hash alike. int overflow wraps: with channel
     * null the value after the first field is 1000003, and the next multiply gives 1000006000009,
     * which wraps to -721379959 before image's hash is XORed in.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.channel == null) ? 0 : this.channel.hashCode();
        h$ *= 1000003;
        h$ ^= (this.image == null) ? 0 : this.image.hashCode();
        h$ *= 1000003;
        h$ ^= (this.name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.role.hashCode();
        h$ *= 1000003;
        h$ ^= (this.phone == null) ? 0 : this.phone.hashCode();
        h$ *= 1000003;
        h$ ^= (this.referralCode == null) ? 0 : this.referralCode.hashCode();
        h$ *= 1000003;
        h$ ^= (this.haveParent == null) ? 0 : this.haveParent.hashCode();
        return h$;
    }

    /**
     * Copies every current field into a new builder, so changing the builder never alters this
     * instance.
     */
    @Override
    public AppUser.AppUserBuilder toBuilder() {
        return new AppUserBase.AppUserBaseBuilder(this);
    }

    /**
     * Mutable counterpart used by AppUser.builder and toBuilder; all fields start null until set,
     * and each setter returns this for chaining.
     */
    static final class AppUserBaseBuilder extends AppUser.AppUserBuilder {
        private String channel;
        private String image;
        private String name;
        private String id;
        private String role;
        private String phone;
        private String referralCode;
        private Boolean haveParent;

        AppUserBaseBuilder() {
        }

        /**
         * Reads the source through its accessors, so it works for any AppUser implementation.
         */
        private AppUserBaseBuilder(final AppUser source) {
            this.channel = source.channel();
            this.image = source.image();
            this.name = source.name();
            this.id = source.id();
            this.role = source.role();
            this.phone = source.phone();
            this.referralCode = source.referralCode();
            this.haveParent = source.haveParent();
        }

        @Override
        public AppUser.AppUserBuilder channel(final String channel) {
            this.channel = channel;
            return this;
        }

        @Override
        public AppUser.AppUserBuilder image(final String image) {
            this.image = image;
            return this;
        }

        @Override
        public AppUser.AppUserBuilder name(final String name) {
            this.name = name;
            return this;
        }

        /**
         * Rejects null at once rather than waiting for build.
         */
        @Override
        public AppUser.AppUserBuilder id(final String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public AppUser.AppUserBuilder role(final String role) {
            if (role == null) {
                throw new NullPointerException("Null role");
            }
            this.role = role;
            return this;
        }

        @Override
        public AppUser.AppUserBuilder phone(final String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public AppUser.AppUserBuilder referralCode(final String referralCode) {
            this.referralCode = referralCode;
            return this;
        }

        @Override
        public AppUser.AppUserBuilder haveParent(final Boolean haveParent) {
            this.haveParent = haveParent;
            return this;
        }

        @Override
        public AppUser build() {
            // Collects the name of each unset required property so one exception reports all of
            // them: with neither id nor role set, the message is "Missing required properties: id
            // role".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.role == null) {
                missing += " role";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the values in constructor order: channel, image, name, id, role, phone,
            // referralCode, haveParent.
            return new AutoValue_AppUserBase(
                    this.channel,
                    this.image,
                    this.name,
                    this.id,
                    this.role,
                    this.phone,
                    this.referralCode,
                    this.haveParent);
        }
    }
}
