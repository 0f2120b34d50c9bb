/*
 * Holds an immutable text element: a required text string, atom and flags, plus optional id,
 * target, options and display attributes such as size, colors, spacing, padding and line limit.
 * atom, flags and text are null-checked both in the constructor and in the Builder; every other
 * field may be null. equals and hashCode cover all seventeen fields with null-aware comparisons.
 * toBuilder copies an instance into a Builder whose newInstance validates the required fields and
 * constructs a ParcelableText.
 */
package com.lanravia.universe.text;

import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class TextValue extends TextEntity {
    /**
     * All fields are final and set once in the constructor; only atom, flags and text are
     * guaranteed to be non-null.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * The constructor stores the list reference it receives without copying it.
     */
    private final List<PageElement> options;
    private final String text;
    /**
     * textSize and maxLine are boxed Integers and lineSpace and height are boxed Floats, so each
     * can hold null.
     */
    private final Integer textSize;
    private final ColorValue color;
    private final ColorValue linkColor;
    private final ColorValue background;
    private final Float lineSpace;
    private final String gravity;
    private final Rect2 padding;
    private final String fontStyle;
    private final Integer maxLine;
    private final String ellipsize;
    private final Float height;

    TextValue(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String text,
            Integer textSize,
            ColorValue color,
            ColorValue linkColor,
            ColorValue background,
            Float lineSpace,
            String gravity,
            Rect2 padding,
            String fontStyle,
            Integer maxLine,
            String ellipsize,
            Float height) {
        // Only atom, flags and text are checked; each check throws a NullPointerException that
        // names its field, such as "Null atom".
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
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
        this.textSize = textSize;
        this.color = color;
        this.linkColor = linkColor;
        this.background = background;
        this.lineSpace = lineSpace;
        this.gravity = gravity;
        this.padding = padding;
        this.fontStyle = fontStyle;
        this.maxLine = maxLine;
        this.ellipsize = ellipsize;
        this.height = height;
    }

    /**
     * Each accessor takes a short primary serialized name with the long name as the alternate; the
     * shared element fields use an "e_" prefix, and "b" here means background, while in padding it
     * means bottom.
     */
    @Override @SerializedName(alternate = "atom", value = "e_a") public Atom atom() {
        return atom;
    }

    @Override @SerializedName(alternate = "id", value = "e_i") public String id() {
        return id;
    }

    @Override @SerializedName(alternate = "target", value = "e_t") public PageElement target() {
        return target;
    }

    @Override @SerializedName(alternate = "flags", value = "e_f") public Flags flags() {
        return flags;
    }

    @Override @SerializedName(alternate = "options", value = "e_o") public List<PageElement> options() {
        return options;
    }

    @Override @SerializedName(alternate = "text", value = "tx") public String text() {
        return text;
    }

    @Override @SerializedName(alternate = "text_size", value = "ts") public Integer textSize() {
        return textSize;
    }

    @Override @SerializedName(alternate = "color", value = "c") public ColorValue color() {
        return color;
    }

    @Override @SerializedName(alternate = "link_color", value = "lc") public ColorValue linkColor() {
        return linkColor;
    }

    @Override @SerializedName(alternate = "background", value = "b") public ColorValue background() {
        return background;
    }

    @Override @SerializedName(alternate = "line_space", value = "ls") public Float lineSpace() {
        return lineSpace;
    }

    @Override @SerializedName(alternate = "gravity", value = "tg") public String gravity() {
        return gravity;
    }

    @Override @SerializedName(alternate = "padding", value = "p") public Rect2 padding() {
        return padding;
    }

    @Override @SerializedName(alternate = "font_style", value = "fs") public String fontStyle() {
        return fontStyle;
    }

    @Override @SerializedName(alternate = "max_line", value = "ml") public Integer maxLine() {
        return maxLine;
    }

    @Override @SerializedName(alternate = "ellipsize", value = "es") public String ellipsize() {
        return ellipsize;
    }

    @Override @SerializedName(alternate = "height", value = "h") public Float height() {
        return height;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order under the label Text, with null fields shown
        // as "null".
        return "Text{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "text=" + text + ", "
                + "textSize=" + textSize + ", "
                + "color=" + color + ", "
                + "linkColor=" + linkColor + ", "
                + "background=" + background + ", "
                + "lineSpace=" + lineSpace + ", "
                + "gravity=" + gravity + ", "
                + "padding=" + padding + ", "
                + "fontStyle=" + fontStyle + ", "
                + "maxLine=" + maxLine + ", "
                + "ellipsize=" + ellipsize + ", "
                + "height=" + height
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any TextEntity matches if all seventeen accessors agree, so equality holds across
        // different TextEntity types.
        if (obj instanceof TextEntity) {
            TextEntity that = (TextEntity) obj;
            // atom, flags and text are compared directly because the constructor keeps them
            // non-null; the rest use the null-safe form, where two nulls are equal. Float fields
            // compare through Float.equals, so two NaN values match while 0.0f and -0.0f do not.
            // options compares as a List, element by element in order.
            return (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.text.equals(that.text()))
                    && (this.textSize == null ? that.textSize() == null : this.textSize.equals(that.textSize()))
                    && (this.color == null ? that.color() == null : this.color.equals(that.color()))
                    && (this.linkColor == null ? that.linkColor() == null : this.linkColor.equals(that.linkColor()))
                    && (this.background == null ? that.background() == null : this.background.equals(that.background()))
                    && (this.lineSpace == null ? that.lineSpace() == null : this.lineSpace.equals(that.lineSpace()))
                    && (this.gravity == null ? that.gravity() == null : this.gravity.equals(that.gravity()))
                    && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding()))
                    && (this.fontStyle == null ? that.fontStyle() == null : this.fontStyle.equals(that.fontStyle()))
                    && (this.maxLine == null ? that.maxLine() == null : this.maxLine.equals(that.maxLine()))
                    && (this.ellipsize == null ? that.ellipsize() == null : this.ellipsize.equals(that.ellipsize()))
                    && (this.height == null ? that.height() == null : this.height.equals(that.height()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The fold covers the same fields in the same order as equals, and a null optional field
        // contributes 0, so equal objects hash alike.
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
        h ^= this.text.hashCode();
        h *= 1000003;
        h ^= (this.textSize == null) ? 0 : this.textSize.hashCode();
        h *= 1000003;
        h ^= (this.color == null) ? 0 : this.color.hashCode();
        h *= 1000003;
        h ^= (this.linkColor == null) ? 0 : this.linkColor.hashCode();
        h *= 1000003;
        h ^= (this.background == null) ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= (this.lineSpace == null) ? 0 : this.lineSpace.hashCode();
        h *= 1000003;
        h ^= (this.gravity == null) ? 0 : this.gravity.hashCode();
        h *= 1000003;
        h ^= (this.padding == null) ? 0 : this.padding.hashCode();
        h *= 1000003;
        h ^= (this.fontStyle == null) ? 0 : this.fontStyle.hashCode();
        h *= 1000003;
        h ^= (this.maxLine == null) ? 0 : this.maxLine.hashCode();
        h *= 1000003;
        h ^= (this.ellipsize == null) ? 0 : this.ellipsize.hashCode();
        h *= 1000003;
        h ^= (this.height == null) ? 0 : this.height.hashCode();
        return h;
    }

    @Override
    public TextEntity.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * A mutable builder with one slot per property; the setters for atom, flags and text reject
     * null at once, and every other setter accepts null.
     */
    static final class Builder extends TextEntity.Builder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String text;
        private Integer textSize;
        private ColorValue color;
        private ColorValue linkColor;
        private ColorValue background;
        private Float lineSpace;
        private String gravity;
        private Rect2 padding;
        private String fontStyle;
        private Integer maxLine;
        private String ellipsize;
        private Float height;

        /**
         * Every slot starts as null, so atom, flags and text must be set before building.
         */
        Builder() {
        }

        /**
         * Each slot takes the accessor result by reference; options ends up pointing at the same
         * list object as the source.
         */
        private Builder(TextEntity source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.text = source.text();
            this.textSize = source.textSize();
            this.color = source.color();
            this.linkColor = source.linkColor();
            this.background = source.background();
            this.lineSpace = source.lineSpace();
            this.gravity = source.gravity();
            this.padding = source.padding();
            this.fontStyle = source.fontStyle();
            this.maxLine = source.maxLine();
            this.ellipsize = source.ellipsize();
            this.height = source.height();
        }

        @Override
        public TextEntity.Builder atom(Atom atom) {
            // Because null is rejected here, a required slot can only be null if it was never set,
            // and newInstance reports that case.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public TextEntity.Builder id(String id) {
            // Optional setters accept null, which clears a value copied in through toBuilder.
            this.id = id;
            return this;
        }

        @Override
        public TextEntity.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public TextEntity.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public TextEntity.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public TextEntity.Builder text(String text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.text = text;
            return this;
        }

        @Override
        public TextEntity.Builder textSize(Integer textSize) {
            this.textSize = textSize;
            return this;
        }

        @Override
        public TextEntity.Builder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public TextEntity.Builder linkColor(ColorValue linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        @Override
        public TextEntity.Builder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public TextEntity.Builder lineSpace(Float lineSpace) {
            this.lineSpace = lineSpace;
            return this;
        }

        @Override
        public TextEntity.Builder gravity(String gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Any Rect2 or null is accepted; equality of the built value then depends on that Rect2's
         * own equals.
         */
        @Override
        public TextEntity.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public TextEntity.Builder fontStyle(String fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        @Override
        public TextEntity.Builder maxLine(Integer maxLine) {
            this.maxLine = maxLine;
            return this;
        }

        @Override
        public TextEntity.Builder ellipsize(String ellipsize) {
            this.ellipsize = ellipsize;
            return this;
        }

        @Override
        public TextEntity.Builder height(Float height) {
            this.height = height;
            return this;
        }

        @Override
        protected TextEntity newInstance() {
            // Collect every required property that was never set.
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.text == null) {
                missing += " text";
            }
            // For example, a fresh Builder given only text fails with "Missing required
            // properties: atom flags".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's parameter order; swapping two of the same
            // type, such as color and linkColor, would still compile but would mix up the values.
            return new ParcelableText(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.text,
                    this.textSize,
                    this.color,
                    this.linkColor,
                    this.background,
                    this.lineSpace,
                    this.gravity,
                    this.padding,
                    this.fontStyle,
                    this.maxLine,
                    this.ellipsize,
                    this.height);
        }
    }

}
