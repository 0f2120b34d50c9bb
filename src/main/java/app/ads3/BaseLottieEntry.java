/*
 * Holds the fixed values of one LottieSource: a name, a URL, the animation JSON text and a
 * navigation target, any of which may be null. Accessors carry SerializedName keys with longer
 * alternates. equals and hashCode cover all four values through the LottieSource accessors.
 * AnimatedMenuItem matches entries by lottieName and loads lottieValue into its view.
 */
package app.ads3;

import com.google.gson.annotations.SerializedName;
import app.ads3.LottieAnimSet.LottieSource;
import app.target.PageElement;

abstract class BaseLottieEntry

        extends LottieSource {

    private final String name;
    private final String url;
    private final String value;
    private final PageElement navTarget;

    BaseLottieEntry(
            String name,
            String url,
            String value,
            PageElement navTarget
    ) {
        this.name = name;
        this.url = url;
        this.value = value;
        this.navTarget = navTarget;
    }

    @Override
    @SerializedName(alternate = "lottie_name", value = "ln")
    public String lottieName() {
        return name;
    }

    @Override
    @SerializedName(alternate = "lottie_url", value = "lu")
    public String lottieUrl() {
        return url;
    }

    @Override
    @SerializedName(alternate = "lottie_value", value = "lv")
    public String lottieValue() {
        return value;
    }

    /**
     * Uses the same e_t key and target alternate as the target accessor of BaseLottieAnimation.
     */
    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return navTarget;
    }

    @Override
    public String toString() {
        return "Lottie{" +
                "lottieName=" + name + ", " +
                "lottieUrl=" + url + ", " +
                "lottieValue=" + value + ", " +
                "target=" + navTarget +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LottieSource with the same four values is equal, and for each field null equals only
        // null.
        if (o instanceof LottieSource) {
            LottieSource that = (LottieSource) o;
            return ((this.name == null) ? (that.lottieName() == null) : this.name.equals(that.lottieName()))
                    && ((this.url == null) ? (that.lottieUrl() == null) : this.url.equals(that.lottieUrl()))
                    && ((this.value == null) ? (that.lottieValue() == null) : this.value.equals(that.lottieValue()))
                    && ((this.navTarget == null) ? (that.target() == null) : this.navTarget.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same XOR-then-multiply scheme as BaseLottieAnimation over four fields. An entry
        // with every field null hashes from 1000003 with each XOR adding 0.
        int h = 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : this.value.hashCode();
        h *= 1000003;
        h ^= (navTarget == null) ? 0 : this.navTarget.hashCode();
        return h;
    }
}
