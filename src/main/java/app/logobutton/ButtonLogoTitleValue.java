/*
 * Immutable value implementation of the logo button model, holding fourteen properties in final
 * fields. atom and flags are required: the constructor and their builder setters throw
 * NullPointerException on null, and newInstance reports them as missing; every other property may
 * be null. equals and hashCode cover all fourteen properties in the same order.
 * ButtonLogoTitleBuilder either starts empty or copies an existing instance via toBuilder, and it
 * builds a ButtonLogoTitleParcelable so built values can be parcelled.
 */
package app.logobutton;
import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.button.Margins;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class ButtonLogoTitleValue extends ButtonLogoTitle {
    /**
     * Required; never null once constructed.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    /**
     * The other required property, likewise never null after construction.
     */
    private final Flags flags;
    private final List<PageElement> options;
    private final TextEntity text;
    private final ColorValue backColor;
    private final Margins padding;
    private final Margins insidePadding;
    /**
     * radius, isMatchWidth and strokeWidth are boxed so that null stays distinct from 0 or false
     * through equals, hashCode and parceling.
     */
    private final Float radius;
    private final Boolean isMatchWidth;
    private final Integer strokeWidth;
    private final ColorValue strokeColor;
    private final ImageSpec logo;

    /**
     * atom is checked before flags, so when both are null the message names atom; the options list
     * reference is stored as given, without copying.
     */
    ButtonLogoTitleValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text, ColorValue backColor, Margins padding, Margins insidePadding, Float radius, Boolean isMatchWidth, Integer strokeWidth, ColorValue strokeColor, ImageSpec logo) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            // id and target are optional and stored even when null.
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                this.text = text;
                this.backColor = backColor;
                this.padding = padding;
                this.insidePadding = insidePadding;
                this.radius = radius;
                this.isMatchWidth = isMatchWidth;
                this.strokeWidth = strokeWidth;
                this.strokeColor = strokeColor;
                this.logo = logo;
            }
        }
    }

    /**
     * Each accessor's annotation carries the short JSON key as value and a longer spelling as
     * alternate; here the key is "e_a" with "atom" also accepted.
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

    /**
     * The text is keyed "t" but its alternate is "title", not "text", so JSON using the long names
     * must spell it "title".
     */
    @Override
    @SerializedName(
            alternate = {"title"},
            value = "t"
    )
    public TextEntity text() {
        return this.text;
    }

    /**
     * backColor uses the alternate "color" rather than a name matching the accessor.
     */
    @Override
    @SerializedName(
            alternate = {"color"},
            value = "c"
    )
    public ColorValue backColor() {
        return this.backColor;
    }

    @Override
    @SerializedName(
            alternate = {"padding"},
            value = "p"
    )
    public Margins padding() {
        return this.padding;
    }

    @Override
    @SerializedName(
            alternate = {"inside_padding"},
            value = "ip"
    )
    public Margins insidePadding() {
        return this.insidePadding;
    }

    @Override
    @SerializedName(
            alternate = {"radius"},
            value = "r"
    )
    public Float radius() {
        return this.radius;
    }

    @Override
    @SerializedName(
            alternate = {"is_match_width"},
            value = "m_w"
    )
    public Boolean isMatchWidth() {
        return this.isMatchWidth;
    }

    @Override
    @SerializedName(
            alternate = {"stroke_width"},
            value = "sw"
    )
    public Integer strokeWidth() {
        return this.strokeWidth;
    }

    @Override
    @SerializedName(
            alternate = {"stroke_color"},
            value = "st"
    )
    public ColorValue strokeColor() {
        return this.strokeColor;
    }

    /**
     * Repeats the key "l" declared on ButtonLogoTitle.logo().
     */
    @Override
    @SerializedName(
            alternate = {"logo"},
            value = "l"
    )
    public ImageSpec logo() {
        return this.logo;
    }

    /**
     * Lists every property by its accessor name, not its JSON key; null values print as "null".
     */
    @Override
    public String toString() {
        return "ButtonLogoTitle{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", text=" + this.text + ", backColor=" + this.backColor + ", padding=" + this.padding + ", insidePadding=" + this.insidePadding + ", radius=" + this.radius + ", isMatchWidth=" + this.isMatchWidth + ", strokeWidth=" + this.strokeWidth + ", strokeColor=" + this.strokeColor + ", logo=" + this.logo + "}";
    }

    /**
     * Accepts any ButtonLogoTitle, not only this class, and reads the other side through its
     * accessors. atom and flags are compared directly because this side never holds null for them;
     * every other property matches when both sides are null or equals holds, e.g. two buttons
     * differing only in radius 4.0 versus null are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ButtonLogoTitle) {
            ButtonLogoTitle that = (ButtonLogoTitle)o;
            return this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && (this.text == null ? that.text() == null : this.text.equals(that.text())) && (this.backColor == null ? that.backColor() == null : this.backColor.equals(that.backColor())) && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding())) && (this.insidePadding == null ? that.insidePadding() == null : this.insidePadding.equals(that.insidePadding())) && (this.radius == null ? that.radius() == null : this.radius.equals(that.radius())) && (this.isMatchWidth == null ? that.isMatchWidth() == null : this.isMatchWidth.equals(that.isMatchWidth())) && (this.strokeWidth == null ? that.strokeWidth() == null : this.strokeWidth.equals(that.strokeWidth())) && (this.strokeColor == null ? that.strokeColor() == null : this.strokeColor.equals(that.strokeColor())) && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()));
        } else {
            return false;
        }
    }

    /**
     * Starts from 1 and, for each property in declaration order, multiplies by 1000003 then XORs
     * in that property's hash, using 0 for null; e.g. the first step gives 1000003 XOR
     * atom.hashCode(). int overflow simply wraps. Since the same properties and null rule are used
     * as in equals, equal values hash alike.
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
        h ^= this.text == null ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= this.backColor == null ? 0 : this.backColor.hashCode();
        h *= 1000003;
        h ^= this.padding == null ? 0 : this.padding.hashCode();
        h *= 1000003;
        h ^= this.insidePadding == null ? 0 : this.insidePadding.hashCode();
        h *= 1000003;
        h ^= this.radius == null ? 0 : this.radius.hashCode();
        h *= 1000003;
        h ^= this.isMatchWidth == null ? 0 : this.isMatchWidth.hashCode();
        h *= 1000003;
        h ^= this.strokeWidth == null ? 0 : this.strokeWidth.hashCode();
        h *= 1000003;
        h ^= this.strokeColor == null ? 0 : this.strokeColor.hashCode();
        h *= 1000003;
        h ^= this.logo == null ? 0 : this.logo.hashCode();
        return h;
    }

    /**
     * Returns a builder preloaded with this instance's values; building after changing one
     * property gives a new value, and this one keeps its final fields unchanged.
     */
    @Override
    public ButtonLogoTitleBuilderBase toBuilder() {
        return new ButtonLogoTitleBuilder(this);
    }

    /**
     * Mutable builder returned by builder() and toBuilder(); setters return this for chaining, and
     * only atom and flags refuse null.
     */
    static final class ButtonLogoTitleBuilder extends ButtonLogoTitleBuilderBase {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity text;
        private ColorValue backColor;
        private Margins padding;
        private Margins insidePadding;
        private Float radius;
        private Boolean isMatchWidth;
        private Integer strokeWidth;
        private ColorValue strokeColor;
        private ImageSpec logo;

        /**
         * Starts with every property null, so atom and flags must be set before building.
         */
        ButtonLogoTitleBuilder() {
        }

        /**
         * Copies each property reference from source; objects such as the options list are shared
         * with the source, not duplicated.
         */
        private ButtonLogoTitleBuilder(ButtonLogoTitle source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.text = source.text();
            this.backColor = source.backColor();
            this.padding = source.padding();
            this.insidePadding = source.insidePadding();
            this.radius = source.radius();
            this.isMatchWidth = source.isMatchWidth();
            this.strokeWidth = source.strokeWidth();
            this.strokeColor = source.strokeColor();
            this.logo = source.logo();
        }

        /**
         * Rejects null at once, so a missing atom surfaces at the call site rather than at build
         * time.
         */
        @Override
        public ButtonLogoTitleBuilderBase atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public ButtonLogoTitleBuilderBase id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase target(PageElement target) {
            this.target = target;
            return this;
        }

        /**
         * Same early null check as atom, since flags is also required.
         */
        @Override
        public ButtonLogoTitleBuilderBase flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        /**
         * The list is kept by reference, so later changes the caller makes to it are visible in
         * the built value.
         */
        @Override
        public ButtonLogoTitleBuilderBase options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase text(TextEntity text) {
            this.text = text;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase padding(Margins padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase insidePadding(Margins insidePadding) {
            this.insidePadding = insidePadding;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase radius(Float radius) {
            this.radius = radius;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase isMatchWidth(Boolean isMatchWidth) {
            this.isMatchWidth = isMatchWidth;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase strokeWidth(Integer strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        @Override
        public ButtonLogoTitleBuilderBase strokeColor(ColorValue strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        /**
         * logo may be null; ButtonLogoTitleViewHolder.bind passes whatever value is stored to
         * ViewUtils.bind.
         */
        @Override
        public ButtonLogoTitleBuilderBase logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Collects the names of all missing required properties into one string and throws once;
         * e.g. with neither atom nor flags set the message is "Missing required properties: atom
         * flags". Otherwise the result is a ButtonLogoTitleParcelable carrying all fourteen
         * values.
         */
        @Override
        protected ButtonLogoTitle newInstance() {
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
                return new ButtonLogoTitleParcelable(this.atom, this.id, this.target, this.flags, this.options, this.text, this.backColor, this.padding, this.insidePadding, this.radius, this.isMatchWidth, this.strokeWidth, this.strokeColor, this.logo);
            }
        }
    }
}
