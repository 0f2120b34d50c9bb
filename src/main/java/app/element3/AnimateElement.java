/*
 * Holds seven values describing a screen element: an atom, an optional id and target, flags, an
 * optional list of page elements, a required element and an optional start view, and gives value
 * semantics over them. The constructor and the builder both reject a null atom, flags or element,
 * while the other four values may be null. toBuilder copies every value into a mutable builder,
 * and its newInstance checks the required values and produces a ParcelableAnimateElement, so a
 * change is made by building a new instance rather than by changing this one.
 */
package app.element3;

import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class AnimateElement extends ScreenElement {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final PageElement element;
    private final StartViewHolder startView;

    /**
     * Required values are checked in constructor order, so with both atom and flags null the
     * NullPointerException names atom. The options list is kept exactly as passed and is not
     * copied here.
     */
    AnimateElement(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement element, StartViewHolder startView) {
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
        if (element == null) {
            throw new NullPointerException("Null element");
        }
        this.element = element;
        this.startView = startView;
    }

    /**
     * The serialized names pair a short key, such as e_a, with the long name, such as atom, as an
     * alternate.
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
    @SerializedName(alternate = "element", value = "e")
    public PageElement element() {
        return element;
    }

    /**
     * startView is the only accessor without a serialized name.
     */
    @Override
    public StartViewHolder startView() {
        return startView;
    }

    @Override
    public String toString() {
        return "AnimateElement{" +
                "atom=" + atom() +
                ", id=" + id() +
                ", target=" + target() +
                ", flags=" + flags() +
                ", options=" + options() +
                ", element=" + element() +
                ", startView=" + startView() +
                '}';
    }

    /**
     * Compares against any ScreenElement through its accessors, not only this class, so another
     * ScreenElement type holding equal values counts as equal. atom, flags and element are
     * compared directly because the constructor never lets them be null. The other four use a
     * null-safe check in which null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof ScreenElement) {
            ScreenElement that = (ScreenElement) o;
            return this.atom().equals(that.atom())
                    && (this.id() == null ? that.id() == null : this.id().equals(that.id()))
                    && (this.target() == null ? that.target() == null : this.target().equals(that.target()))
                    && this.flags().equals(that.flags())
                    && (this.options() == null ? that.options() == null : this.options().equals(that.options()))
                    && this.element().equals(that.element())
                    && (this.startView() == null ? that.startView() == null : this.startView().equals(that.startView()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each of the seven values in the order equals uses, multiplies by
     * 1000003 and then XORs in that value's hash, with null counting as 0. Int overflow simply
     * wraps. After the first two steps, for example, h is 1000003 XOR atom().hashCode(). Hashing
     * the same values as equals keeps equal objects at equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= atom().hashCode();
        h *= 1000003;
        h ^= (id() == null) ? 0 : id().hashCode();
        h *= 1000003;
        h ^= (target() == null) ? 0 : target().hashCode();
        h *= 1000003;
        h ^= flags().hashCode();
        h *= 1000003;
        h ^= (options() == null) ? 0 : options().hashCode();
        h *= 1000003;
        h ^= element().hashCode();
        h *= 1000003;
        h ^= (startView() == null) ? 0 : startView().hashCode();
        return h;
    }

    @Override
    public ScreenElementBuilder toBuilder() {
        return new AnimateElementBuilder(this);
    }

    /**
     * Mutable counterpart of the element. Unlike the constructor, it lets required values stay
     * null until newInstance, so they can be set in any order.
     */
    static final class AnimateElementBuilder extends ScreenElementBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private PageElement element;
        private StartViewHolder startView;

        AnimateElementBuilder() {
        }

        /**
         * Copies all seven values from any ScreenElement, which is how toBuilder starts from an
         * existing element.
         */
        private AnimateElementBuilder(ScreenElement source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.element = source.element();
            this.startView = source.startView();
        }

        /**
         * Setters for required values throw at once on null instead of waiting for newInstance.
         * Each setter returns this so calls can be chained.
         */
        @Override
        public ScreenElementBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ScreenElementBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ScreenElementBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ScreenElementBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ScreenElementBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ScreenElementBuilder element(PageElement element) {
            if (element == null) {
                throw new NullPointerException("Null element");
            }
            this.element = element;
            return this;
        }

        @Override
        public ScreenElementBuilder startView(StartViewHolder startView) {
            this.startView = startView;
            return this;
        }

        /**
         * Collects the name of every unset required value before failing, so the message lists
         * them all. With atom and element unset it reads "Missing required properties: atom
         * element", because each name carries a leading space.
         */
        @Override
        protected ScreenElement newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.element == null) {
                missing += " element";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableAnimateElement(this.atom, this.id, this.target, this.flags, this.options, this.element, this.startView);
        }
    }
}
