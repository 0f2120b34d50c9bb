/*
 * Holds the ten properties of a card as an immutable value and makes it comparable, hashable and
 * buildable. AbstractCard stores the fields and serves them through accessors whose
 * @SerializedName keys match the keys CardTypeAdapter writes and reads. Its nested CardBuilder
 * collects values in any order and creates a ParcelableCard only once every required property has
 * been set. Equality and hashing cover every field, including the deprecated color.
 */
package card.model;

import com.lanravia.universe.core.atom.Atom;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

abstract class AbstractCard extends Card {

    private final Atom atom;

    private final String id;

    private final Flags flags;

    private final List<PageElement> options;

    private final ColorValue color;

    private final PageElement element;

    private final Rect2 padding;

    private final PageElement target;

    private final Background backgroundColor;

    private final boolean noElevation;

    /**
     * Only atom, flags and element are required: passing null for any of them throws
     * NullPointerException naming that field, while id, options, color, padding, target and
     * backgroundColor may be null. CardBuilder, CardTypeAdapter and the parcel CREATOR all reach
     * this constructor through ParcelableCard, so cards made in any of those ways carry these
     * checks.
     */
    AbstractCard(Atom atom, String id, Flags flags, List<PageElement> options, ColorValue color, PageElement element, Rect2 padding, PageElement target, Background backgroundColor, boolean noElevation) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        this.color = color;
        if (element == null) {
            throw new NullPointerException("Null element");
        }
        this.element = element;
        this.padding = padding;
        this.target = target;
        this.backgroundColor = backgroundColor;
        this.noElevation = noElevation;
    }

    /**
     * value is the key used when writing JSON, and alternate is also accepted when reading.
     * CardTypeAdapter in CardBase writes and reads the same key pairs by hand, so a key changed
     * here must be changed there too.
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
     * Deprecated, but still part of equals, hashCode, JSON and the parcel. BaseCardBinder uses it
     * as the card's base colour before backgroundColor is applied.
     */
    @SerializedName(value = "c", alternate = "color")
    @Override
    @Deprecated
    public ColorValue color() {
        return color;
    }


    @SerializedName(value = "e", alternate = "element")
    @Override
    public PageElement element() {
        return element;
    }

    @SerializedName(value = "pd", alternate = "padding")
    @Override
    public Rect2 padding() {
        return padding;
    }

    @SerializedName(value = "t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "bc", alternate = "back_color")
    @Override
    public Background backgroundColor() {
        return backgroundColor;
    }

    @SerializedName(value = "ne", alternate = "no_elevation")
    @Override
    public boolean noElevation() {
        return noElevation;
    }

    @Override
    public String toString() {
        return "Card{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "color=" + color + ", "
                + "element=" + element + ", "
                + "padding=" + padding + ", "
                + "target=" + target + ", "
                + "backgroundColor=" + backgroundColor + ", "
                + "noElevation=" + noElevation
                + "}";
    }

    /**
     * Accepts any Card, not only an AbstractCard, and reads the other side through its accessors,
     * so two implementations holding the same values compare equal. Nullable fields are compared
     * null-safely. The required ones are dereferenced directly because the constructor guarantees
     * they are non-null. BaseCardBinder uses this to skip rebinding an unchanged card.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Card) {
            Card that = (Card) o;
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.color == null ? that.color() == null : this.color.equals(that.color()))
                    && this.element.equals(that.element())
                    && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.backgroundColor == null ? that.backgroundColor() == null : this.backgroundColor.equals(that.backgroundColor()))
                    && this.noElevation == that.noElevation();
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and XORs in each field, in the same order equals checks them. Null
     * fields contribute 0, and the boolean contributes 1231 or 1237, the values Boolean.hashCode
     * uses. Int overflow during the multiplications simply wraps.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= element.hashCode();
        h *= 1000003;
        h ^= (padding == null) ? 0 : padding.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
        h *= 1000003;
        h ^= noElevation ? 1231 : 1237;
        return h;
    }

    /**
     * A mutable builder. Setters for required fields reject null immediately, the others accept
     * null, and each setter returns the builder for chaining. noElevation is held as a Boolean so
     * that newInstance can tell "never set" apart from false.
     */
    static final class CardBuilder extends Builder {
        private Atom atom;
        private String id;
        private Flags flags;
        private List<PageElement> options;
        private ColorValue color;
        private PageElement element;
        private Rect2 padding;
        private PageElement target;
        private Background backgroundColor;
        private Boolean noElevation;

        @Override
        public Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Builder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public Builder element(PageElement element) {
            if (element == null) {
                throw new NullPointerException("Null element");
            }
            this.element = element;
            return this;
        }

        @Override
        public Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Builder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public Builder noElevation(boolean noElevation) {
            this.noElevation = noElevation;
            return this;
        }

        @Override
        protected Card newInstance() {
            // Collects every unset required property before failing, so one exception names all of
            // them. For example, a builder with only element and flags set throws "Missing
            // required properties: atom noElevation".
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (element == null) {
                missing += " element";
            }
            if (noElevation == null) {
                missing += " noElevation";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // noElevation is unboxed here, which only happens after the null check above has
            // passed.
            return new ParcelableCard(
                    atom,
                    id,
                    flags,
                    options,
                    color,
                    element,
                    padding,
                    target,
                    backgroundColor,
                    noElevation);
        }
    }
}
