/*
 * Holds a fixed prize section: a cover image, a list of prize items and a colour, alongside shared
 * values such as atom, flags, id, target and options. Each value is exposed through an accessor
 * tagged with a short Gson key and a long alternate name. The constructor and the nested Builder
 * reject null for atom, flags, coverImage, prizes and color, while ads, id, target and options may
 * be null. equals accepts any PrizeSection and compares through its accessors, and hashCode mixes
 * the same nine values in the same order. The Builder's newInstance checks the required values and
 * returns a WinnerElementParcel.
 */
package app.ads.model;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

/**
 * Values are fixed once constructed and there are no setters.
 */
abstract class WinnerPrizeCover extends PrizeSection
{

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    /**
     * Required, together with atom, flags, prizes and color; equals and hashCode dereference these
     * without null checks because construction rejects null.
     */
    private final String coverImage;
    private final List<PrizeItem> prizes;
    private final ColorValue color;

    /**
     * Checks required arguments in declaration order, and the first null one decides the message;
     * for example, null coverImage and null color give "Null coverImage". Lists are kept by
     * reference.
     */
    WinnerPrizeCover(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                     String coverImage, List<PrizeItem> prizes, ColorValue color) {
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
        if (coverImage == null) {
            throw new NullPointerException("Null coverImage");
        }
        this.coverImage = coverImage;
        if (prizes == null) {
            throw new NullPointerException("Null prizes");
        }
        this.prizes = prizes;
        if (color == null) {
            throw new NullPointerException("Null color");
        }
        this.color = color;
    }

    /**
     * Uses only the key ads, with no alternate name.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(value="e_a", alternate={"atom"})
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value="e_i", alternate={"id"})
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value="e_t", alternate={"target"})
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value="e_f", alternate={"flags"})
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value="e_o", alternate={"options"})
    public List<PageElement> options() {
        return options;
    }

    /**
     * Read from key ci, with cover_image accepted as an alternate when reading.
     */
    @Override
    @SerializedName(value="ci", alternate={"cover_image"})
    public String coverImage() {
        return coverImage;
    }

    @Override
    @SerializedName(value="pr", alternate={"prizes"})
    public List<PrizeItem> prizes() {
        return prizes;
    }

    @Override
    @SerializedName(value="c", alternate={"color"})
    public ColorValue color() {
        return color;
    }

    @Override
    public String toString() {
        return "WinnerPrizeCover{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "coverImage=" + coverImage + ", "
                + "prizes=" + prizes + ", "
                + "color=" + color
                + "}";
    }

    /**
     * Compares against any PrizeSection through its accessors. Required values are compared
     * directly, while optional ones match when both are null or both are equal. Anything else,
     * including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PrizeSection) {
            PrizeSection that = (PrizeSection) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.coverImage.equals(that.coverImage()))
                    && (this.prizes.equals(that.prizes()))
                    && (this.color.equals(that.color()));
        }
        return false;
    }

    /**
     * Multiplies the running value by 1000003 and then XORs in the next value's hash, using 0 for
     * null ads, id, target or options. The order matches equals, so equal objects get equal
     * hashes.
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
        h ^= this.coverImage.hashCode();
        h *= 1000003;
        h ^= this.prizes.hashCode();
        h *= 1000003;
        h ^= this.color.hashCode();
        return h;
    }

    /**
     * Starts with every field null through the implicit no-argument constructor. Required setters
     * reject null at once, and newInstance reports any required value still unset.
     */
    static final class Builder extends PrizeSectionBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String coverImage;
        private List<PrizeItem> prizes;
        private ColorValue color;
        @Override
        public PrizeSectionBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }
        @Override
        public PrizeSectionBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public PrizeSectionBuilder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public PrizeSectionBuilder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public PrizeSectionBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public PrizeSectionBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        /**
         * Rejects null at the call, so the error points at the caller rather than surfacing later
         * in newInstance.
         */
        @Override
        public PrizeSectionBuilder coverImage(String coverImage) {
            if (coverImage == null) {
                throw new NullPointerException("Null coverImage");
            }
            this.coverImage = coverImage;
            return this;
        }
        @Override
        public PrizeSectionBuilder prizes(List<PrizeItem> prizes) {
            if (prizes == null) {
                throw new NullPointerException("Null prizes");
            }
            this.prizes = prizes;
            return this;
        }
        @Override
        public PrizeSectionBuilder color(ColorValue color) {
            if (color == null) {
                throw new NullPointerException("Null color");
            }
            this.color = color;
            return this;
        }
        /**
         * Collects the names of unset required values; for example, a Builder given only atom and
         * flags throws "Missing required properties: coverImage prizes color". Every field is a
         * reference, so every check is a null check.
         */
        @Override
        protected PrizeSection newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.coverImage == null) {
                missing += " coverImage";
            }
            if (this.prizes == null) {
                missing += " prizes";
            }
            if (this.color == null) {
                missing += " color";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Argument order follows the field order above. id and coverImage are both Strings, so
            // swapping them would still compile.
            return new WinnerElementParcel(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.coverImage, this.prizes, this.color);
        }
    }
}
