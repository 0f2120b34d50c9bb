/*
 * Holds the thirteen values of a logo-text element (an atom, an id, a target, flags, a list of
 * options, two images, three texts, padding and two background values) in final fields, plus an ad
 * loader that is attached only after building. Callers fill the nested Builder. Its newInstance
 * checks that atom and flags are set and creates a ParcelableLogoText, and build then copies the
 * builder's ad loader onto that result. equals and hashCode cover the thirteen values but not the
 * ad loader, and toString prints the same thirteen.
 */
package app.binder2;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class BasicLogoText extends LogoTextModel {
    /**
     * atom and flags are the only fields the constructor refuses as null; the other eleven may be
     * null and are compared null-safely in equals and hashCode.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec logo;
    private final TextEntity title;
    private final TextEntity subtitle;
    private final ImageSpec icon;
    private final TextEntity point;
    private final Rect2 padding;
    /**
     * Kept next to backgroundColor; its accessor is deprecated, but the value still counts in
     * equals, hashCode, toString and the parcel format.
     */
    private final ColorValue background;
    private final Background backgroundColor;

    BasicLogoText(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageSpec logo,
            TextEntity title,
            TextEntity subtitle,
            ImageSpec icon,
            TextEntity point,
            Rect2 padding,
            ColorValue background,
            Background backgroundColor
    ) {
        // atom is checked before anything is stored, and flags only after id and target are
        // stored; either null throws NullPointerException, so no instance comes into being. The
        // options list is stored by reference, not copied.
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
            }
        }
    }

    /**
     * Not final and not a constructor argument: it stays null unless Builder.build sets it, and it
     * is left out of equals, hashCode and toString.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * The annotation names e_a as the serialized key and accepts atom as an alternate; the
     * accessors below pair a short key with a long alternate in the same way.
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
    public String id() {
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
     * Unlike the other accessors, the alternate key here, back_color, is not the accessor's own
     * name.
     */
    @Override
    @SerializedName(
            alternate = {"back_color"},
            value = "bc"
    )
    public Background backgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public String toString() {
        // Prints every field except ads in declaration order; null fields appear as the text null.
        return "BasicLogoText{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", logo=" + this.logo + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", point=" + this.point + ", padding=" + this.padding + ", background=" + this.background + ", backgroundColor=" + this.backgroundColor + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            // Any LogoTextModel is accepted, not just this class, and the other side is read
            // through its accessors, so another implementation holding the same thirteen values
            // compares equal.
            if (o instanceof LogoTextModel) {
                LogoTextModel that = (LogoTextModel)o;
                // atom and flags are compared directly because the constructor forbids null for
                // them; each other field matches when both sides are null or when its equals
                // returns true.
                if (this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo())) && (this.title == null ? that.title() == null : this.title.equals(that.title())) && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle())) && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon())) && (this.point == null ? that.point() == null : this.point.equals(that.point())) && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding())) && (this.background == null ? that.background() == null : this.background.equals(that.background())) && (this.backgroundColor == null ? that.backgroundColor() == null : this.backgroundColor.equals(that.backgroundColor()))) {
                    result = true;
                    return result;
                }
            }

            // Reached when o is not a LogoTextModel or when any of the thirteen values differs.
            result = false;
            return result;
        }
    }

    @Override
    public int hashCode() {
        // For each field in turn the running value is multiplied by 1000003 and XORed with that
        // field's hash, or 0 for null; int overflow simply wraps. Starting from 1, an atom hashing
        // to 5 gives 1 * 1000003 ^ 5 = 1000006 after the first step. Reordering the fields changes
        // every result.
        int h = 1;
        h = h * 1000003 ^ this.atom.hashCode();
        h = h * 1000003 ^ (this.id == null ? 0 : this.id.hashCode());
        h = h * 1000003 ^ (this.target == null ? 0 : this.target.hashCode());
        h = h * 1000003 ^ this.flags.hashCode();
        h = h * 1000003 ^ (this.options == null ? 0 : this.options.hashCode());
        h = h * 1000003 ^ (this.logo == null ? 0 : this.logo.hashCode());
        h = h * 1000003 ^ (this.title == null ? 0 : this.title.hashCode());
        h = h * 1000003 ^ (this.subtitle == null ? 0 : this.subtitle.hashCode());
        h = h * 1000003 ^ (this.icon == null ? 0 : this.icon.hashCode());
        h = h * 1000003 ^ (this.point == null ? 0 : this.point.hashCode());
        h = h * 1000003 ^ (this.padding == null ? 0 : this.padding.hashCode());
        h = h * 1000003 ^ (this.background == null ? 0 : this.background.hashCode());
        h = h * 1000003 ^ (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode());
        return h;
    }

    /**
     * Collects values in mutable fields; each setter returns this for chaining, and only the atom
     * and flags setters check anything before newInstance runs.
     */
    static final class Builder extends LogoTextModel.Builder {
        private AdLoader ads;

        @Override
        public LogoTextModel.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public LogoTextModel build() {
            // super.build() must return a BasicLogoText or this cast throws ClassCastException;
            // the builder's ad loader, null if ads was never called, is then written into the new
            // instance's private field.
            BasicLogoText element = (BasicLogoText) super.build();
            element.ads = ads;
            return element;
        }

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

        Builder() {
        }

        @Override
        public LogoTextModel.Builder atom(Atom atom) {
            // Throws at the call itself, so the missing-property check in newInstance only catches
            // an atom that was never set at all.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public LogoTextModel.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public LogoTextModel.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public LogoTextModel.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public LogoTextModel.Builder options(List<PageElement> options) {
            // The list reference is kept as given; no copy is made here.
            this.options = options;
            return this;
        }

        @Override
        public LogoTextModel.Builder logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public LogoTextModel.Builder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public LogoTextModel.Builder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public LogoTextModel.Builder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTextModel.Builder point(TextEntity point) {
            this.point = point;
            return this;
        }

        @Override
        public LogoTextModel.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public LogoTextModel.Builder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public LogoTextModel.Builder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        protected LogoTextModel newInstance() {
            // Names of unset required properties are appended with a leading space each. With
            // neither set, the message reads "Missing required properties: atom flags". With both
            // set, every builder field, nulls included, goes to the ParcelableLogoText constructor
            // in declaration order.
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ParcelableLogoText(this.atom, this.id, this.target, this.flags, this.options, this.logo, this.title, this.subtitle, this.icon, this.point, this.padding, this.background, this.backgroundColor);
            }
        }
    }
}
