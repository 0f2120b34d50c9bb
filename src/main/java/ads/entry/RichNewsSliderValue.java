package ads.entry;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.slider.SliderSize;

import java.util.List;

/**
 * Immutable slider value. Atom, flags and elements are required and never null once built; every
 * other field may be null. Lists are kept by reference, so changing them later also changes equals
 * and hashCode.
 */
abstract class RichNewsSliderValue extends Slider {

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<PageElement> elements;
    private final Long swipeDuration;
    private final Integer sliderType;
    private final ColorValue counterColor;
    private final SliderSize dimension;
    private final Integer heightStyle;
    private final Integer currentPosition;
    private final String title;

    /**
     * Rejects a null atom, flags or elements with a NullPointerException naming the field. Because
     * of this, equals and hashCode use those three fields without null guards.
     */
    RichNewsSliderValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Long swipeDuration, Integer sliderType, ColorValue counterColor, SliderSize dimension, Integer heightStyle, Integer currentPosition, String title) {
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
                if (elements == null) {
                    throw new NullPointerException("Null elements");
                } else {
                    this.elements = elements;
                    this.swipeDuration = swipeDuration;
                    this.sliderType = sliderType;
                    this.counterColor = counterColor;
                    this.dimension = dimension;
                    this.heightStyle = heightStyle;
                    this.currentPosition = currentPosition;
                    this.title = title;
                }
            }
        }
    }

    @Override
    @SerializedName(value = "ads")
    public AdLoader ads() {
        return this.ads;
    }

    /**
     * Each accessor carries a short key and a long alternate name; both are part of the serialized
     * form, so renaming either changes which input fills this field.
     */
    @Override
    @SerializedName(value = "e_a",alternate = "atom")
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(value = "e_i",alternate = "id")
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(value = "e_t",alternate = "target")
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(value = "e_f",alternate = "flags")
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(value = "e_o",alternate = "options")
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(value = "e",alternate = "elements")
    public List<PageElement> elements() {
        return this.elements;
    }

    @Override
    @SerializedName(value = "sd",alternate = "swipe_duration")
    public Long swipeDuration() {
        return this.swipeDuration;
    }

    @Override
    @SerializedName(value = "st",alternate = "slider_type")
    public Integer sliderType() {
        return this.sliderType;
    }

    @Override
    @SerializedName(value = "cc",alternate = "counter_color")
    public ColorValue counterColor() {
        return this.counterColor;
    }

    @Override
    @SerializedName(value = "d", alternate = "dimension")
    public SliderSize dimension() {
        return this.dimension;
    }

    @Override
    @SerializedName(value = "hs", alternate = "height_style")
    public Integer heightStyle() {
        return this.heightStyle;
    }

    @Override
    @SerializedName(value = "cp",alternate = "current_position")
    public Integer currentPosition() {
        return this.currentPosition;
    }

    @Override
    @SerializedName(value = "t", alternate = "title")
    public String title() {
        return this.title;
    }

    @Override
    public String toString() {
        return "SelriVelSlider{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", elements=" + this.elements + ", swipeDuration=" + this.swipeDuration + ", sliderType=" + this.sliderType + ", counterColor=" + this.counterColor + ", dimension=" + this.dimension + ", heightStyle=" + this.heightStyle + ", currentPosition=" + this.currentPosition + ", title=" + this.title + "}";
    }

    /**
     * Accepts any Slider, not only this class, and compares through the accessors. Two different
     * Slider types with equal values are therefore equal, and those types must hash the same way.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Slider) {
            Slider that = (Slider) o;
            // Nullable fields match only when both are null or both are equal; the three required
            // fields are compared directly.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads())) && this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && this.elements.equals(that.elements()) && (this.swipeDuration == null ? that.swipeDuration() == null : this.swipeDuration.equals(that.swipeDuration())) && (this.sliderType == null ? that.sliderType() == null : this.sliderType.equals(that.sliderType())) && (this.counterColor == null ? that.counterColor() == null : this.counterColor.equals(that.counterColor())) && (this.dimension == null ? that.dimension() == null : this.dimension.equals(that.dimension())) && (this.heightStyle == null ? that.heightStyle() == null : this.heightStyle.equals(that.heightStyle())) && (this.currentPosition == null ? that.currentPosition() == null : this.currentPosition.equals(that.currentPosition())) && (this.title == null ? that.title() == null : this.title.equals(that.title()));
        } else {
            return false;
        }
    }

    /**
     * Must combine exactly the fields equals compares, or equal sliders could hash differently.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003, letting int overflow wrap, then XORs the field's hash,
        // with null counting as 0. With ads null, h goes from 1 to 1000003 ^ 0 = 1000003.
        // Reordering these lines changes every hash.
        h = h * 1000003 ^ (this.ads == null ? 0 : this.ads.hashCode());
        h = h * 1000003 ^ this.atom.hashCode();
        h = h * 1000003 ^ (this.id == null ? 0 : this.id.hashCode());
        h = h * 1000003 ^ (this.target == null ? 0 : this.target.hashCode());
        h = h * 1000003 ^ this.flags.hashCode();
        h = h * 1000003 ^ (this.options == null ? 0 : this.options.hashCode());
        h = h * 1000003 ^ this.elements.hashCode();
        h = h * 1000003 ^ (this.swipeDuration == null ? 0 : this.swipeDuration.hashCode());
        h = h * 1000003 ^ (this.sliderType == null ? 0 : this.sliderType.hashCode());
        h = h * 1000003 ^ (this.counterColor == null ? 0 : this.counterColor.hashCode());
        h = h * 1000003 ^ (this.dimension == null ? 0 : this.dimension.hashCode());
        h = h * 1000003 ^ (this.heightStyle == null ? 0 : this.heightStyle.hashCode());
        h = h * 1000003 ^ (this.currentPosition == null ? 0 : this.currentPosition.hashCode());
        h = h * 1000003 ^ (this.title == null ? 0 : this.title.hashCode());
        return h;
    }

    /**
     * Mutable builder. The required setters reject null at once; anything never set is caught when
     * the instance is built.
     */
    static final class Builder extends Slider.SliderBuilder {

        private Long swipeDuration;
        private Integer sliderType;
        private ColorValue counterColor;
        private SliderSize dimension;
        private Integer heightStyle;
        private Integer currentPosition;
        private String title;
        private Atom atom;
        private AdLoader ads;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<PageElement> elements;


        @Override
        public Slider.SliderBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Fails at the call site, so a null atom never reaches newInstance.
         */
        @Override
        public Slider.SliderBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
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
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public Slider.SliderBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Slider.SliderBuilder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            } else {
                this.elements = elements;
                return this;
            }
        }

        @Override
        public Slider.SliderBuilder swipeDuration(Long swipeDuration) {
            this.swipeDuration = swipeDuration;
            return this;
        }

        @Override
        public Slider.SliderBuilder sliderType(Integer sliderType) {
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
        public Slider.SliderBuilder heightStyle(Integer heightStyle) {
            this.heightStyle = heightStyle;
            return this;
        }

        @Override
        public Slider.SliderBuilder currentPosition(Integer currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        @Override
        public Slider.SliderBuilder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Collects every missing required field into one message instead of stopping at the first.
         * With atom and elements unset, it throws "Missing required properties: atom elements".
         */
        @Override
        protected Slider newInstance() {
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

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Arguments follow the constructor's parameter order; swapping two of the same
                // type, such as id and title, would compile and silently mix up the fields.
                return new CountedSlider(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.elements, this.swipeDuration, this.sliderType, this.counterColor, this.dimension, this.heightStyle, this.currentPosition, this.title);
            }
        }
    }
}
