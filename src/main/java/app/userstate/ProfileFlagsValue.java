/*
 * Immutable holder of four profile flags that implements the ProfileState accessors, with
 * SerializedName keys matching the adapter's JSON names. equals accepts any ProfileState that has
 * the same four flags, and hashCode mixes the flags in the same fixed order.
 */
package app.userstate;

import com.google.gson.annotations.SerializedName;

abstract class ProfileFlagsValue extends UserStats.ProfileState {
    ProfileFlagsValue(boolean hasPic, boolean hasName, boolean hasPhone, boolean hasEmail) {
        this.hasPic = hasPic;
        this.hasName = hasName;
        this.hasPhone = hasPhone;
        this.hasEmail = hasEmail;
    }

    private final boolean hasPic;
    private final boolean hasName;
    private final boolean hasPhone;
    private final boolean hasEmail;

    @Override
    @SerializedName("has_pic")
    public boolean hasPic() {
        return hasPic;
    }

    @Override
    @SerializedName("has_name")
    public boolean hasName() {
        return hasName;
    }

    @Override
    @SerializedName("has_phone")
    public boolean hasPhone() {
        return hasPhone;
    }

    @Override
    @SerializedName("has_email")
    public boolean hasEmail() {
        return hasEmail;
    }

    @Override
    public String toString() {
        return "Profile{" +
                "hasPic=" + hasPic +
                ", hasName=" + hasName +
                ", hasPhone=" + hasPhone +
                ", hasEmail=" + hasEmail +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the other object's accessors, so equal flags compare equal
        // across different ProfileState implementations.
        if (o instanceof UserStats.ProfileState) {
            UserStats.ProfileState that = (UserStats.ProfileState) o;
            return (this.hasPic == that.hasPic())
                    && (this.hasName == that.hasName())
                    && (this.hasPhone == that.hasPhone())
                    && (this.hasEmail == that.hasEmail());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs 1231 for true or 1237 for false, the constants
        // Boolean.hashCode uses; int overflow simply wraps. Equal flags always give equal hashes,
        // which keeps hashCode consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= hasPic ? 1231 : 1237;
        h *= 1000003;
        h ^= hasName ? 1231 : 1237;
        h *= 1000003;
        h ^= hasPhone ? 1231 : 1237;
        h *= 1000003;
        h ^= hasEmail ? 1231 : 1237;
        return h;
    }
}
