package app.userstate;

abstract class ProfileFlagsValue extends UserProperties.ProfileFlags {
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
    @JsonAnnotations.FieldName("has_pic")
    public boolean hasPic() {
        return hasPic;
    }

    @Override
    @JsonAnnotations.FieldName("has_name")
    public boolean hasName() {
        return hasName;
    }

    @Override
    @JsonAnnotations.FieldName("has_phone")
    public boolean hasPhone() {
        return hasPhone;
    }

    @Override
    @JsonAnnotations.FieldName("has_email")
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
        if (o instanceof UserProperties.ProfileFlags) {
            UserProperties.ProfileFlags that = (UserProperties.ProfileFlags) o;
            return (this.hasPic == that.hasPic())
                    && (this.hasName == that.hasName())
                    && (this.hasPhone == that.hasPhone())
                    && (this.hasEmail == that.hasEmail());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each step
        // multiplies by 1000003 before mixing in the next flag.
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
