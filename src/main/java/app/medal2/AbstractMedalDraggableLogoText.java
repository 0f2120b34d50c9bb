/*
 * Holds an immutable tile value of eighteen properties, where atom and flags are required and the
 * rest may be null. Most accessors carry Gson names that pair a short name with the long name as
 * an alternate. Equality and hashing cover every property, and equals compares against any Tile
 * through its accessors. A nested builder collects properties, starting empty or from an existing
 * tile through toBuilder. When asked for a new instance, it checks that the five required values
 * are set and then constructs a MedalLogoCard.
 */
package app.medal2;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * The builder below produces MedalLogoCard instances rather than this abstract class directly.
 */
abstract class AbstractMedalDraggableLogoText extends Tile {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * Stored as the caller passed it, with no copy, so later changes to that list show through
     * options(), equals and hashCode.
     */
    private final List<PageElement> options;
    private final ImageSpec logo;
    private final TextEntity title;
    private final TextEntity subtitle;
    private final ImageSpec icon;
    private final TextEntity point;
    private final Rect2 padding;
    private final ColorValue background;
    private final Background backgroundColor;
    private final DeletableTShirt tShirt;
    /**
     * The three flags are primitives here; the builder holds them as Boolean so an unset value can
     * be told apart from false.
     */
    private final boolean draggable;
    private final boolean deletable;
    private final boolean clickable;

    /**
     * Checks atom before flags, so when both are null the exception message is "Null atom". Every
     * other reference argument may be null and is stored as given.
     */
    AbstractMedalDraggableLogoText(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, DeletableTShirt tShirt, boolean draggable, boolean deletable, boolean clickable) {
        this.ads = ads;
        if (atom != null) {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags != null) {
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
                this.tShirt = tShirt;
                this.draggable = draggable;
                this.deletable = deletable;
                this.clickable = clickable;
                return;
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null atom");
    }

    @Override
    @com.google.gson.annotations.SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return this.atom;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return this.id;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return this.target;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return this.flags;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "logo", value = "l")
    public ImageSpec logo() {
        return this.logo;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "title", value = "tt")
    public TextEntity title() {
        return this.title;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "subtitle", value = "s")
    public TextEntity subtitle() {
        return this.subtitle;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "icon", value = "i")
    public ImageSpec icon() {
        return this.icon;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "point", value = "p")
    public TextEntity point() {
        return this.point;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "padding", value = "pd")
    public Rect2 padding() {
        return this.padding;
    }

    /**
     * Marked deprecated, yet still stored, printed and compared in equals and hashCode alongside
     * backgroundColor.
     */
    @Override
    @com.google.gson.annotations.SerializedName(alternate = "background", value = "b")
    @Deprecated
    public ColorValue background() {
        return this.background;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "back_color", value = "bc")
    public Background backgroundColor() {
        return this.backgroundColor;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "t_shirt", value = "ts")
    public DeletableTShirt tShirt() {
        return this.tShirt;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "draggable", value = "d")
    public boolean draggable() {
        return this.draggable;
    }

    /**
     * deletable and clickable carry no serialized-name annotation, unlike the accessors above.
     */
    @Override
    public boolean deletable() {
        return this.deletable;
    }

    @Override
    public boolean clickable() {
        return this.clickable;
    }

    @Override
    public String toString() {
        // Labels the output MedalDraggableLogoText rather than using the runtime class name, so
        // every subclass prints the same prefix.
        return "MedalDraggableLogoText{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", logo=" + this.logo + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", point=" + this.point + ", padding=" + this.padding + ", background=" + this.background + ", backgroundColor=" + this.backgroundColor + ", tShirt=" + this.tShirt + ", draggable=" + this.draggable + ", deletable=" + this.deletable + ", clickable=" + this.clickable + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Only the final combined check decides this value; every earlier mismatch returns false
        // directly.
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Accepts any Tile, not only this class, and reads the other side through its accessors,
        // so a different Tile implementation with the same property values compares equal.
        if (!(o instanceof Tile)) {
            return false;
        }
        Tile that = (Tile) o;
        if (!(this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))) {
            return false;
        }
        // atom and flags are dereferenced without a null test because the constructor rejects null
        // for both. The optional properties use the null-safe pattern, under which two nulls
        // match.
        if (!this.atom.equals(that.atom()) || !(this.id == null ? that.id() == null : this.id.equals(that.id()))) {
            return false;
        }
        if (!(this.target == null ? that.target() == null : this.target.equals(that.target()))) {
            return false;
        }
        if (!this.flags.equals(that.flags())) {
            return false;
        }
        if (!(this.options == null ? that.options() == null : this.options.equals(that.options()))) {
            return false;
        }
        if (!(this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))) {
            return false;
        }
        if (!(this.title == null ? that.title() == null : this.title.equals(that.title()))) {
            return false;
        }
        if (!(this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))) {
            return false;
        }
        if (!(this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))) {
            return false;
        }
        if (!(this.point == null ? that.point() == null : this.point.equals(that.point()))) {
            return false;
        }
        if (!(this.padding == null ? that.padding() == null : this.padding.equals(that.padding()))) {
            return false;
        }
        if (!(this.background == null ? that.background() == null : this.background.equals(that.background()))) {
            return false;
        }
        if (!(this.backgroundColor == null ? that.backgroundColor() == null : this.backgroundColor.equals(that.backgroundColor()))) {
            return false;
        }
        // tShirt and the three booleans are folded into one last condition, which clears z on any
        // mismatch.
        if (!(this.tShirt == null ? that.tShirt() == null : this.tShirt.equals(that.tShirt())) || this.draggable != that.draggable() || this.deletable != that.deletable() || this.clickable != that.clickable()) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds each property in declaration order: XOR the running value with the property's hash
        // (0 for null), then multiply by 1000003, letting int overflow wrap. With a null ads, the
        // first step is 1000003 ^ 0 = 1000003, which is then multiplied by 1000003 before atom's
        // hash is XORed in.
        int h = (((((((((((((((((((((((((((1000003 ^ (this.ads == null ? 0 : this.ads.hashCode())) * 1000003) ^ this.atom.hashCode()) * 1000003) ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003) ^ (this.target == null ? 0 : this.target.hashCode())) * 1000003) ^ this.flags.hashCode()) * 1000003) ^ (this.options == null ? 0 : this.options.hashCode())) * 1000003) ^ (this.logo == null ? 0 : this.logo.hashCode())) * 1000003) ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003) ^ (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 1000003) ^ (this.icon == null ? 0 : this.icon.hashCode())) * 1000003) ^ (this.point == null ? 0 : this.point.hashCode())) * 1000003) ^ (this.padding == null ? 0 : this.padding.hashCode())) * 1000003) ^ (this.background == null ? 0 : this.background.hashCode())) * 1000003) ^ (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode())) * 1000003;
        if (this.tShirt != null) {
            i = this.tShirt.hashCode();
        }
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses, and clickable is XORed in last with no trailing multiply.
        return ((((((h ^ i) * 1000003) ^ (this.draggable ? 1231 : 1237)) * 1000003) ^ (this.deletable ? 1231 : 1237)) * 1000003) ^ (this.clickable ? 1231 : 1237);
    }

    @Override
    public TileBuilder toBuilder() {
        // Returns a builder prefilled with this tile's values, so callers can change a few
        // properties and build a new tile while this one stays unchanged.
        return new ValueMedalDraggableLogoTextBuilder(this);
    }

    /**
     * Setters return this for chaining, and newInstance turns the collected values into a tile.
     */
    static final class ValueMedalDraggableLogoTextBuilder extends TileBuilder {
        private AdLoader ads;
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
        private DeletableTShirt tShirt;
        /**
         * Boolean rather than boolean so that null can mean not yet set, which newInstance reports
         * as missing.
         */
        private Boolean draggable;
        private Boolean deletable;
        private Boolean clickable;

        /**
         * Leaves every property unset; atom, flags and the three booleans must be supplied before
         * newInstance succeeds.
         */
        ValueMedalDraggableLogoTextBuilder() {
        }

        /**
         * Copies each value from an existing tile and boxes the booleans, so a builder made this
         * way already has every required property and can build without further calls. References
         * such as options are shared with the source, not copied.
         */
        private ValueMedalDraggableLogoTextBuilder(Tile source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.logo = source.logo();
            this.title = source.title();
            this.subtitle = source.subtitle();
            this.icon = source.icon();
            this.point = source.point();
            this.padding = source.padding();
            this.background = source.background();
            this.backgroundColor = source.backgroundColor();
            this.tShirt = source.tShirt();
            this.draggable = Boolean.valueOf(source.draggable());
            this.deletable = Boolean.valueOf(source.deletable());
            this.clickable = Boolean.valueOf(source.clickable());
        }

        @Override
        public TileBuilder ads(AdLoader ads2) {
            this.ads = ads2;
            return this;
        }

        @Override
        public TileBuilder atom(Atom atom2) {
            // Rejects null at once, as the tile constructor does, so the exception is raised at
            // the call that passed null rather than later when building.
            if (atom2 != null) {
                this.atom = atom2;
                return this;
            }
            throw new NullPointerException("Null atom");
        }

        @Override
        public TileBuilder id(String id2) {
            this.id = id2;
            return this;
        }

        @Override
        public TileBuilder target(PageElement target2) {
            this.target = target2;
            return this;
        }

        @Override
        public TileBuilder flags(Flags flags2) {
            // Same immediate null rejection as atom, with the message "Null flags".
            if (flags2 != null) {
                this.flags = flags2;
                return this;
            }
            throw new NullPointerException("Null flags");
        }

        @Override
        public TileBuilder options(List<PageElement> options2) {
            // Null is accepted here and by every other optional setter, and such properties stay
            // null in the built tile.
            this.options = options2;
            return this;
        }

        @Override
        public TileBuilder logo(ImageSpec logo2) {
            this.logo = logo2;
            return this;
        }

        @Override
        public TileBuilder title(TextEntity title2) {
            this.title = title2;
            return this;
        }

        @Override
        public TileBuilder subtitle(TextEntity subtitle2) {
            this.subtitle = subtitle2;
            return this;
        }

        @Override
        public TileBuilder icon(ImageSpec icon2) {
            this.icon = icon2;
            return this;
        }

        @Override
        public TileBuilder point(TextEntity point2) {
            this.point = point2;
            return this;
        }

        @Override
        public TileBuilder padding(Rect2 padding2) {
            this.padding = padding2;
            return this;
        }

        @Override
        public TileBuilder background(ColorValue background2) {
            this.background = background2;
            return this;
        }

        @Override
        public TileBuilder backgroundColor(Background backgroundColor2) {
            this.backgroundColor = backgroundColor2;
            return this;
        }

        @Override
        public TileBuilder tShirt(DeletableTShirt tShirt2) {
            this.tShirt = tShirt2;
            return this;
        }

        @Override
        public TileBuilder draggable(boolean draggable2) {
            this.draggable = Boolean.valueOf(draggable2);
            return this;
        }

        @Override
        public TileBuilder deletable(boolean deletable2) {
            this.deletable = Boolean.valueOf(deletable2);
            return this;
        }

        @Override
        public TileBuilder clickable(boolean clickable2) {
            this.clickable = Boolean.valueOf(clickable2);
            return this;
        }

        @Override
        protected Tile newInstance() {
            // Collects the names of all required properties that were never set.
            String missing = "";
            // Each absent value appends a space and its name. For example, unset atom and
            // clickable give " atom clickable", so the exception reads "Missing required
            // properties: atom clickable".
            if (this.atom == null) {
                missing = "" + " atom";
            }
            if (this.flags == null) {
                missing = missing + " flags";
            }
            if (this.draggable == null) {
                missing = missing + " draggable";
            }
            if (this.deletable == null) {
                missing = missing + " deletable";
            }
            if (this.clickable == null) {
                missing = missing + " clickable";
            }
            // The Booleans are unboxed only when nothing is missing, so unboxing never meets a
            // null here.
            if (missing.isEmpty()) {
                return new MedalLogoCard(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.logo, this.title, this.subtitle, this.icon, this.point, this.padding, this.background, this.backgroundColor, this.tShirt, this.draggable.booleanValue(), this.deletable.booleanValue(), this.clickable.booleanValue());
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
