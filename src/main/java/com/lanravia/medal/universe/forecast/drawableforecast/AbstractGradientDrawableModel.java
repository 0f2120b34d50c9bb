/*
 * Holds the ten properties of a gradient style as an immutable value: an ad loader, an atom, an
 * id, a target element, flags, a list of option elements, stroke and background colors, a corner
 * radius and a stroke width. The constructor rejects a null atom or null flags, and every other
 * property may be null. The accessors carry Gson names, with a short key that is written and a
 * readable alternate that is also accepted on read. equals and hashCode work over all ten values,
 * and equals accepts any GradientStyle through its accessors. The nested Builder collects values
 * through chained setters, and newInstance checks both required properties before it creates a
 * StrokeForecast.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Model implementation for {@link GradientStyle}
 */
abstract class AbstractGradientDrawableModel extends GradientStyle {



    /**
     * All fields are final and set once in the constructor. After construction atom and flags are
     * non-null, which lets equals and hashCode use them without null guards.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ColorValue strokeColor;
    private final ColorValue backColor;
    private final Float cornerRadius;
    private final Integer strokeWidth;


    /**
     * Atom is checked before flags, so when both are null the exception message names only atom.
     * The list and the other objects are stored by reference, with no copy.
     */
    AbstractGradientDrawableModel(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ColorValue strokeColor,
            ColorValue backColor,
            Float cornerRadius,
            Integer strokeWidth) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                this.strokeColor = strokeColor;
                this.backColor = backColor;
                this.cornerRadius = cornerRadius;
                this.strokeWidth = strokeWidth;
            }
        }
    }



    /**
     * Only one key is declared here, so ads is written and read under the name ads alone.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    /**
     * Gson writes this under e_a and also accepts atom when reading. The other annotated accessors
     * follow the same short-key and long-alternate pattern.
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

    /**
     * Returns the same list reference the constructor received, so changes made through it are
     * seen by this object's equals and hashCode.
     */
    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(
            alternate = {"stroke_color"},
            value = "st"
    )
    public ColorValue strokeColor() {
        return this.strokeColor;
    }

    @Override
    @SerializedName(
            alternate = {"back_color"},
            value = "bc"
    )
    public ColorValue backColor() {
        return this.backColor;
    }

    @Override
    @SerializedName(
            alternate = {"corner_radius"},
            value = "cr"
    )
    public Float cornerRadius() {
        return this.cornerRadius;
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
    public String toString() {
        return "GradientDrawable{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", strokeColor=" + this.strokeColor + ", backColor=" + this.backColor + ", cornerRadius=" + this.cornerRadius + ", strokeWidth=" + this.strokeWidth + "}";
    }

    /**
     * Any GradientStyle can compare equal, including an instance of another subclass, because the
     * other side is read through its accessors. Nullable fields count as equal when both are null.
     * cornerRadius uses Float.equals, so 0.0f and -0.0f differ while NaN equals NaN.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GradientStyle)) {
            return false;
        } else {
            GradientStyle that = (GradientStyle)o;
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads())) && this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && (this.strokeColor == null ? that.strokeColor() == null : this.strokeColor.equals(that.strokeColor())) && (this.backColor == null ? that.backColor() == null : this.backColor.equals(that.backColor())) && (this.cornerRadius == null ? that.cornerRadius() == null : this.cornerRadius.equals(that.cornerRadius())) && (this.strokeWidth == null ? that.strokeWidth() == null : this.strokeWidth.equals(that.strokeWidth()));
        }
    }

    /**
     * Folds the fields in the same order equals compares them: multiply by 1000003, then XOR in
     * the field's hash, using 0 for null. For example, with ads null the first step leaves h =
     * 1000003. The next multiply wraps around in int before atom's hash is XORed in. Overflow is
     * harmless here.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.ads == null ? 0 : this.ads.hashCode();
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
        h ^= this.strokeColor == null ? 0 : this.strokeColor.hashCode();
        h *= 1000003;
        h ^= this.backColor == null ? 0 : this.backColor.hashCode();
        h *= 1000003;
        h ^= this.cornerRadius == null ? 0 : this.cornerRadius.hashCode();
        h *= 1000003;
        h ^= this.strokeWidth == null ? 0 : this.strokeWidth.hashCode();
        return h;
    }

    /**
     * This is a mutable staging object whose fields all start null. Each setter returns the
     * builder for chaining. The atom and flags setters throw at once on null, and the others
     * accept null to clear a value.
     */
    static final class Builder extends GradientStyle.GradientStyleBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ColorValue strokeColor;
        private ColorValue backColor;
        private Float cornerRadius;
        private Integer strokeWidth;

        Builder() {
        }

        @Override
        public GradientStyle.GradientStyleBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public GradientStyle.GradientStyleBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public GradientStyle.GradientStyleBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public GradientStyle.GradientStyleBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public GradientStyle.GradientStyleBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public GradientStyle.GradientStyleBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public GradientStyle.GradientStyleBuilder strokeColor(ColorValue strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        @Override
        public GradientStyle.GradientStyleBuilder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public GradientStyle.GradientStyleBuilder cornerRadius(Float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        @Override
        public GradientStyle.GradientStyleBuilder strokeWidth(Integer strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * Builds up a list of unset required names so that one exception reports all of them. If
         * neither was set, missing becomes " atom flags" and the message reads "Missing required
         * properties: atom flags". If only flags is unset, the message is "Missing required
         * properties: flags".
         */
        @Override
        protected GradientStyle newInstance() {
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
                return new StrokeForecast(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.strokeColor, this.backColor, this.cornerRadius, this.strokeWidth);
            }
        }
    }
}
