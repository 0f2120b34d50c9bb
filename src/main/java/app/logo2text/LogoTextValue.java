/*
 * Immutable value holder behind LogoText: fourteen final fields, a constructor that rejects a null
 * atom, flags or smallLogo, accessors annotated with short serialized keys and long alternates,
 * and value-based toString, equals and hashCode. LogoTextValueBuilder collects the same fields
 * through chained setters. Its newInstance checks the three required fields before creating a
 * LogoTextParcel. Every other field is optional in both the constructor and the builder, so null
 * is a legal value there, and equals and hashCode handle it.
 */
package app.logo2text;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

/**
 * Declared abstract, so only subclasses such as LogoTextParcel are instantiated; all state lives
 * in the fields below and is set once, in the constructor.
 */
abstract class LogoTextValue extends LogoText {
    /**
     * atom, flags and smallLogo are never null after construction; the other eleven fields may be
     * null.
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
    private final ColorValue background;
    private final Background backgroundColor;
    private final ImageSpec smallLogo;

    /**
     * Parameters follow the order LogoTextParcel writes. The nested checks throw before any later
     * field is assigned, and they report the first null among atom, flags and smallLogo, checked
     * in that order.
     */
    LogoTextValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, ImageSpec smallLogo) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            // id and target are stored as given, null included.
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
                if (smallLogo == null) {
                    throw new NullPointerException("Null smallLogo");
                } else {
                    this.smallLogo = smallLogo;
                }
            }
        }
    }

    /**
     * Each accessor names a short key and a long alternate. The element-level properties atom, id,
     * target, flags and options use an e_ prefix.
     */
    @Override
    @SerializedName(
            value = "e_a",
            alternate = {"atom"}
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            value = "e_i",
            alternate = {"id"}
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            value = "e_t",
            alternate = {"target"}
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            value = "e_f",
            alternate = {"flags"}
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            value = "e_o",
            alternate = {"options"}
    )
    public List<PageElement> options() {
        return this.options;
    }

    /**
     * Content properties use unprefixed short keys, starting with l for logo.
     */
    @Override
    @SerializedName(
            value = "l",
            alternate = {"logo"}
    )
    public ImageSpec logo() {
        return this.logo;
    }

    @Override
    @SerializedName(
            value = "tt",
            alternate = {"title"}
    )
    public TextEntity title() {
        return this.title;
    }

    @Override
    @SerializedName(
            value = "s",
            alternate = {"subtitle"}
    )
    public TextEntity subtitle() {
        return this.subtitle;
    }

    @Override
    @SerializedName(
            value = "i",
            alternate = {"icon"}
    )
    public ImageSpec icon() {
        return this.icon;
    }

    @Override
    @SerializedName(
            value = "p",
            alternate = {"point"}
    )
    public TextEntity point() {
        return this.point;
    }

    @Override
    @SerializedName(
            value = "pd",
            alternate = {"padding"}
    )
    public Rect2 padding() {
        return this.padding;
    }

    /**
     * Stored, compared and hashed separately from backgroundColor, so setting one never fills the
     * other.
     */
    @Override
    @SerializedName(
            value = "b",
            alternate = {"background"}
    )
    @Deprecated
    public ColorValue background() {
        return this.background;
    }

    /**
     * The alternate key is back_color, so a key spelled backgroundColor matches neither name.
     */
    @Override
    @SerializedName(
            value = "bc",
            alternate = {"back_color"}
    )
    public Background backgroundColor() {
        return this.backgroundColor;
    }

    @Override
    @SerializedName(
            value = "sl",
            alternate = {"smallLogo"}
    )
    public ImageSpec smallLogo() {
        return this.smallLogo;
    }

    @Override
    public String toString() {
        // String.valueOf and plain concatenation both render a null field as the text null; the
        // label reads Logo2Text, not the class name.
        String atomText = String.valueOf(this.atom);
        return "Logo2Text{atom=" + atomText + ", id=" + this.id + ", target=" + String.valueOf(this.target) + ", flags=" + String.valueOf(this.flags) + ", options=" + String.valueOf(this.options) + ", logo=" + String.valueOf(this.logo) + ", title=" + String.valueOf(this.title) + ", subtitle=" + String.valueOf(this.subtitle) + ", icon=" + String.valueOf(this.icon) + ", point=" + String.valueOf(this.point) + ", padding=" + String.valueOf(this.padding) + ", background=" + String.valueOf(this.background) + ", backgroundColor=" + String.valueOf(this.backgroundColor) + ", smallLogo=" + String.valueOf(this.smallLogo) + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Accepts any LogoText, not just this class, and compares through the other object's
        // accessors. Two different LogoText implementations holding equal values are therefore
        // equal.
        if (o == this) {
            return true;
        } else if (!(o instanceof LogoText)) {
            return false;
        } else {
            LogoText other = (LogoText) o;
            // atom, flags and smallLogo are dereferenced without null checks because the
            // constructor forbids null. Every optional field uses a null-safe comparison, in which
            // two nulls match.
            return this.atom.equals(other.atom()) && (this.id == null ? other.id() == null : this.id.equals(other.id())) && (this.target == null ? other.target() == null : this.target.equals(other.target())) && this.flags.equals(other.flags()) && (this.options == null ? other.options() == null : this.options.equals(other.options())) && (this.logo == null ? other.logo() == null : this.logo.equals(other.logo())) && (this.title == null ? other.title() == null : this.title.equals(other.title())) && (this.subtitle == null ? other.subtitle() == null : this.subtitle.equals(other.subtitle())) && (this.icon == null ? other.icon() == null : this.icon.equals(other.icon())) && (this.point == null ? other.point() == null : this.point.equals(other.point())) && (this.padding == null ? other.padding() == null : this.padding.equals(other.padding())) && (this.background == null ? other.background() == null : this.background.equals(other.background())) && (this.backgroundColor == null ? other.backgroundColor() == null : this.backgroundColor.equals(other.backgroundColor())) && this.smallLogo.equals(other.smallLogo());
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals, in the same order. For each field, the running value is
        // multiplied by 1000003 and then XORed with the field's hash, with null counting as 0. For
        // example, h becomes 1 * 1000003 = 1000003 and then 1000003 ^ atom.hashCode(). Int
        // overflow wraps, as Java int arithmetic does.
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
        h ^= this.smallLogo.hashCode();
        return h;
    }

    /**
     * Mutable chained builder. Required setters throw NullPointerException on null straight away,
     * while optional setters store whatever they get, null included. The last call for a property
     * wins.
     */
    static final class LogoTextValueBuilder extends LogoTextBuilder {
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
        private ImageSpec smallLogo;

        /**
         * Package-private; callers get an instance through LogoText.builder().
         */
        LogoTextValueBuilder() {
        }

        @Override
        public LogoTextBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public LogoTextBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public LogoTextBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public LogoTextBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public LogoTextBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public LogoTextBuilder logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public LogoTextBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public LogoTextBuilder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public LogoTextBuilder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTextBuilder point(TextEntity point) {
            this.point = point;
            return this;
        }

        @Override
        public LogoTextBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public LogoTextBuilder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public LogoTextBuilder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public LogoTextBuilder smallLogo(ImageSpec smallLogo) {
            if (smallLogo == null) {
                throw new NullPointerException("Null smallLogo");
            } else {
                this.smallLogo = smallLogo;
                return this;
            }
        }

        /**
         * Checks all three required properties before failing, so the message lists every missing
         * one. A builder given only an atom throws "Missing required properties: flags smallLogo".
         * Each name is appended with a leading space, which separates it from the colon.
         */
        @Override
        protected LogoText newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.smallLogo == null) {
                missing = missing + " smallLogo";
            }

            if (!missing.isEmpty()) {
                String missingText = String.valueOf(missing);
                throw new IllegalStateException("Missing required properties:" + missingText);
            } else {
                // Creates a LogoTextParcel, so every built LogoText is parcelable. The builder
                // keeps its fields, so calling it again yields an equal object.
                return new LogoTextParcel(this.atom, this.id, this.target, this.flags, this.options, this.logo, this.title, this.subtitle, this.icon, this.point, this.padding, this.background, this.backgroundColor, this.smallLogo);
            }
        }
    }
}
