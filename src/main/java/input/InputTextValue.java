/*
 * Immutable implementation of InputText's configured properties, holding one final field per
 * accessor and supplying value equality, hashing, toString and a builder. The constructor and
 * builder reject a null atom, flags, hint, textColor or isRequired; the other properties may be
 * null. The builder's newInstance returns an InputTextParcel, so every built model is also
 * Parcelable. The mutable input and error state inherited from InputText takes no part in equals,
 * hashCode or toString.
 */
package input;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;

import app.flag.Flags;

import app.target.PageElement;

import java.util.List;

abstract class InputTextValue extends InputText {

    /**
     * Final and set once in the constructor; the list and the other objects are stored by
     * reference.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec icon;
    private final TextEntity hint;
    private final ColorValue textColor;
    /**
     * Boxed, but never null once constructed, so equals and hashCode call it without a null check.
     */
    private final Boolean isRequired;
    private final String value;
    private final Integer maxLine;
    private final Integer maxLength;
    private final Integer inputType;

    /**
     * Checks the five required arguments in parameter order, so the first null among them is the
     * one reported, and no instance is created.
     */
    InputTextValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec icon, TextEntity hint, ColorValue textColor, Boolean isRequired, String value, Integer maxLine, Integer maxLength, Integer inputType) {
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
        this.icon = icon;
        if (hint == null) {
            throw new NullPointerException("Null hint");
        }
        this.hint = hint;
        if (textColor == null) {
            throw new NullPointerException("Null textColor");
        }
        this.textColor = textColor;
        if (isRequired == null) {
            throw new NullPointerException("Null isRequired");
        }
        this.isRequired = isRequired;
        this.value = value;
        this.maxLine = maxLine;
        this.maxLength = maxLength;
        this.inputType = inputType;
    }

    /**
     * Each override repeats the abstract accessor's Gson keys: the short key is written, and the
     * long alternate is also accepted when reading.
     */
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    @Override
    public String id() {
        return id;
    }

    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    @Override
    public PageElement target() {
        // May be null; equals and hashCode handle it null-safely.
        return target;
    }

    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    @Override
    public ImageSpec icon() {
        // May be null; the binder then uses 5 dp padding on every side except the 10 dp bottom,
        // with no space reserved for an icon.
        return icon;
    }

    @SerializedName(
            alternate = {"hint"},
            value = "h"
    )
    @Override
    public TextEntity hint() {
        return hint;
    }

    @SerializedName(
            alternate = {"text_color"},
            value = "tc"
    )
    @Override
    public ColorValue textColor() {
        return textColor;
    }

    @SerializedName(
            alternate = {"is_required"},
            value = "i_r"
    )
    @Override
    public Boolean isRequired() {
        return isRequired;
    }

    @SerializedName(
            alternate = {"value"},
            value = "v"
    )
    @Override
    public String value() {
        // Default text. When it is null, the binder leaves the field's text as it is unless the
        // user has typed.
        return value;
    }

    @SerializedName(
            alternate = {"max_line"},
            value = "l"
    )
    @Override
    public Integer maxLine() {
        // May be null; InputTextParcel then writes a 1 marker and no number.
        return maxLine;
    }

    @SerializedName(
            alternate = {"max_length"},
            value = "m_l"
    )
    @Override
    public Integer maxLength() {
        return maxLength;
    }

    @SerializedName(
            alternate = {"input_type"},
            value = "i_t"
    )
    @Override
    public Integer inputType() {
        return inputType;
    }

    /**
     * Lists only the configured properties; typed input and error state are left out.
     */
    @Override
    public String toString() {
        return "InputText{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "icon=" + icon + ", "
                + "hint=" + hint + ", "
                + "textColor=" + textColor + ", "
                + "isRequired=" + isRequired + ", "
                + "value=" + value + ", "
                + "maxLine=" + maxLine + ", "
                + "maxLength=" + maxLength + ", "
                + "inputType=" + inputType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any InputText, not only this class, and compares through the other side's
        // accessors. Required fields are compared directly; for nullable ones, two nulls count as
        // equal.
        if (o instanceof InputText) {
            InputText that = (InputText) o;
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && this.hint.equals(that.hint())
                    && this.textColor.equals(that.textColor())
                    && this.isRequired.equals(that.isRequired())
                    && (this.value == null ? that.value() == null : this.value.equals(that.value()))
                    && (this.maxLine == null ? that.maxLine() == null : this.maxLine.equals(that.maxLine()))
                    && (this.maxLength == null ? that.maxLength() == null : this.maxLength.equals(that.maxLength()))
                    && (this.inputType == null ? that.inputType() == null : this.inputType.equals(that.inputType()));
        }
        // Null and non-InputText objects are never equal, since instanceof is false for null.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and
        // XORs in that field's hash, using 0 for null; int overflow just wraps. Example: an atom
        // hashing to 5 gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : icon.hashCode();
        h$ *= 1000003;
        h$ ^= hint.hashCode();
        h$ *= 1000003;
        h$ ^= textColor.hashCode();
        h$ *= 1000003;
        h$ ^= isRequired.hashCode();
        h$ *= 1000003;
        h$ ^= (value == null) ? 0 : value.hashCode();
        h$ *= 1000003;
        h$ ^= (maxLine == null) ? 0 : maxLine.hashCode();
        h$ *= 1000003;
        h$ ^= (maxLength == null) ? 0 : maxLength.hashCode();
        h$ *= 1000003;
        h$ ^= (inputType == null) ? 0 : inputType.hashCode();
        return h$;
    }

    /**
     * Mutable collector for the same thirteen properties. Setters return this for chaining, and
     * the setters for required properties throw at once on null.
     */
    static final class Builder extends InputText.Builder {
        /**
         * Stay null until set; newInstance treats a null atom, flags, hint, textColor or
         * isRequired as missing.
         */
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec icon;
        private TextEntity hint;
        private ColorValue textColor;
        private Boolean isRequired;
        private String value;
        private Integer maxLine;
        private Integer maxLength;
        private Integer inputType;

        @Override
        public InputText.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public InputText.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public InputText.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public InputText.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public InputText.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public InputText.Builder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public InputText.Builder hint(TextEntity hint) {
            if (hint == null) {
                throw new NullPointerException("Null hint");
            }
            this.hint = hint;
            return this;
        }

        @Override
        public InputText.Builder textColor(ColorValue textColor) {
            if (textColor == null) {
                throw new NullPointerException("Null textColor");
            }
            this.textColor = textColor;
            return this;
        }

        @Override
        public InputText.Builder isRequired(Boolean isRequired) {
            if (isRequired == null) {
                throw new NullPointerException("Null isRequired");
            }
            this.isRequired = isRequired;
            return this;
        }

        /**
         * Default text that the binder shows until the user types.
         */
        @Override
        public InputText.Builder value(String value) {
            this.value = value;
            return this;
        }

        /**
         * maxLine, maxLength and inputType stay null when unset; the binder then keeps the view's
         * line count, removes length filters and uses a plain-text keyboard.
         */
        @Override
        public InputText.Builder maxLine(Integer maxLine) {
            this.maxLine = maxLine;
            return this;
        }

        @Override
        public InputText.Builder maxLength(Integer maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * Codes used by the binder: 0 password, 1 number, 2 email, 3 multi-line; any other value
         * gets a plain-text keyboard.
         */
        @Override
        public InputText.Builder inputType(Integer inputType) {
            this.inputType = inputType;
            return this;
        }

        @Override
        protected InputText newInstance() {
            // Collects the name of each required property still unset, so one exception lists them
            // all. Example: with atom and hint missing, the message is "Missing required
            // properties: atom hint".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.hint == null) {
                missing += " hint";
            }
            if (this.textColor == null) {
                missing += " textColor";
            }
            if (this.isRequired == null) {
                missing += " isRequired";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the parcelable subclass, so built models can be passed in Parcels.
            return new InputTextParcel(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.icon,
                    this.hint,
                    this.textColor,
                    this.isRequired,
                    this.value,
                    this.maxLine,
                    this.maxLength,
                    this.inputType);
        }
    }

}
