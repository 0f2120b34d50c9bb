/*
 * Immutable value holding one transfer line's element metadata (ads, atom, id, target, flags,
 * options) together with its drawing settings: color, stroke width, padding and type. It has
 * field-by-field toString, equals and hashCode. The nested Builder collects the same ten values,
 * checks the two required ones and then calls the ParcelableMedalTransfer constructor. The
 * constructor here repeats the null checks on atom and flags, so no subclass instance can hold
 * either of them as null. All other fields may be null and are compared and hashed null-safely.
 */
package com.lanravia.universe.medal.transfer;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Abstract, so only subclasses are instantiated. The fields are final, so a built instance keeps
 * the same references after construction, although the options list is stored as passed rather
 * than copied.
 */
abstract class LineValue extends TransferLine {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ColorValue lineColor;
    private final Float strokeWidth;
    private final Rect2 padding;
    private final Integer type;

    /**
     * atom and flags are required and throw NullPointerException with a message naming the field.
     * Every other argument, including ads and options, is kept even when null.
     */
    LineValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
            ColorValue lineColor, Float strokeWidth, Rect2 padding, Integer type) {
        this.ads = ads;
        if (atom == null) throw new NullPointerException(("Null atom"));
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null) throw new NullPointerException(("Null flags"));
        this.flags = flags;
        this.options = options;
        this.lineColor = lineColor;
        this.strokeWidth = strokeWidth;
        this.padding = padding;
        this.type = type;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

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
    @SerializedName(alternate = "line_color", value = "lc")
    public ColorValue lineColor() {
        return lineColor;
    }

    @Override
    @SerializedName(alternate = "stroke_width", value = "sw")
    public Float strokeWidth() {
        return strokeWidth;
    }

    @Override
    @SerializedName(alternate = "padding", value = "p")
    public Rect2 padding() {
        return padding;
    }

    @Override
    @SerializedName(alternate = "type", value = "ty")
    public Integer type() {
        return type;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order under the label Line, and string concatenation
        // prints null fields as the text null.
        return "Line{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "lineColor=" + lineColor + ", "
                + "strokeWidth=" + strokeWidth + ", "
                + "padding=" + padding + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TransferLine, not only this class, and reads the other object through its
        // accessors. Two objects of different subclasses are therefore equal when all ten values
        // match.
        if (o instanceof TransferLine) {
            TransferLine that = (TransferLine) o;
            // Nullable fields match when both are null or when equals holds. atom and flags are
            // compared directly because the constructor rejects null for them.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.lineColor == null ? that.lineColor() == null : this.lineColor.equals(that.lineColor()))
                    && (this.strokeWidth == null ? that.strokeWidth() == null : this.strokeWidth.equals(that.strokeWidth()))
                    && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and then XORs in the field hash,
        // with null counting as 0. Int overflow wraps silently, and field order matters. For
        // example, after the first field with hash a the value is 1000003 ^ a, so a null ads
        // leaves 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : ads.hashCode();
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
        h$ ^= (lineColor == null) ? 0 : lineColor.hashCode();
        h$ *= 1000003;
        h$ ^= (strokeWidth == null) ? 0 : strokeWidth.hashCode();
        h$ *= 1000003;
        h$ ^= (padding == null) ? 0 : padding.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        return h$;
    }

    /* package */ static final class Builder extends TransferLine.Builder {
        /**
         * Mutable counterparts of the value's fields. atom and flags stay null until set, which
         * newInstance reports.
         */
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ColorValue lineColor;
        private Float strokeWidth;
        private Rect2 padding;
        private Integer type;

        @Override
        public TransferLine.Builder ads(AdLoader adLoader) {
            this.ads = adLoader;
            return this;
        }

        @Override
        public TransferLine.Builder atom(Atom atom) {
            // Rejects null at once, so a null atom fails here rather than at build time.
            // newInstance still checks in case atom was never set.
            if (atom == null) throw new NullPointerException(("Null atom"));
            this.atom = atom;
            return this;
        }

        @Override
        public TransferLine.Builder id(String s) {
            this.id = s;
            return this;
        }

        @Override
        public TransferLine.Builder target(PageElement elementModel) {
            this.target = elementModel;
            return this;
        }

        @Override
        public TransferLine.Builder flags(Flags flags) {
            if (flags == null) throw new NullPointerException(("Null flags"));
            this.flags = flags;
            return this;
        }

        @Override
        public TransferLine.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public TransferLine.Builder lineColor(ColorValue lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        @Override
        public TransferLine.Builder strokeWidth(Float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        @Override
        public TransferLine.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public TransferLine.Builder type(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        protected TransferLine newInstance() {
            // Collects the names of all unset required properties so one exception reports them
            // together. With neither set, the message reads Missing required properties: atom
            // flags.
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (missing.isEmpty()) {
                // Passes the ten values in the same order as this class's own constructor lists
                // its parameters.
                return new ParcelableMedalTransfer(
                        this.ads, this.atom, this.id,
                        this.target, this.flags, this.options,
                        this.lineColor,
                        this.strokeWidth,
                        this.padding,
                        this.type);
            } else {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
        }
    }

}
