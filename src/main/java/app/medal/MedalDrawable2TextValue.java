/*
 * Immutable value implementation of the medal model. The constructor stores all twelve properties,
 * rejects null for atom, flags and awardPercentText, and lets every other property be null.
 * Accessors return the stored fields and carry the Gson names. equals and hashCode cover the same
 * twelve fields, so they stay consistent with each other, and toString lists them all.
 * ValueBuilder collects properties one at a time and, when asked for an instance, checks the three
 * required ones together before constructing the parcelable subclass.
 */
package app.medal;
import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;
import text2percent.Text2Percent;

import java.util.List;

abstract class MedalDrawable2TextValue extends MedalDrawable2TextModel {
    /**
     * ads, id, target, options and the appearance fields may be null; atom, flags and
     * awardPercentText are never null once constructed.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final Text2Percent awardPercentText;
    private final ColorValue backColor;
    private final Float radius;
    private final Integer strokeWidth;
    private final ColorValue strokeColor;
    private final Rect2 padding;

    /**
     * Required properties are checked in the order atom, flags, awardPercentText, so when several
     * are null the exception names only the first of them.
     */
    MedalDrawable2TextValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Text2Percent awardPercentText, ColorValue backColor, Float radius, Integer strokeWidth, ColorValue strokeColor, Rect2 padding) {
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
                if (awardPercentText == null) {
                    throw new NullPointerException("Null awardPercentText");
                } else {
                    this.awardPercentText = awardPercentText;
                    this.backColor = backColor;
                    this.radius = radius;
                    this.strokeWidth = strokeWidth;
                    this.strokeColor = strokeColor;
                    this.padding = padding;
                }
            }
        }
    }

    /**
     * The ads property is serialized under the single name ads, with no alternate.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    /**
     * The e_ prefixed keys hold the shared PageElement properties, and each also accepts its plain
     * name as an alternate.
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
            alternate = {"percentText"},
            value = "p_t"
    )
    public Text2Percent awardPercentText() {
        return this.awardPercentText;
    }

    @Override
    @SerializedName(
            alternate = {"back_color"},
            value = "b_c"
    )
    public ColorValue backColor() {
        return this.backColor;
    }

    @Override
    @SerializedName(
            alternate = {"radius"},
            value = "r"
    )
    public Float radius() {
        return this.radius;
    }

    @Override
    @SerializedName(
            alternate = {"stroke_width"},
            value = "s_w"
    )
    public Integer strokeWidth() {
        return this.strokeWidth;
    }

    @Override
    @SerializedName(
            alternate = {"stroke_color"},
            value = "s_t"
    )
    public ColorValue strokeColor() {
        return this.strokeColor;
    }

    @Override
    @SerializedName(
            alternate = {"padding"},
            value = "pd"
    )
    public Rect2 padding() {
        return this.padding;
    }

    /**
     * Prints every field, nulls included, after the prefix MedalDrawable2Text.
     */
    @Override
    public String toString() {
        return "MedalDrawable2Text{" +
                "ads=" + ads +
                ", atom=" + atom +
                ", id=" + id +
                ", target=" + target +
                ", flags=" + flags +
                ", options=" + options +
                ", awardPercentText=" + awardPercentText +
                ", backColor=" + backColor +
                ", radius=" + radius +
                ", strokeWidth=" + strokeWidth +
                ", strokeColor=" + strokeColor +
                ", padding=" + padding +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut taken before the field-by-field comparison.
        if (o == this) {
            return true;
        } else if (!(o instanceof MedalDrawable2TextModel)) {
            return false;
        } else {
            MedalDrawable2TextModel other = (MedalDrawable2TextModel) o;
            boolean result;
            if (ads == null) {
                if (other.ads() != null) {
                    return false;
                }
            } else if (!ads.equals(other.ads())) {
                return false;
            }

            // atom is never null after construction, so equals is called on it directly; flags and
            // awardPercentText below follow the same rule.
            if (!atom.equals(other.atom())) {
                return false;
            } else {
                // Every mismatch inside this labeled block breaks out to the false result after
                // it; reaching the end of the block means all fields matched.
                compare:
                {
                    // A nullable field matches when both sides are null, or when equals on this
                    // side's value returns true for the other side's value.
                    if (id == null) {
                        if (other.id() != null) {
                            break compare;
                        }
                    } else if (!id.equals(other.id())) {
                        break compare;
                    }
                    if (this.target == null) {
                        if (other.target() != null) {
                            break compare;
                        }
                    } else if (!this.target.equals(other.target())) {
                        break compare;
                    }
                    if (!this.flags.equals(other.flags())) {
                        break compare;
                    }
                    if (this.options == null) {
                        if (other.options() != null) {
                            break compare;
                        }
                    } else if (!this.options.equals(other.options())) {
                        break compare;
                    }
                    if (!this.awardPercentText.equals(other.awardPercentText())) {
                        break compare;
                    }
                    if (this.backColor == null) {
                        if (other.backColor() != null) {
                            break compare;
                        }
                    } else if (!this.backColor.equals(other.backColor())) {
                        break compare;
                    }

                    if (this.radius == null) {
                        if (other.radius() != null) {
                            break compare;
                        }
                    } else if (!this.radius.equals(other.radius())) {
                        break compare;
                    }

                    if (this.strokeWidth == null) {
                        if (other.strokeWidth() != null) {
                            break compare;
                        }
                    } else if (!this.strokeWidth.equals(other.strokeWidth())) {
                        break compare;
                    }

                    if (this.strokeColor == null) {
                        if (other.strokeColor() != null) {
                            break compare;
                        }
                    } else if (!this.strokeColor.equals(other.strokeColor())) {
                        break compare;
                    }

                    if (this.padding == null) {
                        if (other.padding() != null) {
                            break compare;
                        }
                    } else if (!this.padding.equals(other.padding())) {
                        break compare;
                    }

                    result = true;
                    return result;
                }

                result = false;
                return result;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses 0 for any null field and, in declaration order, multiplies by 1000003 and xors in
        // the next field's hash; this is the same as starting at 1 and repeating multiply-then-xor
        // for each field.
        int hash = ads == null ? 0 : ads.hashCode();
        // With ads null this gives (0 ^ 1000003) * 1000003, which is 1000003 squared wrapped in
        // int arithmetic to -721379959, before the atom hash is xored in.
        int mixed = (hash ^ 1000003) * 1000003 ^ atom.hashCode();
        hash = mixed * 1000003;
        int fieldHash = id == null ? 0 : id.hashCode();
        mixed = (hash ^ fieldHash) * 1000003;
        fieldHash = target == null ? 0 : target.hashCode();
        hash = (mixed ^ fieldHash) * 1000003 ^ flags.hashCode();
        mixed = hash * 1000003;
        fieldHash = options == null ? 0 : options.hashCode();
        // options and the required awardPercentText are mixed in one expression, but the
        // multiply-then-xor order stays the same.
        hash = ((mixed ^ fieldHash) * 1000003 ^ awardPercentText.hashCode()) * 1000003;
        fieldHash = backColor == null ? 0 : backColor.hashCode();
        hash = (hash ^ fieldHash) * 1000003;
        fieldHash = radius == null ? 0 : radius.hashCode();
        hash = (hash ^ fieldHash) * 1000003;
        fieldHash = strokeWidth == null ? 0 : strokeWidth.hashCode();
        hash = (hash ^ fieldHash) * 1000003;
        fieldHash = strokeColor == null ? 0 : strokeColor.hashCode();
        hash = (hash ^ fieldHash) * 1000003;
        fieldHash = this.padding == null ? 0 : this.padding.hashCode();
        // padding, the last field, is xored in without a trailing multiply.
        return hash ^ fieldHash;
    }

    /**
     * Mutable builder: each setter assigns its field and returns this so calls can chain, and a
     * later call for the same property replaces the earlier value.
     */
    static final class ValueBuilder extends MedalDrawable2TextModel.Builder {
        /**
         * Every field starts null; atom, flags and awardPercentText must be set before newInstance
         * succeeds.
         */
        private Atom atom;
        private AdLoader ads;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private Text2Percent awardPercentText;
        private ColorValue backColor;
        private Float radius;
        private Integer strokeWidth;
        private ColorValue strokeColor;
        private Rect2 padding;

        ValueBuilder() {
        }

        @Override
        public MedalDrawable2TextModel.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public MedalDrawable2TextModel.Builder atom(Atom atom) {
            // Required setters reject null at once, so a null required value fails here rather
            // than when the instance is built.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public MedalDrawable2TextModel.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public MedalDrawable2TextModel.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public MedalDrawable2TextModel.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public MedalDrawable2TextModel.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public MedalDrawable2TextModel.Builder awardPercentText(Text2Percent awardPercentText) {
            if (awardPercentText == null) {
                throw new NullPointerException("Null awardPercentText");
            } else {
                this.awardPercentText = awardPercentText;
                return this;
            }
        }

        @Override
        public MedalDrawable2TextModel.Builder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public MedalDrawable2TextModel.Builder radius(Float radius) {
            this.radius = radius;
            return this;
        }

        @Override
        public MedalDrawable2TextModel.Builder strokeWidth(Integer strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        @Override
        public MedalDrawable2TextModel.Builder strokeColor(ColorValue strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        @Override
        public MedalDrawable2TextModel.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        protected MedalDrawable2TextModel newInstance() {
            // The names of unset required properties are appended with a leading space so that all
            // of them appear in one message; with atom and awardPercentText unset, the message
            // reads Missing required properties: atom awardPercentText.
            String missing = "";
            if (this.atom == null) {
                missing = "".concat(" atom");
            }

            if (this.flags == null) {
                missing = missing.concat(" flags");
            }

            if (this.awardPercentText == null) {
                missing = missing.concat(" awardPercentText");
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missing));
            } else {
                // The returned instance is the parcelable subclass, so a built model can be
                // written to a Parcel.
                return new MedalDrawable2TextParcel(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.awardPercentText, this.backColor, this.radius, this.strokeWidth, this.strokeColor, this.padding);
            }
        }
    }
}
