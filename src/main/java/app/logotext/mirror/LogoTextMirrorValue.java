/*
 * Holds the stored state of a mirror element and gives it value semantics. Nine final fields are
 * set once in the constructor, and accessors also carry the Gson keys for the element-level
 * properties. equals and hashCode compare and mix every field. atom, flags and icon are required
 * and rejected when null, while every other property may be null. The nested ValueBuilder collects
 * properties, either from scratch or copied from an existing element through toBuilder, checks the
 * required ones in newInstance and produces the parcelable subclass.
 */
package app.logotext.mirror;
import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.image.basic.ImageSpec;

import java.util.List;

abstract class LogoTextMirrorValue extends LogoTextMirror {
    /**
     * Fields are assigned only in the constructor. The options list is stored as given, not
     * copied.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final TextEntity startText;
    private final TextEntity endText;
    private final ImageSpec icon;
    private final ColorValue circleColor;

    LogoTextMirrorValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity startText, TextEntity endText, ImageSpec icon, ColorValue circleColor) {
        // Required properties fail fast with a named NullPointerException, so an instance never
        // holds a null atom, flags or icon. equals and hashCode rely on this and dereference those
        // three fields without null checks.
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
        this.startText = startText;
        this.endText = endText;
        if (icon == null) {
            throw new NullPointerException("Null icon");
        }
        this.icon = icon;
        this.circleColor = circleColor;
    }

    /**
     * Gson writes the short key and also accepts the long alternate key when reading.
     */
    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "start_text", value = "st")
    public TextEntity startText() {
        return startText;
    }

    @Override
    @SerializedName(alternate = "end_text", value = "et")
    public TextEntity endText() {
        return endText;
    }

    @Override
    @SerializedName(alternate = "icon", value = "i")
    public ImageSpec icon() {
        return icon;
    }

    @Override
    @SerializedName(alternate = "circle_color", value = "cc")
    public ColorValue circleColor() {
        return circleColor;
    }

    @Override
    public String toString() {
        return "LogoTextMirror{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "startText=" + startText + ", "
                + "endText=" + endText + ", "
                + "icon=" + icon + ", "
                + "circleColor=" + circleColor
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any LogoTextMirror through its accessors rather than its fields.
        // Nullable properties match only when both are null or when they are equal.
        if (o instanceof LogoTextMirror) {
            LogoTextMirror that = (LogoTextMirror) o;
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.startText == null ? that.startText() == null : this.startText.equals(that.startText()))
                    && (this.endText == null ? that.endText() == null : this.endText.equals(that.endText()))
                    && this.icon.equals(that.icon())
                    && (this.circleColor == null ? that.circleColor() == null : this.circleColor.equals(that.circleColor()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals. Each step multiplies by 1000003 and XORs
        // in the next field's hash, with a null field contributing 0. For example, the first step
        // turns 1 into 1000003 XOR the atom's hash. int overflow simply wraps, and equal elements
        // always produce the same result.
        int h = 1;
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
        h *= 1000003;
        h ^= (startText == null) ? 0 : startText.hashCode();
        h *= 1000003;
        h ^= (endText == null) ? 0 : endText.hashCode();
        h *= 1000003;
        h ^= icon.hashCode();
        h *= 1000003;
        h ^= (circleColor == null) ? 0 : circleColor.hashCode();
        return h;
    }

    @Override
    public LogoTextMirror.Builder toBuilder() {
        // Copies every current value into a new builder, so callers can change a few properties
        // and build a new element while this one stays unchanged.
        return new LogoTextMirrorValue.ValueBuilder(this);
    }

    /**
     * Mutable builder. Setters for required properties reject null immediately, while the others
     * accept any value, and the last call for a property wins.
     */
    static final class ValueBuilder extends LogoTextMirror.Builder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity startText;
        private TextEntity endText;
        private ImageSpec icon;
        private ColorValue circleColor;

        /**
         * Starts with every property null, so atom, flags and icon must be set before building.
         */
        ValueBuilder() {
        }

        /**
         * Copies references, not contents, so the new element shares the source's options list.
         */
        private ValueBuilder(LogoTextMirror source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.startText = source.startText();
            this.endText = source.endText();
            this.icon = source.icon();
            this.circleColor = source.circleColor();
        }

        @Override
        public LogoTextMirror.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public LogoTextMirror.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public LogoTextMirror.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public LogoTextMirror.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public LogoTextMirror.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public LogoTextMirror.Builder startText(TextEntity startText) {
            this.startText = startText;
            return this;
        }

        @Override
        public LogoTextMirror.Builder endText(TextEntity endText) {
            this.endText = endText;
            return this;
        }

        @Override
        public LogoTextMirror.Builder icon(ImageSpec icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTextMirror.Builder circleColor(ColorValue circleColor) {
            this.circleColor = circleColor;
            return this;
        }

        @Override
        protected LogoTextMirror newInstance() {
            // Collects the names of all missing required properties before failing. For example, a
            // builder with only atom set yields missing = " flags icon" and throws "Missing
            // required properties: flags icon".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.icon == null) {
                missing += " icon";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the parcelable concrete class, so every built element can be written to a
            // Parcel.
            return new LogoTextMirrorImpl(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.startText,
                    this.endText,
                    this.icon,
                    this.circleColor);
        }
    }
}
