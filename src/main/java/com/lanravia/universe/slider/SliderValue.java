/*
 * Implements Slider as an immutable value that holds the inherited element properties alongside
 * the slider settings. The constructor rejects a null atom, flags, elements list or dimension and
 * accepts null for everything else. Equals and hashCode cover all twelve properties, so two
 * sliders built from the same values compare equal. SliderValueBuilder collects properties one
 * call at a time, checks the required ones in newInstance and then constructs the concrete
 * SliderParcel subtype.
 */
package com.lanravia.universe.slider;

import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Abstract, so only subclasses such as the one newInstance builds can be created.
 */
abstract class SliderValue extends Slider {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * Inherited element properties: atom and flags are required, while id, target and options are
     * optional.
     */
    private final List<PageElement> options;
    private final List<PageElement> elements;
    /**
     * Null means no auto-swipe; SliderViewHolder starts swiping only when this is set and the type
     * is not 3.
     */
    private final Long swipeDuration;
    private final int sliderType;
    private final ColorValue counterColor;
    /**
     * Required; the view holder passes it straight to the pager.
     */
    private final SliderSize dimension;
    private final int heightStyle;
    /**
     * A null or non-positive value lets SliderViewHolder choose the first real page itself.
     */
    private final Integer currentPosition;

    SliderValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Long swipeDuration, int sliderType, ColorValue counterColor, SliderSize dimension, int heightStyle, Integer currentPosition) {
        // Required properties are checked in declaration order, so the first null among atom,
        // flags, elements and dimension is named in the NullPointerException and later arguments
        // are never examined.
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            // id, target and options may be null; the lists are stored by reference, so later
            // changes the caller makes to them show through.
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                if (elements == null) {
                    throw new NullPointerException("Null elements");
                } else {
                    this.elements = elements;
                    this.swipeDuration = swipeDuration;
                    this.sliderType = sliderType;
                    this.counterColor = counterColor;
                    if (dimension == null) {
                        throw new NullPointerException("Null dimension");
                    } else {
                        this.dimension = dimension;
                        this.heightStyle = heightStyle;
                        this.currentPosition = currentPosition;
                    }
                }
            }
        }
    }

    /**
     * The e_ prefixed short names mark the properties inherited from PageElement; the unprefixed
     * ones are the slider's own.
     */
    @Override
    @SerializedName(
            alternate = "atom",
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = "id",
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = "target",
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = "flags",
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            alternate = "options",
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(
            alternate = "elements",
            value = "e"
    )
    public List<PageElement> elements() {
        return this.elements;
    }

    @Override
    @SerializedName(
            alternate = "swipe_duration",
            value = "sd"
    )
    public Long swipeDuration() {
        return this.swipeDuration;
    }

    @Override
    @SerializedName(
            alternate = "slider_type",
            value = "st"
    )
    public int sliderType() {
        return this.sliderType;
    }

    @Override
    @SerializedName(
            alternate = "counter_color",
            value = "cc"
    )
    public ColorValue counterColor() {
        return this.counterColor;
    }

    @Override
    @SerializedName(
            alternate = "dimension",
            value = "d"
    )
    public SliderSize dimension() {
        return this.dimension;
    }

    @Override
    @SerializedName(
            alternate = "height_style",
            value = "hs"
    )
    public int heightStyle() {
        return this.heightStyle;
    }

    @Override
    @SerializedName(
            alternate = "current_position",
            value = "cp"
    )
    public Integer currentPosition() {
        return this.currentPosition;
    }

    @Override
    public String toString() {
        return "Slider{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", elements=" + this.elements + ", swipeDuration=" + this.swipeDuration + ", sliderType=" + this.sliderType + ", counterColor=" + this.counterColor + ", dimension=" + this.dimension + ", heightStyle=" + this.heightStyle + ", currentPosition=" + this.currentPosition + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Slider and compares through its accessors, so a different Slider subtype
        // with equal values is equal; required fields are compared directly and nullable ones
        // null-safely.
        if (o instanceof Slider) {
            Slider that = (Slider) o;
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.elements.equals(that.elements())
                    && (this.swipeDuration == null ? that.swipeDuration() == null : this.swipeDuration.equals(that.swipeDuration()))
                    && this.sliderType == that.sliderType()
                    && (this.counterColor == null ? that.counterColor() == null : this.counterColor.equals(that.counterColor()))
                    && this.dimension.equals(that.dimension())
                    && this.heightStyle == that.heightStyle()
                    && (this.currentPosition == null ? that.currentPosition() == null : this.currentPosition.equals(that.currentPosition()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the properties in the same order as equals, multiplying by the constant between
        // each and counting null as 0, so equal sliders hash the same.
        int h = this.atom.hashCode();
        // Atom is required, so its hashCode is called without a null check, as are those of flags,
        // elements and dimension further on.
        h = (h ^ 1000003) * 1000003;
        Object value = this.id;
        // Contribution of currentPosition, which stays 0 when it is null.
        int hashCode = 0;
        int h2 = value == null ? 0 : value.hashCode();
        h2 = (h ^ h2) * 1000003;
        value = this.target;
        h2 = ((h2 ^ (value == null ? 0 : value.hashCode())) * 1000003 ^ this.flags.hashCode()) * 1000003;
        value = this.options;
        h2 = ((h2 ^ (value == null ? 0 : value.hashCode())) * 1000003 ^ this.elements.hashCode()) * 1000003;
        value = this.swipeDuration;
        h2 = (h2 ^ (value == null ? 0 : value.hashCode())) * 1000003 ^ this.sliderType;
        h2 *= 1000003;
        value = this.counterColor;
        h2 = (h2 ^ (value == null ? 0 : value.hashCode())) * 1000003 ^ this.dimension.hashCode();
        // The int fields sliderType and heightStyle enter the hash directly, without boxing.
        h2 = h2 * 1000003 ^ this.heightStyle;
        h2 *= 1000003;
        value = this.currentPosition;
        if (value != null) {
            hashCode = value.hashCode();
        }

        return h2 ^ hashCode;
    }

    /**
     * Mutable collector whose setters overwrite without checks, so the last value set for a
     * property wins and all validation waits until newInstance.
     */
    static final class SliderValueBuilder extends Slider.SliderBuilder {
        /**
         * sliderType and heightStyle are boxed here even though their setters take int, so null
         * can mean never set and newInstance can report them as missing.
         */
        private Integer sliderType;
        private ColorValue counterColor;
        private Flags flags;
        private Integer currentPosition;
        private Integer heightStyle;
        private SliderSize dimension;
        private String id;
        private Atom atom;
        private PageElement target;
        private Long swipeDuration;
        private List<PageElement> elements;
        private List<PageElement> options;

        @Override
        public Slider.SliderBuilder atom(Atom atom) {
            this.atom = atom;
            return this;
        }

        @Override
        public Slider.SliderBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Slider.SliderBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Slider.SliderBuilder flags(Flags flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public Slider.SliderBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        /**
         * Required; newInstance reports it missing if the setter was never called or was called
         * with null.
         */
        @Override
        public Slider.SliderBuilder elements(List<PageElement> elements) {
            this.elements = elements;
            return this;
        }

        @Override
        public Slider.SliderBuilder swipeDuration(Long swipeDuration) {
            this.swipeDuration = swipeDuration;
            return this;
        }

        @Override
        public Slider.SliderBuilder sliderType(int sliderType) {
            // The int is autoboxed, so once this is called sliderType counts as present, even for
            // 0.
            this.sliderType = sliderType;
            return this;
        }

        @Override
        public Slider.SliderBuilder counterColor(ColorValue counterColor) {
            this.counterColor = counterColor;
            return this;
        }

        @Override
        public Slider.SliderBuilder dimension(SliderSize dimension) {
            this.dimension = dimension;
            return this;
        }

        @Override
        public Slider.SliderBuilder heightStyle(int heightStyle) {
            this.heightStyle = heightStyle;
            return this;
        }

        @Override
        public Slider.SliderBuilder currentPosition(Integer currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        @Override
        public Slider newInstance() {
            // Collects every missing required name before failing, so one exception lists them
            // all: with atom and sliderType unset, the message is Missing required properties:
            // atom sliderType.
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.elements == null) {
                missing = missing + " elements";
            }

            if (this.sliderType == null) {
                missing = missing + " sliderType";
            }

            if (this.dimension == null) {
                missing = missing + " dimension";
            }

            if (this.heightStyle == null) {
                missing = missing + " heightStyle";
            }

            // Only after all checks pass are sliderType and heightStyle unboxed into the
            // constructor, which checks atom, flags, elements and dimension again; the optional
            // properties pass through even when null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new SliderParcel(this.atom, this.id, this.target, this.flags, this.options, this.elements, this.swipeDuration, this.sliderType, this.counterColor, this.dimension, this.heightStyle, this.currentPosition);
            }
        }
    }
}
