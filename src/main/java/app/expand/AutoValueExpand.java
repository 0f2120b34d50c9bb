/*
 * Holds the immutable values of an expandable element: an atom, an id, a target, flags, option
 * elements, a header with an optional background colour, content, up and down icons and an
 * expanded state. The constructor and the builder both reject a null atom, flags, header or
 * content, while the other seven properties may be null. equals, hashCode and toString are based
 * on all eleven properties. A builder, either empty or seeded from an existing element through
 * toBuilder, checks that the required properties are present and then creates a
 * ParcelableExpandableElement. The accessor annotations give each property a short JSON name and a
 * long alternate.
 */
package app.expand;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

/**
 * this class represents an element with a header and a content that can be expanded.
 */
abstract class AutoValueExpand extends ExpandableElement {
    /**
     * atom, flags, header and content are never null once constructed; the other seven fields may
     * be null.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final PageElement header;
    private final ColorValue backgroundHeader;
    private final PageElement content;
    private final ImageSpec iconUp;
    private final ImageSpec iconDown;
    private final Boolean isExpanded;

    /**
     * Required fields are checked one by one in parameter order, so when several are null the
     * exception names the first one, atom before flags before header before content.
     */
    AutoValueExpand(Atom atom,
                    String id,
                    PageElement target,
                    Flags flags,
                    List<PageElement> options,
                    PageElement header,
                    ColorValue backgroundHeader,
                    PageElement content,
                    ImageSpec iconUp,
                    ImageSpec iconDown,
                    Boolean isExpanded) {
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
        if (header == null) {
            throw new NullPointerException("Null header");
        }
        this.header = header;
        this.backgroundHeader = backgroundHeader;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        this.iconUp = iconUp;
        this.iconDown = iconDown;
        this.isExpanded = isExpanded;
    }

    /**
     * Gson writes the value name, here "e_a", and also accepts the alternate "atom" when reading.
     * The same pattern applies to every accessor below, and ExpandGsonAdapter uses the same pairs
     * of names.
     */
    @SerializedName(value = "e_a", alternate = {"atom"})
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = {"id"})
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = {"target"})
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = {"flags"})
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = {"options"})
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "h", alternate = {"header"})
    @Override
    public PageElement header() {
        return header;
    }

    @SerializedName(value = "b_h", alternate = {"background_header"})
    @Override
    public ColorValue backgroundHeader() {
        return backgroundHeader;
    }

    @SerializedName(value = "c", alternate = {"content"})
    @Override
    public PageElement content() {
        return content;
    }

    @SerializedName(value = "iu", alternate = {"icon_up"})
    @Override
    public ImageSpec iconUp() {
        return iconUp;
    }

    @SerializedName(value = "idn", alternate = {"icon_down"})
    @Override
    public ImageSpec iconDown() {
        return iconDown;
    }

    @SerializedName(value = "ie", alternate = {"is_expanded"})
    @Override
    public Boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public String toString() {
        // The label "Expand" is fixed text, so subclasses print the same prefix. Null optional
        // fields print as "null".
        return "Expand{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "header=" + header + ", "
                + "backgroundHeader=" + backgroundHeader + ", "
                + "content=" + content + ", "
                + "iconUp=" + iconUp + ", "
                + "iconDown=" + iconDown + ", "
                + "isExpanded=" + isExpanded
                + "}";
    }

    /**
     * Any ExpandableElement can compare equal, not only this class, because the other side is read
     * through its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExpandableElement) {
            ExpandableElement that = (ExpandableElement) o;
            // Required fields are compared directly because they cannot be null here. Optional
            // fields count as equal when both are null or when equals holds, so an id of null
            // differs from an id of "".
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.header.equals(that.header())
                    && (this.backgroundHeader == null ? that.backgroundHeader() == null : this.backgroundHeader.equals(that.backgroundHeader()))
                    && this.content.equals(that.content())
                    && (this.iconUp == null ? that.iconUp() == null : this.iconUp.equals(that.iconUp()))
                    && (this.iconDown == null ? that.iconDown() == null : this.iconDown.equals(that.iconDown()))
                    && (this.isExpanded == null ? that.isExpanded() == null : this.isExpanded.equals(that.isExpanded()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each field in turn by multiplying by 1000003 and XOR-ing the field's hash, with a
        // null field contributing 0. For instance, after the first two steps h is 1000003 ^
        // atom.hashCode(). Overflow simply wraps in int arithmetic, and the field order matches
        // equals.
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (this.options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        h *= 1000003;
        h ^= (this.backgroundHeader == null) ? 0 : this.backgroundHeader.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= (this.iconUp == null) ? 0 : this.iconUp.hashCode();
        h *= 1000003;
        h ^= (this.iconDown == null) ? 0 : this.iconDown.hashCode();
        h *= 1000003;
        h ^= (this.isExpanded == null) ? 0 : this.isExpanded.hashCode();
        return h;
    }

    /**
     * The returned builder starts with this element's values, so changing one property and
     * building yields a modified copy while this instance stays unchanged.
     */
    @Override
    public ExpandableElementBuilder toBuilder() {
        return new AutoValueExpandBuilder(this);
    }

    /**
     * Collects property values before building. Required fields are checked twice: setters throw
     * NullPointerException at once on null, and newInstance throws IllegalStateException for any
     * required field never set.
     */
    static final class AutoValueExpandBuilder extends ExpandableElementBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private PageElement header;
        private ColorValue backgroundHeader;
        private PageElement content;
        private ImageSpec iconUp;
        private ImageSpec iconDown;
        private Boolean isExpanded;

        /**
         * An empty builder leaves every field null, so building it without setting atom, flags,
         * header and content fails in newInstance.
         */
        AutoValueExpandBuilder() {
        }

        /**
         * Reads through the accessors, so any ExpandableElement can seed it. The options list is
         * shared by reference rather than copied.
         */
        private AutoValueExpandBuilder(ExpandableElement source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.header = source.header();
            this.backgroundHeader = source.backgroundHeader();
            this.content = source.content();
            this.iconUp = source.iconUp();
            this.iconDown = source.iconDown();
            this.isExpanded = source.isExpanded();
        }

        /**
         * Rejects null because atom is required. The same check guards flags, header and content
         * below, while the optional setters accept null.
         */
        @Override
        public ExpandableElementBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional field: null is stored as is and later means no id.
         */
        @Override
        public ExpandableElementBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ExpandableElementBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ExpandableElementBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ExpandableElementBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ExpandableElementBuilder header(PageElement header) {
            if (header == null) {
                throw new NullPointerException("Null header");
            }
            this.header = header;
            return this;
        }

        @Override
        public ExpandableElementBuilder backgroundHeader(ColorValue backgroundHeader) {
            this.backgroundHeader = backgroundHeader;
            return this;
        }

        @Override
        public ExpandableElementBuilder content(PageElement content) {
            if (content == null) {
                throw new NullPointerException("Null content");
            }
            this.content = content;
            return this;
        }

        @Override
        public ExpandableElementBuilder iconUp(ImageSpec iconUp) {
            this.iconUp = iconUp;
            return this;
        }

        @Override
        public ExpandableElementBuilder iconDown(ImageSpec iconDown) {
            this.iconDown = iconDown;
            return this;
        }

        @Override
        public ExpandableElementBuilder isExpanded(Boolean isExpanded) {
            this.isExpanded = isExpanded;
            return this;
        }

        /**
         * Lists every missing required property in a single message instead of stopping at the
         * first one.
         */
        @Override
        protected ExpandableElement newInstance() {
            // Names are appended with a leading space. Missing atom and content produce "Missing
            // required properties: atom content".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.header == null) {
                missing += " header";
            }
            if (this.content == null) {
                missing += " content";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all four required fields are set, so the constructor's own null
            // checks pass.
            return new ParcelableExpandableElement(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.header,
                    this.backgroundHeader,
                    this.content,
                    this.iconUp,
                    this.iconDown,
                    this.isExpanded
            );
        }
    }
}
