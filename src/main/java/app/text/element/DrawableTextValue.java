/*
 * Holds the twenty properties of a drawable text element in final fields and gives them value
 * semantics: accessors, toString, equals, hashCode and a builder. Atom, flags and text are
 * required: the constructor and their builder setters throw NullPointerException on null, and the
 * builder reports any that are still unset when it builds. Every other property may be null to
 * mean unset. A builder starts either empty or from an existing DrawableText through toBuilder,
 * and its newInstance produces a ParcelableDrawableText.
 */
package app.text.element;

import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.Rect2;

import app.color2.ColorValue;

import app.flag.Flags;

import app.target.PageElement;

import java.util.List;

/**
 * Abstract and package-private, so instances come from a subclass constructor, such as the
 * ParcelableDrawableText made by the builder below.
 */
abstract class DrawableTextValue extends DrawableText {
    /**
     * The fields mirror the constructor parameters one to one; atom, flags and text are never null
     * after construction, and the rest may be null.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String text;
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
    private final ColorValue strokeColor;
    private final Float cornerRadius;
    private final Integer strokeWidth;

    DrawableTextValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String text,
            Integer textSize, ColorValue color, ColorValue linkColor, ColorValue background, Float lineSpace,
            String gravity, Rect2 padding, String fontStyle, Integer maxLine, String ellipsize, Float height,
            ColorValue strokeColor, Float cornerRadius, Integer strokeWidth) {
        // Required values are checked in parameter order, so when several are null only the first
        // one (atom, then flags, then text) is reported.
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
        // Options may be null; equals and hashCode treat a null list and an empty list as
        // different values.
        this.options = options;
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        // Only null is rejected, so an empty text string is accepted.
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
        this.strokeColor = strokeColor;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
    }

    /**
     * In each accessor the short name is the Gson primary name, and the longer one is accepted as
     * an alternate when reading, for example "e_a" and "atom".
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
    @SerializedName(alternate = "text", value = "tx")
    public String text() {
        return text;
    }

    @Override
    @SerializedName(alternate = "text_size", value = "ts")
    public Integer textSize() {
        return textSize;
    }

    @Override
    @SerializedName(alternate = "color", value = "c")
    public ColorValue color() {
        return color;
    }

    @Override
    @SerializedName(alternate = "link_color", value = "lc")
    public ColorValue linkColor() {
        return linkColor;
    }

    @Override
    @SerializedName(alternate = "background", value = "b")
    public ColorValue background() {
        return background;
    }

    @Override
    @SerializedName(alternate = "line_space", value = "ls")
    public Float lineSpace() {
        return lineSpace;
    }

    @Override
    @SerializedName(alternate = "gravity", value = "tg")
    public String gravity() {
        return gravity;
    }

    @Override
    @SerializedName(alternate = "padding", value = "p")
    public Rect2 padding() {
        return padding;
    }

    @Override
    @SerializedName(alternate = "font_style", value = "fs")
    public String fontStyle() {
        return fontStyle;
    }

    @Override
    @SerializedName(alternate = "max_line", value = "ml")
    public Integer maxLine() {
        return maxLine;
    }

    @Override
    @SerializedName(alternate = "ellipsize", value = "es")
    public String ellipsize() {
        return ellipsize;
    }

    @Override
    @SerializedName(alternate = "height", value = "h")
    public Float height() {
        return height;
    }

    @Override
    @SerializedName(alternate = "stroke_color", value = "st")
    public ColorValue strokeColor() {
        return strokeColor;
    }

    @Override
    @SerializedName(alternate = "corner_radius", value = "cr")
    public Float cornerRadius() {
        return cornerRadius;
    }

    @Override
    @SerializedName(alternate = "stroke_width", value = "sw")
    public Integer strokeWidth() {
        return strokeWidth;
    }

    @Override
    public String toString() {
        // The label is always DrawableText whatever the runtime subclass, and null properties
        // print as the word null.
        return "DrawableText{atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags + ", options="
                + options + ", text=" + text + ", textSize=" + textSize + ", color=" + color + ", linkColor="
                + linkColor + ", background=" + background + ", lineSpace=" + lineSpace + ", gravity=" + gravity
                + ", padding=" + padding + ", fontStyle=" + fontStyle + ", maxLine=" + maxLine + ", ellipsize="
                + ellipsize + ", height=" + height + ", strokeColor=" + strokeColor + ", cornerRadius="
                + cornerRadius + ", strokeWidth=" + strokeWidth + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity check skips comparing twenty fields when an object is compared with itself.
        if (o == this) {
            return true;
        }
        // Accepts any DrawableText and reads the other side only through accessors, so another
        // implementation holding the same values compares equal; null or a non-DrawableText falls
        // through to false.
        if (o instanceof DrawableText) {
            DrawableText that = (DrawableText) o;
            // Atom, flags and text are compared directly because the constructor forbids null for
            // them; every other property uses a null-safe check in which two nulls count as equal.
            return atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && text.equals(that.text())
                    && (textSize == null ? that.textSize() == null : textSize.equals(that.textSize()))
                    && (color == null ? that.color() == null : color.equals(that.color()))
                    && (linkColor == null ? that.linkColor() == null : linkColor.equals(that.linkColor()))
                    && (background == null ? that.background() == null : background.equals(that.background()))
                    && (lineSpace == null ? that.lineSpace() == null : lineSpace.equals(that.lineSpace()))
                    && (gravity == null ? that.gravity() == null : gravity.equals(that.gravity()))
                    && (padding == null ? that.padding() == null : padding.equals(that.padding()))
                    && (fontStyle == null ? that.fontStyle() == null : fontStyle.equals(that.fontStyle()))
                    && (maxLine == null ? that.maxLine() == null : maxLine.equals(that.maxLine()))
                    && (ellipsize == null ? that.ellipsize() == null : ellipsize.equals(that.ellipsize()))
                    && (height == null ? that.height() == null : height.equals(that.height()))
                    && (strokeColor == null ? that.strokeColor() == null : strokeColor.equals(that.strokeColor()))
                    && (cornerRadius == null ? that.cornerRadius() == null
                            : cornerRadius.equals(that.cornerRadius()))
                    && (strokeWidth == null ? that.strokeWidth() == null : strokeWidth.equals(that.strokeWidth()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in the same order as equals: multiply by 1000003, then XOR in the
        // field's hash, with null contributing 0. Starting from 1, the first step gives 1000003
        // XOR atom.hashCode(), and int overflow simply wraps. Because a null field still costs a
        // multiply, the same value placed in a different field changes the hash. Objects that are
        // equal share every field, so they also get equal hashes.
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
        h ^= text.hashCode();
        h *= 1000003;
        h ^= (textSize == null) ? 0 : textSize.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (linkColor == null) ? 0 : linkColor.hashCode();
        h *= 1000003;
        h ^= (background == null) ? 0 : background.hashCode();
        h *= 1000003;
        h ^= (lineSpace == null) ? 0 : lineSpace.hashCode();
        h *= 1000003;
        h ^= (gravity == null) ? 0 : gravity.hashCode();
        h *= 1000003;
        h ^= (padding == null) ? 0 : padding.hashCode();
        h *= 1000003;
        h ^= (fontStyle == null) ? 0 : fontStyle.hashCode();
        h *= 1000003;
        h ^= (maxLine == null) ? 0 : maxLine.hashCode();
        h *= 1000003;
        h ^= (ellipsize == null) ? 0 : ellipsize.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (strokeColor == null) ? 0 : strokeColor.hashCode();
        h *= 1000003;
        h ^= (cornerRadius == null) ? 0 : cornerRadius.hashCode();
        h *= 1000003;
        h ^= (strokeWidth == null) ? 0 : strokeWidth.hashCode();
        return h;
    }

    @Override
    public DrawableText.Builder toBuilder() {
        // Returns a builder preloaded with this object's values; changing it and building yields a
        // new object and leaves this one unchanged, since its fields are final.
        return new DrawableTextValue.Builder(this);
    }

    /**
     * A mutable holder for the same twenty properties. Each setter returns this builder for
     * chaining, and the required properties are checked together only in newInstance.
     */
    static final class Builder extends DrawableText.Builder {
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
        private ColorValue strokeColor;
        private Float cornerRadius;
        private Integer strokeWidth;

        /**
         * Used by DrawableText.builder(); all fields start null.
         */
        Builder() {}

        /**
         * Copies every property from any DrawableText through its accessors, which is how
         * toBuilder carries over an existing object's values.
         */
        private Builder(DrawableText source) {
            atom = source.atom();
            id = source.id();
            target = source.target();
            flags = source.flags();
            options = source.options();
            text = source.text();
            textSize = source.textSize();
            color = source.color();
            linkColor = source.linkColor();
            background = source.background();
            lineSpace = source.lineSpace();
            gravity = source.gravity();
            padding = source.padding();
            fontStyle = source.fontStyle();
            maxLine = source.maxLine();
            ellipsize = source.ellipsize();
            height = source.height();
            strokeColor = source.strokeColor();
            cornerRadius = source.cornerRadius();
            strokeWidth = source.strokeWidth();
        }

        @Override
        public DrawableText.Builder atom(Atom atom) {
            // The required setters reject null at once, so a bad value fails at the call site
            // rather than later at build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public DrawableText.Builder id(String id) {
            // Optional setters accept null, which clears any value copied in through toBuilder.
            this.id = id;
            return this;
        }

        @Override
        public DrawableText.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public DrawableText.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public DrawableText.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public DrawableText.Builder text(String text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.text = text;
            return this;
        }

        @Override
        public DrawableText.Builder textSize(Integer textSize) {
            this.textSize = textSize;
            return this;
        }

        @Override
        public DrawableText.Builder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public DrawableText.Builder linkColor(ColorValue linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        @Override
        public DrawableText.Builder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public DrawableText.Builder lineSpace(Float lineSpace) {
            this.lineSpace = lineSpace;
            return this;
        }

        @Override
        public DrawableText.Builder gravity(String gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public DrawableText.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public DrawableText.Builder fontStyle(String fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        @Override
        public DrawableText.Builder maxLine(Integer maxLine) {
            this.maxLine = maxLine;
            return this;
        }

        @Override
        public DrawableText.Builder ellipsize(String ellipsize) {
            this.ellipsize = ellipsize;
            return this;
        }

        @Override
        public DrawableText.Builder height(Float height) {
            this.height = height;
            return this;
        }

        @Override
        public DrawableText.Builder strokeColor(ColorValue strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        @Override
        public DrawableText.Builder cornerRadius(Float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        @Override
        public DrawableText.Builder strokeWidth(Integer strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * Required properties are checked here because a fresh builder holds them as null and
         * nothing forces their setters to be called.
         */
        @Override
        protected DrawableText newInstance() {
            // Collects every missing required name before throwing, so one exception reports all
            // of them. For example, a builder with only text set fails with "Missing required
            // properties: atom flags".
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (text == null) {
                missing += " text";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The result is a ParcelableDrawableText, which adds Parcel writing and reading on top
            // of the same twenty values.
            return new ParcelableDrawableText(atom, id, target, flags, options, text, textSize, color, linkColor,
                    background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height, strokeColor,
                    cornerRadius, strokeWidth);
        }
    }
}
