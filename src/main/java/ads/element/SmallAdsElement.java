/*
 * Immutable six-property ad element and its builder, which is the one AdsElement.builder()
 * returns. Atom and flags are required, and the other four properties may be null. Equality and
 * hashing cover all six properties, and a finished builder produces an AdRecord.
 */
package ads.element;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class SmallAdsElement extends AdsElement {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;

    /**
     * A null atom or flags throws NullPointerException with the property's name. The checks run in
     * parameter order, so atom is reported first when both are null.
     */
    SmallAdsElement(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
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
     * The annotation gives e_a as the key and atom as an alternate, matching the names the Gson
     * adapter writes and accepts.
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
        return "SmallAdsElement{ads=" + ads + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags
                + ", options=" + options + "}";
    }

    /**
     * Any AdsElement with equal accessor results counts as equal, whatever its concrete class.
     * Atom and flags skip the null check because this instance's constructor rejected null for
     * them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AdsElement) {
            AdsElement that = (AdsElement) o;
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
     * Uses the same 1000003 multiply-then-XOR mix over the six properties that equals compares,
     * with null adding 0, so equal elements hash equally. Reordering the steps changes every hash.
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
     * Setters return the builder for chaining, and calling one twice replaces the earlier value.
     * Only atom and flags throw on null.
     */
    static final class Builder extends AdsElement.Builder {
        private PageElement target;
        private Atom atom;
        private AdLoader ads;
        private String id;
        private List<PageElement> options;
        private Flags flags;

        @Override
        public AdsElement.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public AdsElement.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public AdsElement.Builder atom(Atom element) {
            if (element == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = element;
            return this;
        }

        @Override
        public AdsElement.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public AdsElement.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public AdsElement.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        /**
         * Both required properties are checked before throwing, so the message lists each absent
         * one. When only flags was set, the message is "Missing required properties: atom".
         */
        @Override
        protected AdsElement newInstance() {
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
            // Nullable properties pass through as set, or as null if never set.
            return new AdRecord(ads, atom, id, target, flags, options);
        }
    }
}
