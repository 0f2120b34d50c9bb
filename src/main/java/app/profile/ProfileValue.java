/*
 * Holds the eight profile values in final fields and implements Profile's accessors, toString,
 * equals and hashCode over them, plus the builder that fills the same eight slots. Fields are set
 * once in the constructor and never reassigned, and any of them may be null. equals accepts any
 * Profile and compares through its accessors, and hashCode combines the same fields in the same
 * order.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

abstract class ProfileValue extends Profile {
    private final String userName;
    private final String avatarUrl;
    private final String avatarUploadUrl;
    private final String mobileNumber;
    private final String emailAddress;
    private final String genderCode;
    private final Long birthDate;
    private final UnsubscribeLink unsubscribeLink;

    /**
     * Stores each argument as given, with no checks. null is accepted for every field, and the
     * parameter order must match the order subclasses and the builder pass.
     */
    ProfileValue(String userName,
                 String avatarUrl,
                 String avatarUploadUrl,
                 String mobileNumber,
                 String emailAddress,
                 String genderCode,
                 Long birthDate,
                 UnsubscribeLink unsubscribeLink) {
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.avatarUploadUrl = avatarUploadUrl;
        this.mobileNumber = mobileNumber;
        this.emailAddress = emailAddress;
        this.genderCode = genderCode;
        this.birthDate = birthDate;
        this.unsubscribeLink = unsubscribeLink;
    }

    @SerializedName("name")
    @Override
    public String name() {
        return userName;
    }

    @SerializedName("avatar")
    @Override
    public String avatar() {
        return avatarUrl;
    }

    @SerializedName("upload_avatar")
    @Override
    public String updateImageAvatar() {
        return avatarUploadUrl;
    }

    @SerializedName("mobile")
    @Override
    public String mobile() {
        return mobileNumber;
    }

    @SerializedName("email")
    @Override
    public String email() {
        return emailAddress;
    }

    @SerializedName("gender")
    @Override
    public String gender() {
        return genderCode;
    }

    @SerializedName("birth_date")
    @Override
    public Long dateOfBirth() {
        return birthDate;
    }

    @SerializedName("unsubscribe")
    @Override
    public UnsubscribeLink unsubscribe() {
        return unsubscribeLink;
    }

    /**
     * Prints every field, with null shown as null, and labels each value with the accessor name
     * rather than the field name.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "name=" + userName + ", " +
                "avatar=" + avatarUrl + ", " +
                "updateImageAvatar=" + avatarUploadUrl + ", " +
                "mobile=" + mobileNumber + ", " +
                "email=" + emailAddress + ", " +
                "gender=" + genderCode + ", " +
                "dateOfBirth=" + birthDate + ", " +
                "unsubscribe=" + unsubscribeLink +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first to skip the field comparisons.
        if (o == this) {
            return true;
        }
        // Any Profile implementation is compared, not just this class, and each field uses a
        // null-safe test: null matches only null, otherwise equals decides. For example, a name of
        // null against "A" returns false.
        if (o instanceof Profile) {
            Profile that = (Profile) o;
            return (this.userName == null ? that.name() == null : this.userName.equals(that.name()))
                    && (this.avatarUrl == null ? that.avatar() == null : this.avatarUrl.equals(that.avatar()))
                    && (this.avatarUploadUrl == null ? that.updateImageAvatar() == null : this.avatarUploadUrl.equals(that.updateImageAvatar()))
                    && (this.mobileNumber == null ? that.mobile() == null : this.mobileNumber.equals(that.mobile()))
                    && (this.emailAddress == null ? that.email() == null : this.emailAddress.equals(that.email()))
                    && (this.genderCode == null ? that.gender() == null : this.genderCode.equals(that.gender()))
                    && (this.birthDate == null ? that.dateOfBirth() == null : this.birthDate.equals(that.dateOfBirth()))
                    && (this.unsubscribeLink == null ? that.unsubscribe() == null : this.unsubscribeLink.equals(that.unsubscribe()));
        }
        // null and non-Profile objects, such as a plain String, are unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field in declaration order, multiplies by 1000003 then XORs
        // in that field's hash, with null contributing 0. The multiplication wraps on int overflow
        // as Java defines. Because of the multiply before each XOR, the same values placed in
        // different fields usually give different hashes, and equal profiles of this class always
        // produce equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (userName == null) ? 0 : userName.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (avatarUploadUrl == null) ? 0 : avatarUploadUrl.hashCode();
        h *= 1000003;
        h ^= (mobileNumber == null) ? 0 : mobileNumber.hashCode();
        h *= 1000003;
        h ^= (emailAddress == null) ? 0 : emailAddress.hashCode();
        h *= 1000003;
        h ^= (genderCode == null) ? 0 : genderCode.hashCode();
        h *= 1000003;
        h ^= (birthDate == null) ? 0 : birthDate.hashCode();
        h *= 1000003;
        h ^= (unsubscribeLink == null) ? 0 : unsubscribeLink.hashCode();
        return h;
    }

    /**
     * Mutable builder: each setter stores into one slot and returns this, and unset slots stay
     * null. build() does no validation and may be called repeatedly. Each call creates a new
     * ProfileParcelable from the current slots, so later setter calls do not affect profiles
     * already built.
     */
    static final class ProfileValueBuilder extends Profile.ProfileBuilder {
        private String userName;
        private String avatarUrl;
        private String avatarUploadUrl;
        private String mobileNumber;
        private String emailAddress;
        private String genderCode;
        private Long birthDate;
        private Profile.UnsubscribeLink unsubscribeLink;

        @Override
        public Profile.ProfileBuilder name(String name) {
            this.userName = name;
            return this;
        }

        @Override
        public Profile.ProfileBuilder avatar(String avatar) {
            this.avatarUrl = avatar;
            return this;
        }

        @Override
        public Profile.ProfileBuilder updateImageAvatar(String updateImageAvatar) {
            this.avatarUploadUrl = updateImageAvatar;
            return this;
        }

        @Override
        public Profile.ProfileBuilder mobile(String mobile) {
            this.mobileNumber = mobile;
            return this;
        }

        @Override
        public Profile.ProfileBuilder email(String email) {
            this.emailAddress = email;
            return this;
        }

        @Override
        public Profile.ProfileBuilder gender(String gender) {
            this.genderCode = gender;
            return this;
        }

        @Override
        public Profile.ProfileBuilder dateOfBirth(Long dateOfBirth) {
            this.birthDate = dateOfBirth;
            return this;
        }

        @Override
        public Profile.ProfileBuilder unsubscribe(Profile.UnsubscribeLink unsubscribe) {
            this.unsubscribeLink = unsubscribe;
            return this;
        }

        /**
         * Arguments go in constructor order: name, avatar, upload avatar, mobile, email, gender,
         * birth date, unsubscribe link.
         */
        @Override
        public Profile build() {
            return new ProfileParcelable(userName,
                    avatarUrl,
                    avatarUploadUrl,
                    mobileNumber,
                    emailAddress,
                    genderCode,
                    birthDate,
                    unsubscribeLink);
        }
    }
}
