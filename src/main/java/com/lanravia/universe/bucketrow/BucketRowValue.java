/*
 * Holds the nine fields of a BucketRow immutably and supplies toString, equals and hashCode based
 * on their values, plus a builder that validates the required fields before creating a
 * BucketRowParcel. Atom, flags and elements are required: the constructor and their builder
 * setters throw NullPointerException on null, and newInstance throws IllegalStateException when
 * any of them was never set. The other six fields may be null, and equals and hashCode handle null
 * explicitly for just those.
 */
package com.lanravia.universe.bucketrow;

import app.color2.ColorValue;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import divider.Divider;

import java.util.List;

abstract class BucketRowValue extends BucketRow {
    /**
     * The fields follow the accessor order, which toString, equals, hashCode and the builder all
     * follow too.
     */
    private final Atom atom;
    private final String id;
    private final List<Event> events;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<PageElement> elements;
    private final ColorValue color;
    private final Divider divider;

    BucketRowValue(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            List<PageElement> elements,
            ColorValue color,
            Divider divider) {
        // The required fields are checked before assignment, so a constructed row never holds a
        // null atom, flags or elements. The optional fields are stored exactly as given.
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
        if (elements == null) {
            throw new NullPointerException("Null elements");
        }
        this.elements = elements;
        this.color = color;
        this.divider = divider;
    }

    /**
     * Each annotation pairs the short key with its long name as the alternate, the same pairs that
     * BucketRowTypeAdapter writes and reads.
     */
    @SerializedName(alternate = "atom", value = "e_a")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(alternate = "id", value = "e_i")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(alternate = "events", value = "e_e")
    @Override
    public List<Event> events() {
        return events;
    }

    @SerializedName(alternate = "target", value = "e_t")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(alternate = "flags", value = "e_f")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(alternate = "options", value = "e_o")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(alternate = "elements", value = "e")
    @Override
    public List<PageElement> elements() {
        return elements;
    }

    @SerializedName(alternate = "color", value = "c")
    @Override
    public ColorValue color() {
        return color;
    }

    @SerializedName(alternate = "divider", value = "d")
    @Override
    public Divider divider() {
        return divider;
    }

    /**
     * Prints every field under its long name; a null field shows as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "BucketRow{"
                + "atom=" + atom
                + ", "
                + "id=" + id
                + ", "
                + "events=" + events
                + ", "
                + "target=" + target
                + ", "
                + "flags=" + flags
                + ", "
                + "options=" + options
                + ", "
                + "elements=" + elements
                + ", "
                + "color=" + color
                + ", "
                + "divider=" + divider
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any BucketRow and compares through its accessors. Required fields are compared
        // directly because they are never null on this side, and optional ones match only when
        // both are null or both are equal.
        if (obj instanceof BucketRow) {
            BucketRow that = (BucketRow) obj;
            return this.atom.equals(that.atom())
                    &&
                    (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    &&
                    (this.events == null ? that.events() == null : this.events.equals(that.events()))
                    &&
                    (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    &&
                    this.flags.equals(that.flags())
                    &&
                    (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    &&
                    this.elements.equals(that.elements())
                    &&
                    (this.color == null ? that.color() == null : this.color.equals(that.color()))
                    &&
                    (this.divider == null ? that.divider() == null : this.divider.equals(that.divider()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in the field's hash, using 0 for a null optional field. A null id therefore adds
        // nothing at its XOR step, and rows that are equal under equals get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (events == null) ? 0 : events.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= elements.hashCode();
        h$ *= 1000003;
        h$ ^= (color == null) ? 0 : color.hashCode();
        h$ *= 1000003;
        h$ ^= (divider == null) ? 0 : divider.hashCode();
        return h$;
    }

    /**
     * Gathers field values across chained setter calls; each setter returns the builder itself.
     */
    static final class BucketRowValueBuilder extends BucketRow.BucketRowBuilder {
        private Atom atom;
        private String id;
        private List<Event> events;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<PageElement> elements;
        private ColorValue color;
        private Divider divider;

        @Override
        public BucketRow.BucketRowBuilder atom(Atom atom) {
            // Required setters reject null straight away, so the later missing-property check
            // catches only fields that were never set.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional setters store null as given, which clears any earlier value.
         */
        @Override
        public BucketRow.BucketRowBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public BucketRow.BucketRowBuilder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Returns the events set so far, or null if events was never called.
         */
        protected List<Event> events() {
            return this.events;
        }

        @Override
        public BucketRow.BucketRowBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public BucketRow.BucketRowBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public BucketRow.BucketRowBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public BucketRow.BucketRowBuilder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        public BucketRow.BucketRowBuilder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public BucketRow.BucketRowBuilder divider(Divider divider) {
            this.divider = divider;
            return this;
        }

        @Override
        protected BucketRow newInstance() {
            // Lists every unset required field in one message. For example, with only atom set it
            // throws "Missing required properties: flags elements".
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
            // The result is a BucketRowParcel, the same class that the JSON adapter and CREATOR
            // produce, and its constructor repeats the null checks on the required fields.
            return new BucketRowParcel(
                    this.atom,
                    this.id,
                    this.events,
                    this.target,
                    this.flags,
                    this.options,
                    this.elements,
                    this.color,
                    this.divider);
        }
    }
}
