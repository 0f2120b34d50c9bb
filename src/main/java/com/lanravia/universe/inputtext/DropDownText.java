/*
 * Holds the settings of a drop-down text input as an immutable value: an entity reference, an id,
 * a target element, flags, option elements, a list of values, a hint, colours, padding, gravity, a
 * font name, two nullable Boolean switches and a current value. The nested Builder gathers these
 * one setter at a time, checks that the three required ones are present, and creates the instance.
 * It then attaches an ad loader afterwards. Equality, hashing and the string form cover every
 * setting except that ad loader, and equality accepts any InputText with matching accessor
 * results.
 */
package com.lanravia.universe.inputtext;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;
import java.util.List;

abstract class DropDownText extends InputText {

    /**
     * Not final, because Builder.build assigns it after the object exists. It is left out of
     * equals, hashCode and toString, so two elements that differ only in their loader compare
     * equal.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }
    private final Atom atom;

    private final String id;

    private final PageElement target;

    private final Flags flags;

    /**
     * The constructor stores this list and the values list by reference. Changes the caller makes
     * to them later show through the accessors and alter equals and hashCode.
     */
    private final List<PageElement> options;

    private final ArrayList<InputText2> values;

    private final TextEntity hint;

    private final ColorValue textColor;

    private final ColorValue background;

    private final Rect2 padding;

    private final String gravity;

    private final Boolean isRequired;

    private final Boolean isValuesLimited;

    private final InputText2 value;

    private final String typeFace;

    /**
     * Only atom, flags and textColor are rejected when null, each with a NullPointerException
     * naming the field. Every other argument may be null, and equals, hashCode and toString handle
     * that case.
     */
    DropDownText(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ArrayList<InputText2> values, TextEntity hint, ColorValue textColor, ColorValue background, Rect2 padding, String gravity, Boolean isRequired, Boolean isValuesLimited, InputText2 value, String typeFace) {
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
        this.values = values;
        this.hint = hint;
        if (textColor == null) {
            throw new NullPointerException("Null textColor");
        }
        this.textColor = textColor;
        this.background = background;
        this.padding = padding;
        this.gravity = gravity;
        this.isRequired = isRequired;
        this.isValuesLimited = isValuesLimited;
        this.value = value;
        this.typeFace = typeFace;
    }

    /**
     * Each accessor pairs a short key with a longer alternate name. Here those are "e_a" and
     * "atom", so a mapper that honours these annotations reads either spelling.
     */
    @SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return options;
    }

    /**
     * The key drops the "e_" prefix used by the first five accessors. This one and the ones below
     * use bare short keys such as "va" and "h".
     */
    @SerializedName(value = "va", alternate = "values")
    @Override
    public ArrayList<InputText2> values() {
        return values;
    }

    @SerializedName(value = "h", alternate = "hint")
    @Override
    public TextEntity hint() {
        return hint;
    }

    @SerializedName(value = "tc", alternate = "text_color")
    @Override
    public ColorValue textColor() {
        return textColor;
    }

    @SerializedName(value = "b", alternate = "background")
    @Override
    public ColorValue background() {
        return background;
    }

    @SerializedName(value = "p", alternate = "padding")
    @Override
    public Rect2 padding() {
        return padding;
    }

    @SerializedName(value = "g", alternate = "gravity")
    @Override
    public String gravity() {
        return gravity;
    }

    @SerializedName(value = "i_r", alternate = "is_required")
    @Override
    public Boolean isRequired() {
        return isRequired;
    }

    @SerializedName(value = "i_vl", alternate = "is_values_limited")
    @Override
    public Boolean isValuesLimited() {
        return isValuesLimited;
    }

    @SerializedName(value = "v", alternate = "value")
    @Override
    public InputText2 value() {
        return value;
    }

    /**
     * The alternate name "font_name" differs from the property name typeFace. Input using the key
     * "typeFace" does not match either name given here.
     */
    @SerializedName(value = "f", alternate = "font_name")
    @Override
    public String typeFace() {
        return typeFace;
    }

    /**
     * Prints every field except ads, with nulls shown as "null" by string concatenation.
     */
    @Override
    public String toString() {
        return "DropDownText{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "values=" + values + ", "
                + "hint=" + hint + ", "
                + "textColor=" + textColor + ", "
                + "background=" + background + ", "
                + "padding=" + padding + ", "
                + "gravity=" + gravity + ", "
                + "isRequired=" + isRequired + ", "
                + "isValuesLimited=" + isValuesLimited + ", "
                + "value=" + value + ", "
                + "typeFace=" + typeFace
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof InputText) {
            InputText that = (InputText) o;
            // atom, flags and textColor are compared without a null guard because the constructor
            // guarantees they are non-null. The remaining fields treat two nulls as equal.
            return (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.values == null ? that.values() == null : this.values.equals(that.values()))
                    && (this.hint == null ? that.hint() == null : this.hint.equals(that.hint()))
                    && (this.textColor.equals(that.textColor()))
                    && (this.background == null ? that.background() == null : this.background.equals(that.background()))
                    && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding()))
                    && (this.gravity == null ? that.gravity() == null : this.gravity.equals(that.gravity()))
                    && (this.isRequired == null ? that.isRequired() == null : this.isRequired.equals(that.isRequired()))
                    && (this.isValuesLimited == null ? that.isValuesLimited() == null : this.isValuesLimited.equals(that.isValuesLimited()))
                    && (this.value == null ? that.value() == null : this.value.equals(that.value()))
                    && (this.typeFace == null ? that.typeFace() == null : this.typeFace.equals(that.typeFace()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // hash, using 0 for a null field. For example, h starts at 1, becomes 1000003, then
        // becomes 1000003 ^ atom.hashCode(). Field order matters, so reordering these lines
        // changes every hash.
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
        h$ ^= (values == null) ? 0 : values.hashCode();
        h$ *= 1000003;
        h$ ^= (hint == null) ? 0 : hint.hashCode();
        h$ *= 1000003;
        h$ ^= textColor.hashCode();
        h$ *= 1000003;
        h$ ^= (background == null) ? 0 : background.hashCode();
        h$ *= 1000003;
        h$ ^= (padding == null) ? 0 : padding.hashCode();
        h$ *= 1000003;
        h$ ^= (gravity == null) ? 0 : gravity.hashCode();
        h$ *= 1000003;
        h$ ^= (isRequired == null) ? 0 : isRequired.hashCode();
        h$ *= 1000003;
        h$ ^= (isValuesLimited == null) ? 0 : isValuesLimited.hashCode();
        h$ *= 1000003;
        h$ ^= (value == null) ? 0 : value.hashCode();
        h$ *= 1000003;
        h$ ^= (typeFace == null) ? 0 : typeFace.hashCode();
        return h$;
    }

    /**
     * Collects the settings for a new element. Each setter returns the builder for chaining, and a
     * later call to the same setter overwrites the earlier value.
     */
    static final class Builder extends InputText.InputTextBuilder {
        /**
         * Kept apart from the other settings because newInstance does not pass it to the
         * constructor. build copies it in instead.
         */
        private AdLoader ads;

        @Override
        public InputText.InputTextBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public InputText build() {
            // Casts whatever super.build() returns to DropDownText so the private ads field can be
            // set. A null ads simply leaves the element without a loader.
            DropDownText element = (DropDownText) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atom;

        private String id;

        private PageElement target;

        private Flags flags;

        private List<PageElement> options;

        private ArrayList<InputText2> values;

        private TextEntity hint;

        private ColorValue textColor;

        private ColorValue background;

        private Rect2 padding;

        private String gravity;

        private Boolean isRequired;

        private Boolean isValuesLimited;

        private InputText2 value;

        private String typeFace;

        /**
         * The setters for the three required fields throw NullPointerException at once on null.
         * The other setters accept null and store it.
         */
        @Override
        public InputText.InputTextBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public InputText.InputTextBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public InputText.InputTextBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public InputText.InputTextBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public InputText.InputTextBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public InputText.InputTextBuilder values(ArrayList<InputText2> values) {
            this.values = values;
            return this;
        }

        @Override
        public InputText.InputTextBuilder hint(TextEntity hint) {
            this.hint = hint;
            return this;
        }

        @Override
        public InputText.InputTextBuilder textColor(ColorValue textColor) {
            if (textColor == null) {
                throw new NullPointerException("Null textColor");
            }
            this.textColor = textColor;
            return this;
        }

        @Override
        public InputText.InputTextBuilder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public InputText.InputTextBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public InputText.InputTextBuilder gravity(String gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public InputText.InputTextBuilder isRequired(Boolean isRequired) {
            this.isRequired = isRequired;
            return this;
        }

        @Override
        public InputText.InputTextBuilder isValuesLimited(Boolean isValuesLimited) {
            this.isValuesLimited = isValuesLimited;
            return this;
        }

        @Override
        public InputText.InputTextBuilder value(InputText2 value) {
            this.value = value;
            return this;
        }

        @Override
        public InputText.InputTextBuilder typeFace(String typeFace) {
            this.typeFace = typeFace;
            return this;
        }

        /**
         * Checks the three required fields before constructing anything, so a builder that never
         * had them set fails here rather than in the constructor.
         */
        @Override
        protected InputText newInstance() {
            // Collects the name of each unset required field, each with a leading space. With both
            // atom and textColor unset, the message becomes "Missing required properties: atom
            // textColor".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.textColor == null) {
                missing += " textColor";
            }
            // Throws only when at least one name was added, so every missing field is reported in
            // a single exception.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes all fifteen settings in the constructor's order. Swapping two arguments of
            // the same type, such as textColor and background or gravity and typeFace, would still
            // compile but store them in the wrong fields.
            return new InputTextData(this.atom, this.id, this.target, this.flags, this.options, this.values, this.hint, this.textColor, this.background, this.padding, this.gravity, this.isRequired, this.isValuesLimited, this.value, this.typeFace);
        }
    }
}
