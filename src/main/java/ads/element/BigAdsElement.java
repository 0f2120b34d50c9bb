/*
 * Immutable six-property ad value, built through its nested builder, that requires a non-null atom
 * and flags and lets the other four properties be null. Its equals and hashCode use all six
 * properties, and its builder validates the required properties before handing them to AdBundle.
 */
package ads.element;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class BigAdsElement extends Ad {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;

    /**
     * Required properties are checked here as well as in the builder, so a subclass constructor
     * call with a null atom or flags throws NullPointerException naming the property.
     */
    BigAdsElement(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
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
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * The annotation names the JSON key e_a and accepts atom as an alternate. The other accessors
     * follow the same short-key pattern, except ads, which has no alternate.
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

    @Override
    public String toString() {
        return "BigAdsElement{ads=" + ads + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags
                + ", options=" + options + "}";
    }

    /**
     * Equality holds against any Ad, not just this class, by comparing accessor results. Nullable
     * properties use a null-safe comparison; atom and flags are compared directly because the
     * constructor guarantees they are non-null here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Ad) {
            Ad that = (Ad) o;
            return (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and XORs in each property's hash in declaration order, with null
     * counting as 0. For example, the first two steps turn h = 1 into 1000003 ^ ads.hashCode(), or
     * plain 1000003 when ads is null.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        return h;
    }

    /**
     * Collects properties one call at a time. Atom and flags reject null at the setter, so the
     * error points to the offending call.
     */
    static final class Builder extends AdBuilder {
        private PageElement target;
        private Atom atom;
        private AdLoader ads;
        private String id;
        private List<PageElement> options;
        private Flags flags;

        @Override
        public AdBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public AdBuilder atom(Atom element) {
            if (element == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = element;
            return this;
        }

        @Override
        public AdBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public AdBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public AdBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public AdBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        /**
         * Missing required names are gathered before throwing, so a builder with neither set fails
         * with "Missing required properties: atom flags".
         */
        @Override
        protected Ad newInstance() {
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AdBundle(ads, atom, id, target, flags, options);
        }
    }
}
