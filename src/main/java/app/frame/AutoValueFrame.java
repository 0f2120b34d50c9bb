/*
 * Defines the value class behind every Frame: nine properties in final fields, with atom, flags
 * and elements required and the other six optional. Accessors carry Gson key names, and equals,
 * hashCode and toString cover all nine properties. A nested builder collects values through
 * setters, or starts from an existing frame via toBuilder. Its newInstance checks the three
 * required properties before constructing a ParcelableFrame, the concrete subclass that adds Gson
 * and Parcel support on top of this class.
 */
package app.frame;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.flag.Flags;

import app.target.PageElement;

import java.util.List;

abstract class AutoValueFrame extends Frame {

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
     * Only atom, flags and elements are checked here; a null for any of them throws
     * NullPointerException naming that property, while id, events, target, options,
     * backgroundColor and padding may be null.
     */
    AutoValueFrame(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, ColorValue backgroundColor, Rect2 padding, List<PageElement> elements) {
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
     * On each accessor, value is the short key and alternate the long key, matching what
     * FrameTypeAdapter writes and accepts when reading.
     */
    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_e", alternate = "events")
    public List<Event> events() {
        return events;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value = "bc", alternate = "background_color")
    public ColorValue backgroundColor() {
        return backgroundColor;
    }

    @Override
    @SerializedName(value = "p", alternate = "padding")
    public Rect2 padding() {
        return padding;
    }

    @Override
    @SerializedName(value = "e", alternate = "elements")
    public List<PageElement> elements() {
        return elements;
    }

    @Override
    public String toString() {
        // Null optional properties print as "null"; the label is always "Frame{" whatever the
        // runtime subclass.
        return "Frame{atom=" + atom + ", id=" + id + ", events=" + events + ", target=" + target + ", flags=" + flags
                + ", options=" + options + ", backgroundColor=" + backgroundColor + ", padding=" + padding + ", elements=" + elements + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Frame can be equal to this one, since the comparison goes through the other frame's
        // accessors rather than its fields.
        if (o instanceof Frame) {
            Frame that = (Frame) o;
            // Atom, flags and elements are compared directly because the constructor guarantees
            // they are non-null; every other property treats two nulls as equal.
            return atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (events == null ? that.events() == null : events.equals(that.events()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && (backgroundColor == null ? that.backgroundColor() == null : backgroundColor.equals(that.backgroundColor()))
                    && (padding == null ? that.padding() == null : padding.equals(that.padding()))
                    && elements.equals(that.elements());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each property in turn multiplies h by 1000003 and XORs in its hash, with 0 for a null
        // optional property. The first step gives 1000003 XOR atom.hashCode(), so property order
        // changes the result.
        int h = 1;
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (events == null) ? 0 : events.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
        h *= 1000003;
        h ^= (padding == null) ? 0 : padding.hashCode();
        h *= 1000003;
        h ^= elements.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        // The builder starts from this frame's values, so a setter changes only the property it
        // touches before a new frame is built.
        return new AutoValueFrameBuilder(this);
    }

    /**
     * Builder that creates {@link Frame} objects, checking that atom, flags and elements are set.
     */
    static final class AutoValueFrameBuilder extends Builder {

        private Atom atom;
        private String id;
        private List<Event> events;
        private PageElement target;
        /**
         * options holds the Flags value set through flags(), and optionsList holds the list set
         * through options().
         */
        private Flags options;
        private List<PageElement> optionsList;
        private ColorValue backgroundColor;
        private Rect2 padding;
        private List<PageElement> elements;

        AutoValueFrameBuilder() {
        }

        /**
         * Copies each accessor's value as it stands, so the builder holds the same object
         * references as the source frame.
         */
        private AutoValueFrameBuilder(Frame instance) {
            this.atom = instance.atom();
            this.id = instance.id();
            this.events = instance.events();
            this.target = instance.target();
            this.options = instance.flags();
            this.optionsList = instance.options();
            this.backgroundColor = instance.backgroundColor();
            this.padding = instance.padding();
            this.elements = instance.elements();
        }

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
        public Builder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Returns the events set so far, which is null until events() is called or the builder was
         * made from a frame that has events.
         */
        protected List<Event> events() {
            return events;
        }

        @Override
        public Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Builder flags(Flags options) {
            if (options == null) {
                throw new NullPointerException("Null flags");
            }
            this.options = options;
            return this;
        }

        @Override
        public Builder options(List<PageElement> optionsList) {
            this.optionsList = optionsList;
            return this;
        }

        @Override
        public Builder backgroundColor(ColorValue backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public Builder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        protected Frame newInstance() {
            // Every unset required property appends a space and its name. With atom and elements
            // unset and flags set, the message is "Missing required properties: atom elements".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.options == null) {
                missing += " flags";
            }
            if (this.elements == null) {
                missing += " elements";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // Builds a ParcelableFrame, so each frame from the builder supports both Gson and
            // Parcel round trips.
            return new ParcelableFrame(this.atom, this.id, this.events, this.target, this.options, this.optionsList, this.backgroundColor, this.padding, this.elements);
        }
    }
}
