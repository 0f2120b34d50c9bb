/*
 * Holds the immutable value form of an IndexLogoText: fourteen properties set once in the
 * constructor, accessors carrying Gson key names, and equals, hashCode and toString computed over
 * those fourteen. Atom, flags and index are required and rejected as null both by the constructor
 * and by the builder's setters, while the other eleven may be null. The nested builder gathers
 * values through chained setters, and its newInstance checks the required ones and creates a
 * ParcelableIndexLogoText. The ads slot sits outside the fourteen properties and plays no part in
 * equality, hashing or toString.
 */
package app.indexlogo;

import app.ads4.AdLoader;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Package-private and abstract, so instances come only from subclasses; the builder below creates
 * them as ParcelableIndexLogoText.
 */
abstract class IndexLogoTextValue extends IndexLogoText {

    /** Ad slot of the element; this element's JSON carries none, so it stays null. */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * All fourteen are final and assigned only in the constructor, so an element never changes
     * after it is built.
     */
    private final Atom atom;
    private final java.lang.String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec logo;
    private final TextEntity title;
    private final TextEntity subtitle;
    private final ImageSpec icon;
    private final TextEntity point;
    private final Rect2 padding;
    private final ColorValue background;
    private final Background backgroundColor;
    private final TextEntity index;

    /**
     * Checks run in the order atom, flags, index, and the first null among them throws a
     * NullPointerException naming it. For example, with both atom and index null the message is
     * Null atom and the index is never checked.
     */
    IndexLogoTextValue(Atom atom, java.lang.String id, PageElement target,
                       Flags flags, List<PageElement> options, ImageSpec logo,
                       TextEntity title, TextEntity subtitle, ImageSpec icon,
                       TextEntity point, Rect2 padding, ColorValue background,
                       Background backgroundColor, TextEntity index) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                this.logo = logo;
                this.title = title;
                this.subtitle = subtitle;
                this.icon = icon;
                this.point = point;
                this.padding = padding;
                this.background = background;
                this.backgroundColor = backgroundColor;
                if (index == null) {
                    throw new NullPointerException("Null index");
                } else {
                    this.index = index;
                }
            }
        }
    }


    /**
     * Each accessor pairs a short key (value) with a long form (alternate), here e_a and atom. The
     * five element-level properties atom, id, target, flags and options use keys prefixed e_,
     * while the logo-text properties below use unprefixed short keys.
     */
    @Override
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public java.lang.String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(
            alternate = {"logo"},
            value = "l"
    )
    public ImageSpec logo() {
        return this.logo;
    }

    @Override
    @SerializedName(
            alternate = {"title"},
            value = "tt"
    )
    public TextEntity title() {
        return this.title;
    }

    @Override
    @SerializedName(
            alternate = {"subtitle"},
            value = "s"
    )
    public TextEntity subtitle() {
        return this.subtitle;
    }

    @Override
    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    public ImageSpec icon() {
        return this.icon;
    }

    @Override
    @SerializedName(
            alternate = {"point"},
            value = "p"
    )
    public TextEntity point() {
        return this.point;
    }

    @Override
    @SerializedName(
            alternate = {"padding"},
            value = "pd"
    )
    public Rect2 padding() {
        return this.padding;
    }

    /**
     * Marked deprecated yet still stored, printed, compared, hashed and parceled alongside
     * backgroundColor, so dropping it changes equality and shifts the parcel layout.
     */
    @Override
    @SerializedName(
            alternate = {"background"},
            value = "b"
    )
    @Deprecated
    public ColorValue background() {
        return this.background;
    }

    /**
     * The long form of this key is back_color, not the property name.
     */
    @Override
    @SerializedName(
            alternate = {"back_color"},
            value = "bc"
    )
    public Background backgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Same key pair as the abstract declaration in IndexLogoText, in as value and index as
     * alternate.
     */
    @Override
    @SerializedName(
            alternate = {"index"},
            value = "in"
    )
    public TextEntity index() {
        return this.index;
    }

    /**
     * Lists the fourteen properties in constructor order; ads is not included.
     */
    @Override
    public java.lang.String toString() {
        return "IndexLogoText{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", logo=" + this.logo + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", point=" + this.point + ", padding=" + this.padding + ", background=" + this.background + ", backgroundColor=" + this.backgroundColor + ", index=" + this.index + "}";
    }

    /**
     * Accepts any IndexLogoText and reads the other side through its accessors. Atom, flags and
     * index are compared directly because they are never null here; the rest are compared
     * null-safely, so two nulls count as equal. Two elements differing only in ads are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof IndexLogoText)) {
            return false;
        } else {
            IndexLogoText that = (IndexLogoText) o;
            // The && chain stops at the first mismatch, so later properties are not compared once
            // one differs.
            return this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo())) && (this.title == null ? that.title() == null : this.title.equals(that.title())) && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle())) && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon())) && (this.point == null ? that.point() == null : this.point.equals(that.point())) && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding())) && (this.background == null ? that.background() == null : this.background.equals(that.background())) && (this.backgroundColor == null ? that.backgroundColor() == null : this.backgroundColor.equals(that.backgroundColor())) && this.index.equals(that.index());
        }
    }

    /**
     * Starts at 1 and for each property multiplies by 1000003 and then XORs in its hash, with null
     * contributing 0. The first step gives 1 × 1000003 = 1000003 XOR atom.hashCode(). Products
     * wrap on int overflow. The properties and their order match equals, so equal elements hash
     * alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= this.id == null ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.target == null ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= this.options == null ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.logo == null ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= this.title == null ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= this.subtitle == null ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= this.icon == null ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= this.point == null ? 0 : this.point.hashCode();
        h *= 1000003;
        h ^= this.padding == null ? 0 : this.padding.hashCode();
        h *= 1000003;
        h ^= this.background == null ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= this.backgroundColor == null ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= this.index.hashCode();
        return h;
    }

    /**
     * Each setter overwrites its field and returns this builder so calls chain, and a repeated
     * call keeps the last value.
     */
    static final class IndexLogoTextBuilderImpl extends IndexLogoText.IndexLogoTextBuilder {
        private AdLoader ads;

        /**
         * Kept on the builder only: this element's constructor has no ad slot, so ads() of the
         * built element stays null.
         */
        @Override
        public IndexLogoText.IndexLogoTextBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * All start null; unset required properties are caught only when newInstance runs.
         */
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec logo;
        private TextEntity title;
        private TextEntity subtitle;
        private ImageSpec icon;
        private TextEntity point;
        private Rect2 padding;
        private ColorValue background;
        private Background backgroundColor;
        private TextEntity index;

        IndexLogoTextBuilderImpl() {
        }

        /**
         * Rejects null at once, so a null atom can never be stored here.
         */
        @Override
        public IndexLogoText.IndexLogoTextBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        /**
         * Optional properties accept null without checks, from id through backgroundColor.
         */
        @Override
        public IndexLogoText.IndexLogoTextBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder point(TextEntity point) {
            this.point = point;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public IndexLogoText.IndexLogoTextBuilder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Rejects null like atom and flags, so the index text can never be stored as null.
         */
        @Override
        public IndexLogoText.IndexLogoTextBuilder index(TextEntity index) {
            if (index == null) {
                throw new NullPointerException("Null index");
            } else {
                this.index = index;
                return this;
            }
        }

        /**
         * Collects every missing required name before throwing, so one failure reports all of
         * them. With only atom set, flags and then index are appended, and the message reads
         * Missing required properties: flags index.
         */
        @Override
        protected IndexLogoText newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.index == null) {
                missing = missing + " index";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Arguments follow the constructor's parameter order exactly; swapping two
                // same-typed ones such as title and subtitle would still compile.
                return new ParcelableIndexLogoText(this.atom, this.id, this.target, this.flags, this.options, this.logo, this.title, this.subtitle, this.icon, this.point, this.padding, this.background, this.backgroundColor, this.index);
            }
        }
    }
}
