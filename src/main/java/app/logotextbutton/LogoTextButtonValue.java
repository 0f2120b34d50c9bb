/*
 * Holds the fifteen immutable properties of a LogoTextButton and gives them value semantics. The
 * constructor and the builder setters reject null for atom, flags, description and buttonAward,
 * while the other eleven properties may be null. equals, hashCode and toString cover every
 * property in the same declaration order. The nested Builder collects values through chained
 * setters, and newInstance checks the four required ones before constructing a
 * ParcelableLogoTextButton.
 */
package app.logotextbutton;

import com.google.gson.annotations.SerializedName;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

/**
 * It is package-private and abstract, so code outside the package reaches instances only through
 * LogoTextButton.builder().
 */
abstract class LogoTextButtonValue extends LogoTextButton {

    /**
     * Alternate serialized name of {@link #atom()}
     */
    private static final String KEY_ATOM = "atom";
    /**
     * Alternate serialized name of {@link #id()}
     */
    private static final String KEY_ID = "id";
    /**
     * Alternate serialized name of {@link #target()}
     */
    private static final String KEY_TARGET = "target";
    /**
     * Alternate serialized name of {@link #flags()}
     */
    private static final String KEY_FLAGS = "flags";
    /**
     * Alternate serialized name of {@link #options()}
     */
    private static final String KEY_OPTIONS = "options";
    /**
     * Alternate serialized name of {@link #logo()}
     */
    private static final String KEY_LOGO = "logo";
    /**
     * Alternate serialized name of {@link #title()}
     */
    private static final String KEY_TITLE = "title";
    /**
     * Alternate serialized name of {@link #subtitle()}
     */
    private static final String KEY_SUBTITLE = "subtitle";
    /**
     * Alternate serialized name of {@link #icon()}
     */
    private static final String KEY_ICON = "icon";
    /**
     * Alternate serialized name of {@link #point()}
     */
    private static final String KEY_POINT = "point";
    /**
     * Alternate serialized name of {@link #padding()}
     */
    private static final String KEY_PADDING = "padding";
    /**
     * Alternate serialized name of {@link #background()}
     */
    private static final String KEY_BACKGROUND = "background";
    /**
     * Alternate serialized name of {@link #description()}
     */
    private static final String KEY_DESCRIPTION = "description";
    /**
     * Alternate serialized name of {@link #buttonAward()}
     */
    private static final String KEY_BUTTON_AWARD = "button_award";
    /**
     * Alternate serialized name of {@link #backgroundColor()}
     */
    private static final String KEY_BACKGROUND_COLOR = "back_color";

    /**
     * After construction atom, flags, description and buttonAward are never null; every other
     * field may be null, and equals, hashCode and toString handle that case.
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
     * The older ColorValue background and the newer Background backgroundColor are stored,
     * compared and parceled independently; neither is derived from the other.
     */
    private final ColorValue background;
    private final Background backgroundColor;
    private final TextEntity description;
    private final ButtonLogoTitle buttonAward;

    /**
     * Each required value is checked just before it is stored, in parameter order, so when several
     * are null the NullPointerException names the first one among atom, flags, description and
     * buttonAward.
     */
    LogoTextButtonValue(Atom atom,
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
                        Background backgroundColor,
                        TextEntity description,
                        ButtonLogoTitle buttonAward) {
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
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.point = point;
        this.padding = padding;
        this.background = background;
        this.backgroundColor = backgroundColor;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (buttonAward == null) {
            throw new NullPointerException("Null buttonAward");
        }
        this.buttonAward = buttonAward;
    }

    /**
     * The first five accessors, for the inherited element properties, use keys with an e_ prefix,
     * and the rest use one- or two-letter keys; every alternate is the matching KEY_ constant.
     */
    @Override
    @SerializedName(value = "e_a", alternate = KEY_ATOM)
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = KEY_ID)
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = KEY_TARGET)
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = KEY_FLAGS)
    public Flags flags() {
        return flags;
    }

    /**
     * Returns the list exactly as it was passed in, which may be null; an empty list and null are
     * different values for equals.
     */
    @Override
    @SerializedName(value = "e_o", alternate = KEY_OPTIONS)
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value = "l", alternate = KEY_LOGO)
    public ImageSpec logo() {
        return logo;
    }

    @Override
    @SerializedName(value = "tt", alternate = KEY_TITLE)
    public TextEntity title() {
        return title;
    }

    @Override
    @SerializedName(value = "s", alternate = KEY_SUBTITLE)
    public TextEntity subtitle() {
        return subtitle;
    }

    @Override
    @SerializedName(value = "i", alternate = KEY_ICON)
    public ImageSpec icon() {
        return icon;
    }

    @Override
    @SerializedName(value = "p", alternate = KEY_POINT)
    public TextEntity point() {
        return point;
    }

    @Override
    @SerializedName(value = "pd", alternate = KEY_PADDING)
    public Rect2 padding() {
        return padding;
    }

    /**
     * It is deprecated but still serialized under b, still part of equals and hashCode, and still
     * written to and read from the parcel.
     */
    @Override
    @SerializedName(value = "b", alternate = KEY_BACKGROUND)
    @Deprecated
    public ColorValue background() {
        return background;
    }

    /**
     * The alternate key is back_color, which is not the property name.
     */
    @Override
    @SerializedName(value = "bc", alternate = KEY_BACKGROUND_COLOR)
    public Background backgroundColor() {
        return backgroundColor;
    }

    /**
     * The d and ba keys here repeat those on LogoTextButton's abstract declarations, so any change
     * must be made in both places.
     */
    @Override
    @SerializedName(value = "d", alternate = KEY_DESCRIPTION)
    public TextEntity description() {
        return description;
    }

    @Override
    @SerializedName(value = "ba", alternate = KEY_BUTTON_AWARD)
    public ButtonLogoTitle buttonAward() {
        return buttonAward;
    }

    @Override
    public String toString() {
        // Prints every property by name in declaration order; null optional values appear as the
        // word null through string concatenation.
        return "LogoTextButton{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "icon=" + icon + ", "
                + "point=" + point + ", "
                + "padding=" + padding + ", "
                + "background=" + background + ", "
                + "backgroundColor=" + backgroundColor + ", "
                + "description=" + description + ", "
                + "buttonAward=" + buttonAward
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut that skips the field-by-field comparison.
        if (o == this) {
            return true;
        }
        // It accepts any LogoTextButton and reads the other side through its accessors, so another
        // implementation with equal properties compares equal. A null argument fails instanceof
        // and falls through to false.
        if (o instanceof LogoTextButton) {
            LogoTextButton that = (LogoTextButton) o;
            // Required fields are compared with equals directly because they cannot be null here.
            // Each optional field treats two nulls as equal, and null against non-null as unequal.
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && ((this.point == null) ? (that.point() == null) : this.point.equals(that.point()))
                    && ((this.padding == null) ? (that.padding() == null) : this.padding.equals(that.padding()))
                    && ((this.background == null) ? (that.background() == null) : this.background.equals(that.background()))
                    && ((this.backgroundColor == null) ? (that.backgroundColor() == null) : this.backgroundColor.equals(that.backgroundColor()))
                    && (this.description.equals(that.description()))
                    && (this.buttonAward.equals(that.buttonAward()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each property in equals order multiplies by 1000003 and XORs in
        // that property's hash, using 0 for a null optional. Int overflow wraps silently. For
        // example, if atom hashes to 5, h becomes 1000003 and then 1000003 ^ 5 = 1000006. A null
        // id then adds only another multiplication.
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (this.options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (this.logo == null) ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (this.point == null) ? 0 : this.point.hashCode();
        h *= 1000003;
        h ^= (this.padding == null) ? 0 : this.padding.hashCode();
        h *= 1000003;
        h ^= (this.background == null) ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= (this.backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.buttonAward.hashCode();
        return h;
    }

    /**
     * Mutable collector that a build call can reuse. Each setter stores its argument and returns
     * this for chaining. The four required setters throw NullPointerException at once on null.
     * Required values that were never set are caught later in newInstance.
     */
    static final class Builder extends LogoTextButton.Builder {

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
        private TextEntity description;
        private ButtonLogoTitle buttonAward;

        @Override
        public LogoTextButton.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional setters accept null, which clears any value set earlier.
         */
        @Override
        public LogoTextButton.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public LogoTextButton.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public LogoTextButton.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public LogoTextButton.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public LogoTextButton.Builder logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public LogoTextButton.Builder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public LogoTextButton.Builder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public LogoTextButton.Builder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTextButton.Builder point(TextEntity point) {
            this.point = point;
            return this;
        }

        @Override
        public LogoTextButton.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public LogoTextButton.Builder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public LogoTextButton.Builder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public LogoTextButton.Builder description(TextEntity description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public LogoTextButton.Builder buttonAward(ButtonLogoTitle buttonAward) {
            if (buttonAward == null) {
                throw new NullPointerException("Null buttonAward");
            }
            this.buttonAward = buttonAward;
            return this;
        }

        /**
         * Collects the name of every unset required property before failing, so one
         * IllegalStateException lists all of them. For example, with only atom set the message is
         * "Missing required properties: flags description buttonAward".
         */
        @Override
        protected LogoTextButton newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.buttonAward == null) {
                missing += " buttonAward";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order. Builder fields are not cleared
            // afterwards, so calling it again yields another instance with the same values.
            return new ParcelableLogoTextButton(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.icon,
                    this.point,
                    this.padding,
                    this.background,
                    this.backgroundColor,
                    this.description,
                    this.buttonAward);
        }
    }
}
