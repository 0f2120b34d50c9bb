/*
 * Holds the ten properties of a banner ad entry in final fields and gives them value semantics:
 * equals and hashCode cover every property, and each accessor carries the JSON name that
 * BannerAdElementBase's type adapter also writes and reads. Six properties (atom, flags,
 * providerName, adsType, adUnitId, bannerSize) are required. Both the constructor and the nested
 * builder's setters reject them when null, while ads, id, target and options may be null. The
 * builder only gathers values; its newInstance checks that every required one was set, then
 * creates a ParcelableBannerAdElement, the concrete subclass.
 */
package banner;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Abstract, so only subclasses are created; ParcelableBannerAdElement, reached through
 * BannerAdElementBase, is the one the builder returns.
 */
abstract class AutoBannerAdElement extends BannerAdModel {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String providerName;
    private final String adsType;
    private final String adUnitId;
    private final String bannerSize;

    /**
     * Checks run in declaration order, so when several required arguments are null the
     * NullPointerException names the first of atom, flags, providerName, adsType, adUnitId and
     * bannerSize. ads, id, target and options are stored as given, null included.
     */
    AutoBannerAdElement(AdLoader ads,
                        Atom atom,
                        String id,
                        PageElement target,
                        Flags flags,
                        List<PageElement> options,
                        String providerName,
                        String adsType,
                        String adUnitId,
                        String bannerSize) {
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
        // The list is stored as the caller's reference, so later changes to that list show through
        // options(), equals and hashCode.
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
        if (bannerSize == null) {
            throw new NullPointerException("Null bannerSize");
        }
        this.bannerSize = bannerSize;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * The primary name e_a is the key the type adapter writes, and the alternate atom is one of
     * the keys it also accepts on reading; the other e_ accessors follow the same pattern.
     */
    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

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
     * providerName travels under the JSON key type, not under its own name.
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
     * Only ad_unit_id is written; add_unit_id is an extra key that reading also maps to this
     * property.
     */
    @Override
    @SerializedName(value = "ad_unit_id", alternate = {"add_unit_id"})
    public String adUnitId() {
        return adUnitId;
    }

    @Override
    @SerializedName("size")
    public String bannerSize() {
        return bannerSize;
    }

    @Override
    public String toString() {
        // Lists all ten properties in field order; null ones print as null.
        return "TapsellBannerAdElement{" +
                "ads=" + ads + ", " +
                "atom=" + atom + ", " +
                "id=" + id + ", " +
                "target=" + target + ", " +
                "flags=" + flags + ", " +
                "options=" + options + ", " +
                "providerName=" + providerName + ", " +
                "adsType=" + adsType + ", " +
                "adUnitId=" + adUnitId + ", " +
                "bannerSize=" + bannerSize +
                "}";
    }

    /**
     * Accepts any BannerAdModel, not just this class, and compares through the other side's
     * accessors, so instances of different subclasses with the same ten values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BannerAdModel) {
            BannerAdModel that = (BannerAdModel) o;
            // The four optional properties are compared null-safely, while the six required ones
            // call equals directly on this side, which the constructor guarantees is non-null.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.providerName.equals(that.providerName()))
                    && (this.adsType.equals(that.adsType()))
                    && (this.adUnitId.equals(that.adUnitId()))
                    && (this.bannerSize.equals(that.bannerSize()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each property is folded in by multiplying by 1000003 and then XOR-ing its hash, with a
        // null optional property contributing 0. For example, starting from 1, the first step
        // gives 1000003, and a null ads leaves it at 1000003; later multiplications overflow and
        // wrap silently, as int arithmetic does.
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
        h *= 1000003;
        h ^= this.bannerSize.hashCode();
        return h;
    }

    /**
     * Collects property values through chainable setters in any order; nothing is validated as a
     * whole until newInstance.
     */
    static final class AutoBannerAdElementBuilder extends BannerAdModel.BannerAdModelBuilder {
        private String adsType;
        private String adUnitId;
        private PageElement target;
        private String bannerSize;
        private Atom atom;
        private AdLoader ads;
        private String id;
        private String providerName;
        private List<PageElement> options;
        private Flags flags;

        /**
         * ads, id, target and options take null without complaint, while the other setters throw
         * NullPointerException at once, so a required property cannot be set back to null.
         */
        @Override
        public BannerAdModel.BannerAdModelBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder providerName(String providerName) {
            if (providerName == null) {
                throw new NullPointerException("Null providerName");
            }
            this.providerName = providerName;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder adsType(String adsType) {
            if (adsType == null) {
                throw new NullPointerException("Null adsType");
            }
            this.adsType = adsType;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder adUnitId(String adUnitId) {
            if (adUnitId == null) {
                throw new NullPointerException("Null adUnitId");
            }
            this.adUnitId = adUnitId;
            return this;
        }

        @Override
        public BannerAdModel.BannerAdModelBuilder bannerSize(String bannerSize) {
            if (bannerSize == null) {
                throw new NullPointerException("Null bannerSize");
            }
            this.bannerSize = bannerSize;
            return this;
        }

        @Override
        protected BannerAdModel newInstance() {
            // Builds a space-separated list of every required property still unset, so one
            // exception reports them all; with atom and flags unset the message is Missing
            // required properties: atom flags.
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (providerName == null) {
                missing += " providerName";
            }
            if (adsType == null) {
                missing += " adsType";
            }
            if (adUnitId == null) {
                missing += " adUnitId";
            }
            if (bannerSize == null) {
                missing += " bannerSize";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The created object is always the parcelable subclass.
            return new ParcelableBannerAdElement(ads, atom, id, target, flags, options, providerName, adsType, adUnitId, bannerSize);
        }
    }

}
