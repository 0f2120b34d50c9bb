/*
 * Keeps the image URL in a final field and gives RewardImage toString, equals and hashCode that go
 * by content.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

abstract class RewardImageBase extends RewardImage {

    /**
     * May be null.
     */
    private final String url;

    RewardImageBase(String url) {
        this.url = url;
    }

    @SerializedName(
        value = "ui",
        alternate = {"url"}
    )
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "RewardImage{" + "url=" + url + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RewardImage whose URL is equal, or is also null, counts as equal.
        if (o instanceof RewardImage) {
            RewardImage that = (RewardImage) o;
            return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null URL hashes to 1000003, since 1 times 1000003 XOR 0 leaves that value.
        int h = 1;
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        return h;
    }
}
