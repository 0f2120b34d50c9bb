/*
 * Holds the seven values of a CoverTitleCenter in final fields and gives them value semantics
 * through accessors, a field-by-field toString, equals and hashCode. Atom, flags, cover and title
 * are required and rejected as null at construction, while id, options and target may be null. A
 * nested builder collects the same seven values, checks the required ones again when it builds,
 * and creates a ParcelableCoverTitleCenter. toBuilder seeds that builder from an existing
 * instance, so a copy can be changed and rebuilt while the original stays untouched.
 */
package covertitle;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Instances are made through subclasses; CoverTitleCenterBase passes all seven values straight to
 * this constructor.
 */
abstract class AutoValueCoverTitleCenter extends CoverTitleCenter {
    private final Atom atom;
    private final String id;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec cover;
    private final TextEntity title;
    private final PageElement target;

    AutoValueCoverTitleCenter(
            Atom atom,
            String id,
            Flags flags,
            List<PageElement> options,
            ImageSpec cover,
            TextEntity title,
            PageElement target) {
        // Required values are checked in parameter order, so a call with both atom and title null
        // reports only "Null atom", and a failed check leaves no object behind.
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
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.target = target;
    }

    /**
     * Each accessor carries a short JSON name with the long name as an alternate; the adapter in
     * CoverTitleCenterBase writes the short form and accepts either when reading.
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

    @SerializedName(value = "c", alternate = "cover")
    @Override
    public ImageSpec cover() {
        return cover;
    }

    @SerializedName(value = "tt", alternate = "title")
    @Override
    public TextEntity title() {
        return title;
    }

    @SerializedName(value = "t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
    }

    @Override
    public String toString() {
        return "CoverTitleCenter{"
                + "atom=" + atom
                + ", "
                + "id=" + id
                + ", "
                + "flags=" + flags
                + ", "
                + "options=" + options
                + ", "
                + "cover=" + cover
                + ", "
                + "title=" + title
                + ", "
                + "target=" + target
                + "}";
    }

    /**
     * Accepts any CoverTitleCenter, not just this class, and compares through the other object's
     * accessors; the nullable id, options and target count as equal when both sides are null.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CoverTitleCenter) {
            CoverTitleCenter that = (CoverTitleCenter) object;
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.cover.equals(that.cover()))
                    && (this.title.equals(that.title()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing the
        // field's hash, with null giving 0, so field order matters; after the first two steps h is
        // 1000003 XOR the atom's hash. The same seven fields feed equals, so equal objects hash
        // alike.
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
        h ^= cover.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        return h;
    }

    /**
     * The builder gets this object's references; later setter calls change only the builder,
     * though the options list itself is shared with this instance.
     */
    @Override
    public CoverTitleCenterBuilder toBuilder() {
        return new AutoValueCoverTitleCenterBuilder(this);
    }

    /**
     * Mutable and unsynchronized; setters for required values reject null at once, optional ones
     * accept null, and every setter returns this for chaining.
     */
    static final class AutoValueCoverTitleCenterBuilder extends CoverTitleCenterBuilder {
        private Atom atom;
        private String id;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec cover;
        private TextEntity title;
        private PageElement target;

        /**
         * Every field starts null, so newInstance fails until atom, flags, cover and title have
         * all been set.
         */
        AutoValueCoverTitleCenterBuilder() {
        }

        /**
         * Reads through accessors, so any CoverTitleCenter can seed it; values taken from a built
         * object already passed the null checks, so the setters are bypassed.
         */
        private AutoValueCoverTitleCenterBuilder(CoverTitleCenter source) {
            this.atom = source.atom();
            this.id = source.id();
            this.flags = source.flags();
            this.options = source.options();
            this.cover = source.cover();
            this.title = source.title();
            this.target = source.target();
        }

        @Override
        public CoverTitleCenterBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public CoverTitleCenterBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CoverTitleCenterBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CoverTitleCenterBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CoverTitleCenterBuilder cover(ImageSpec cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public CoverTitleCenterBuilder title(TextEntity title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public CoverTitleCenterBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        protected CoverTitleCenter newInstance() {
            // Gathers every unset required name before failing, so a builder given only atom and
            // cover throws "Missing required properties: flags title".
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (cover == null) {
                missing += " cover";
            }
            if (title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The result is the parcelable subclass, so anything built here can also be written to
            // a Parcel.
            return new ParcelableCoverTitleCenter(
                    this.atom,
                    this.id,
                    this.flags,
                    this.options,
                    this.cover,
                    this.title,
                    this.target);
        }
    }

}
