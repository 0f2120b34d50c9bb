/*
 * Holds the immutable values of a cover-logo element and checks at construction that atom, flags
 * and cover are present, while the other six fields may be null. Equality and hashing cover all
 * nine fields. toBuilder works with the nested Builder to copy an item, change some fields and
 * build again. The Builder checks the three required fields in their setters and again when the
 * instance is made, and it always produces a ParcelableCoverLogo.
 */
package cover.binder;

import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class CoverLogoValue extends CoverLogoItem {

    private final Atom atom;

    private final String id;

    private final Flags flags;

    private final List<PageElement> options;

    private final ImageSpec cover;

    private final ImageSpec logo;

    private final TextEntity title;

    private final TextEntity subtitle;

    private final PageElement target;

    /**
     * The null checks run in parameter order, so when several required values are null the
     * exception names the first of atom, flags and cover. The remaining six arguments are stored
     * as given, nulls included.
     */
    CoverLogoValue(final Atom atom, final String id, final Flags flags, final List<PageElement> options, final ImageSpec cover, final ImageSpec logo, final TextEntity title, final TextEntity subtitle, final PageElement target) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        // The list is stored by reference, so later changes to the caller's list show through
        // options().
        this.options = options;
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.target = target;
    }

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
    @SerializedName(value = "c", alternate = "cover")
    public ImageSpec cover() {
        return cover;
    }

    @Override
    @SerializedName(value = "l", alternate = "logo")
    public ImageSpec logo() {
        return logo;
    }

    @Override
    @SerializedName(value = "tt", alternate = "title")
    public TextEntity title() {
        return title;
    }

    @Override
    @SerializedName(value = "s", alternate = "subtitle")
    public TextEntity subtitle() {
        return subtitle;
    }

    @Override
    @SerializedName(value = "t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    public String toString() {
        return "CoverLogo{" +
                "atom=" + atom +
                ", id=" + id +
                ", flags=" + flags +
                ", options=" + options +
                ", cover=" + cover +
                ", logo=" + logo +
                ", title=" + title +
                ", subtitle=" + subtitle +
                ", target=" + target +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CoverLogoItem qualifies, not just this class, and its fields are read through
        // accessors, so another implementation holding equal values compares equal.
        if (o instanceof CoverLogoItem) {
            CoverLogoItem that = (CoverLogoItem) o;
            // Atom, flags and cover are compared directly because the constructor guarantees they
            // are non-null. Each of the six nullable fields matches when both sides are null or
            // when equals holds.
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.cover.equals(that.cover()))
                    && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in each field in declaration order by multiplying by 1000003 and then XOR-ing the
        // field's hash, with a null field adding 0. For example, the first two steps give 1 *
        // 1000003 = 1000003, then 1000003 ^ atom.hashCode(). Because the same fields and the same
        // null rule drive equals, equal items get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= this.cover.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : this.logo.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        return h$;
    }

    @Override
    public ItemBuilder toBuilder() {
        // Starts a builder preloaded with this item's values, so setting one field and building
        // yields a copy that differs only in that field.
        return new Builder(this);
    }

    /**
     * The mutable counterpart of the value class. Unlike the constructor, it can hold null
     * required fields until newInstance runs.
     */
    static final class Builder extends CoverLogoItem.ItemBuilder {
        private Atom atom;
        private String id;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec cover;
        private ImageSpec logo;
        private TextEntity title;
        private TextEntity subtitle;
        private PageElement target;
        /**
         * Begins with every field null, so atom, flags and cover must each be set before an
         * instance can be made.
         */
        Builder() {
        }
        /**
         * Copies field references from any CoverLogoItem through its accessors. The objects
         * themselves, including the options list, are shared with the source.
         */
        private Builder(CoverLogoItem source) {
            this.atom = source.atom();
            this.id = source.id();
            this.flags = source.flags();
            this.options = source.options();
            this.cover = source.cover();
            this.logo = source.logo();
            this.title = source.title();
            this.subtitle = source.subtitle();
            this.target = source.target();
        }
        @Override
        public CoverLogoItem.ItemBuilder atom(Atom atom) {
            // Rejects null at once, so the error points at the faulty call instead of surfacing
            // only when the item is made.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public CoverLogoItem.ItemBuilder id(String id) {
            // The id, options, logo, title, subtitle and target setters accept null, matching the
            // nullable fields of the value class.
            this.id = id;
            return this;
        }
        @Override
        public CoverLogoItem.ItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public CoverLogoItem.ItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        @Override
        public CoverLogoItem.ItemBuilder cover(ImageSpec cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }
        @Override
        public CoverLogoItem.ItemBuilder logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }
        @Override
        public CoverLogoItem.ItemBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }
        @Override
        public CoverLogoItem.ItemBuilder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }
        @Override
        public ItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        protected CoverLogoItem newInstance() {
            // Collects the names of all unset required fields before failing. For example, a
            // builder with only flags set throws "Missing required properties: atom cover", with
            // each name led by a space.
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (cover == null) {
                missing += " cover";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Always builds the parcelable subclass, so every item from this builder can also be
            // written to an Android Parcel.
            return new ParcelableCoverLogo(this.atom, this.id, this.flags, this.options, this.cover, this.logo, this.title, this.subtitle, this.target);
        }
    }

}
