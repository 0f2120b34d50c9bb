/*
 * Holds the nine values of one native ad element in final fields, rejects null for five of them at
 * construction, and defines equality, hashing and a readable string over all nine. The nested
 * builder gathers the same values with chainable setters that refuse null for required values, and
 * newInstance reports all unset required values together before constructing the concrete
 * instance.
 */
package ads.element2;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Same nine values as the banner element minus a size; adUnitId is required here as well.
 */
abstract class NativeAdElement extends GoogleNativeAd {

    /**
     * ads, id, target and options may be null; the other five are guaranteed non-null after
     * construction.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String providerName;
    private final String adsType;
    private final String adUnitId;

    /**
     * A null required argument throws NullPointerException naming it, and only the first in
     * parameter order is reported.
     */
    NativeAdElement(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String providerName,
            String adsType,
            String adUnitId) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        if (providerName == null) {
            throw new NullPointerException("Null providerName");
        }
        this.providerName = providerName;
        if (adsType == null) {
            throw new NullPointerException("Null adsType");
        }
        this.adsType = adsType;
        if (adUnitId == null) {
            throw new NullPointerException("Null adUnitId");
        }
        this.adUnitId = adUnitId;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

    /**
     * Serialized as "e_i" with "id" accepted as an alternate key on read.
     */
    @Override
    @SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return options;
    }

    /**
     * Keyed as "type" rather than by the field name.
     */
    @Override
    @SerializedName("type")
    public String providerName() {
        return providerName;
    }

    @Override
    @SerializedName("ads_type")
    public String adsType() {
        return adsType;
    }

    /**
     * Unlike the banner element, only "ad_unit_id" is declared, with no alternate spelling.
     */
    @Override
    @SerializedName("ad_unit_id")
    public String adUnitId() {
        return adUnitId;
    }

    @Override
    public String toString() {
        return "NativeAdElement{" +
                "ads=" + ads +
                ", atom=" + atom +
                ", id=" + id +
                ", target=" + target +
                ", flags=" + flags +
                ", options=" + options +
                ", providerName=" + providerName +
                ", adsType=" + adsType +
                ", adUnitId=" + adUnitId +
                "}";
    }

    /**
     * Matches any GoogleNativeAd by reading its accessors, so an instance of another
     * implementation holding the same nine values compares equal; required fields skip the null
     * check because construction already ensured them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GoogleNativeAd) {
            GoogleNativeAd that = (GoogleNativeAd) o;
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.providerName.equals(that.providerName())
                    && this.adsType.equals(that.adsType())
                    && this.adUnitId.equals(that.adUnitId());
        }
        return false;
    }

    /**
     * Mixes the nine field hashes in equals order, multiplying by 1000003 before each XOR; a null
     * nullable field adds 0, so two elements differing only in ads being null versus an object
     * whose hash is 0 hash alike but are unequal.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.providerName.hashCode();
        h *= 1000003;
        h ^= this.adsType.hashCode();
        h *= 1000003;
        h ^= this.adUnitId.hashCode();
        return h;
    }

    /**
     * Setter validation mirrors the constructor, so a bad null fails at the setter call instead of
     * at build time.
     */
    static final class NativeAdElementBuilder extends GoogleNativeAdBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String providerName;
        private String adsType;
        private String adUnitId;

        /**
         * Null is accepted and overwrites any value set before.
         */
        @Override
        public GoogleNativeAdBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public GoogleNativeAdBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public GoogleNativeAdBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public GoogleNativeAdBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public GoogleNativeAdBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public GoogleNativeAdBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public GoogleNativeAdBuilder providerName(String providerName) {
            if (providerName == null) {
                throw new NullPointerException("Null providerName");
            }
            this.providerName = providerName;
            return this;
        }

        @Override
        public GoogleNativeAdBuilder adsType(String adsType) {
            if (adsType == null) {
                throw new NullPointerException("Null adsType");
            }
            this.adsType = adsType;
            return this;
        }

        @Override
        public GoogleNativeAdBuilder adUnitId(String adUnitId) {
            if (adUnitId == null) {
                throw new NullPointerException("Null adUnitId");
            }
            this.adUnitId = adUnitId;
            return this;
        }

        /**
         * Appends a space and name for each unset required field; with adsType and adUnitId unset
         * the message ends ": adsType adUnitId", and with none unset the string stays empty and
         * construction goes ahead.
         */
        @Override
        protected GoogleNativeAd newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.providerName == null) {
                missing += " providerName";
            }
            if (this.adsType == null) {
                missing += " adsType";
            }
            if (this.adUnitId == null) {
                missing += " adUnitId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the nine values in constructor parameter order, so the constructor's null
            // checks run again on the same values.
            return new AdItemParcel(
                   ads, atom, id, target, flags, options, providerName, adsType, adUnitId);
        }
    }
}
