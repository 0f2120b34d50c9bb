/*
 * Holds the nine properties of a linear page element without change, with value equality, hashing,
 * a readable toString and a Builder for new instances or altered copies. The constructor and the
 * builder both reject a null atom, flags or elements, so equals and hashCode can dereference those
 * three without checks, while the other six may be null. Each accessor carries the short JSON key
 * and the long alternate that the Gson adapter writes and accepts. Builder.newInstance always
 * produces a ParcelableLinearElement, and toBuilder seeds a Builder from an existing element so
 * single properties can be changed and rebuilt.
 */
package app.linear;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

@SuppressWarnings("unused")
abstract class AbstractLinearElement extends LinearElement {

    private final Atom atom;
    private final String id;
    private final List<Event> events;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ColorValue backgroundColor;
    private final Rect2 padding;
    private final List<PageElement> elements;

    /**
     * Required properties are checked in declaration order, so with both atom and flags null the
     * NullPointerException names atom. References, lists included, are stored as passed, so a list
     * the caller later changes also changes what this element returns.
     */
    AbstractLinearElement(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ColorValue backgroundColor,
            Rect2 padding,
            List<PageElement> elements) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.events = events;
        this.target = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        if (elements == null) {
            throw new NullPointerException("Null elements");
        }
        this.elements = elements;
    }

    /**
     * The value is the short key that GsonLinearElement.TypeAdapter writes, and the alternate is
     * the long key it also accepts when reading; both must stay in step with the strings used
     * there.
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

    @SerializedName(value = "e_e", alternate = "events")
    @Override
    public List<Event> events() {
        return events;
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

    @SerializedName(value = "bc", alternate = "background_color")
    @Override
    public ColorValue backgroundColor() {
        return backgroundColor;
    }

    @SerializedName(value = "p", alternate = "padding")
    @Override
    public Rect2 padding() {
        return padding;
    }

    @SerializedName(value = "e", alternate = "elements")
    @Override
    public List<PageElement> elements() {
        return elements;
    }

    /**
     * Labels the output "Linear" and prints every property in constructor order, with a null one
     * shown as the text null.
     */
    @Override
    public String toString() {
        return "Linear{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "events=" + events + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "backgroundColor=" + backgroundColor + ", "
                + "padding=" + padding + ", "
                + "elements=" + elements
                + "}";
    }

    /**
     * Accepts any LinearElement, not just this class, and compares it through its accessors, so
     * two implementations holding equal values are equal. Atom, flags and elements are compared
     * without null guards because the constructor never lets them be null, and each of the other
     * six counts as equal when both sides are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LinearElement) {
            LinearElement that = (LinearElement) o;
            return (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.events == null ? that.events() == null : this.events.equals(that.events()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.backgroundColor == null ? that.backgroundColor() == null : this.backgroundColor.equals(that.backgroundColor()))
                    && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding()))
                    && (this.elements.equals(that.elements()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003 before folding in each property with XOR, so swapping two values
     * usually changes the hash, and a null optional property adds 0 but still goes through the
     * multiply. Example: starting from 1, the first step gives 1000003, which is then XORed with
     * the atom's hash. The property order matches equals, so equal elements get equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (events == null) ? 0 : this.events.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= (padding == null) ? 0 : this.padding.hashCode();
        h *= 1000003;
        h ^= this.elements.hashCode();
        return h;
    }

    /**
     * Returns a Builder preloaded with this element's values; building it unchanged yields an
     * element equal to this one.
     */
    @Override
    public LinearElement.Builder toBuilder() {
        return new AbstractLinearElement.Builder(this);
    }

    /**
     * Collects the nine properties one by one; the setters for atom, flags and elements throw
     * NullPointerException on null at call time, while newInstance catches those that were never
     * set at all.
     */
    static final class Builder extends LinearElement.Builder {
        private Atom atom;
        private String id;
        private List<Event> events;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ColorValue backgroundColor;
        private Rect2 padding;
        private List<PageElement> elements;
        Builder() {
        }
        /**
         * Copies references, not contents, so the lists in the new builder are the same objects as
         * those in the source.
         */
        private Builder(LinearElement source) {
            this.atom = source.atom();
            this.id = source.id();
            this.events = source.events();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.backgroundColor = source.backgroundColor();
            this.padding = source.padding();
            this.elements = source.elements();
        }
        @Override
        public LinearElement.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public LinearElement.Builder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public LinearElement.Builder events(List<Event> events) {
            this.events = events;
            return this;
        }
	/**
	 * Exposes the events set so far, or null if none was set, before the element is built.
	 */
	protected List<Event> events() {
	    return this.events;
	}
        @Override
        public LinearElement.Builder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public LinearElement.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public LinearElement.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        @Override
        public LinearElement.Builder backgroundColor(ColorValue backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }
        @Override
        public LinearElement.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }
        @Override
        public LinearElement.Builder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }
        /**
         * Gathers the names of every unset required property before failing, so one exception
         * reports them all. Example: with only flags set, missing becomes " atom elements" and the
         * message reads "Missing required properties: atom elements".
         */
        @Override
        protected LinearElement newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.elements == null) {
                missing += " elements";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableLinearElement(
                    this.atom,
                    this.id,
                    this.events,
                    this.target,
                    this.flags,
                    this.options,
                    this.backgroundColor,
                    this.padding,
                    this.elements);
        }
    }
}
