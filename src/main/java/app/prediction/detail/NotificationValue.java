/*
 * Immutable holder for a notification's subscription flag and its Url, both required and rejected
 * at construction when null. Equality and hashing cover both fields, so copies built with the same
 * values compare equal.
 */
package app.prediction.detail;

import com.google.gson.annotations.SerializedName;

abstract class NotificationValue extends PackageDetail.Notification {
    private final Boolean isSubs;
    private final String Url;

    /**
     * Checks each argument before assigning it, so a null flag fails before a null Url is looked
     * at.
     */
    NotificationValue(Boolean isSubs, String Url) {
        if (isSubs == null) {
            throw new NullPointerException("Null isSubs");
        }
        this.isSubs = isSubs;
        if (Url == null) {
            throw new NullPointerException("Null Url");
        }
        this.Url = Url;
    }

    @Override
    @SerializedName("is_subs")
    public Boolean isSubs() {
        return isSubs;
    }

    @Override
    @SerializedName("url")
    public String Url() {
        return Url;
    }

    @Override
    public String toString() {
        return "Notification{"
                + "isSubs=" + isSubs + ", "
                + "Url=" + Url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Notification and compares through its accessors rather than its fields, so
        // other implementations can match too.
        if (o instanceof PackageDetail.Notification) {
            PackageDetail.Notification that = (PackageDetail.Notification) o;
            return this.isSubs.equals(that.isSubs())
                    && this.Url.equals(that.Url());
        }
        return false;
    }

    /**
     * Folds the fields in the same order equals compares them: multiply the running value by the
     * constant, then XOR in the next field's hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.isSubs.hashCode();
        h *= 1000003;
        h ^= this.Url.hashCode();
        return h;
    }


}
