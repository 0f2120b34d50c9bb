/*
 * Stores the seven properties of an ExpandItem and never changes them. atom, flags and expand are
 * required; id, target, options and backgroundColor may be null. The constructor enforces the
 * required ones. The accessors carry the same short keys and alternate names that the hand-written
 * type adapter uses. equals and hashCode treat a nullable field as matching when both sides are
 * null. The nested builder follows the same rules: setters for required fields reject null at
 * once, and newInstance reports every required field still unset before it creates a
 * ParcelableExpandCardItem.
 */
package expandable;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.color2.Background;
import app.expand.ExpandableElement;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class ExpandCardItemValue extends ExpandItem {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final Background backgroundColor;
    private final ExpandableElement expand;

    ExpandCardItemValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Background backgroundColor, ExpandableElement expand) {
        // The checks are interleaved with the assignments, so the first null among atom, flags and
        // expand, in that order, decides which message is thrown.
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
        this.backgroundColor = backgroundColor;
        if (expand == null) {
            throw new NullPointerException("Null expand");
        }
        this.expand = expand;
    }

    /**
     * Each key pair matches the one ExpandCardItemTypeAdapter uses for the same property, "e_a"
     * with alternate "atom" here.
     */
    @Override
    @SerializedName(value = "e_a", alternate = {"atom"})
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = {"id"})
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = {"target"})
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = {"flags"})
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = {"options"})
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value = "bc", alternate = {"back_color"})
    public Background backgroundColor() {
        return backgroundColor;
    }

    @Override
    @SerializedName(value = "e", alternate = {"expand"})
    public ExpandableElement expand() {
        return expand;
    }

    @Override
    public String toString() {
        return "ExpandCardItem{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "backgroundColor=" + backgroundColor + ", "
                + "expand=" + expand
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the ExpandItem accessors, so any ExpandItem with equal
        // properties matches, whatever its concrete class.
        if (o instanceof ExpandItem) {
            ExpandItem that = (ExpandItem) o;
            // atom, flags and expand cannot be null after construction and are compared directly,
            // while the other four treat null on both sides as a match.
            return (this.atom.equals(that.atom())
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.backgroundColor == null) ? (that.backgroundColor() == null) : this.backgroundColor.equals(that.backgroundColor()))
                    && (this.expand.equals(that.expand())));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each property is folded in as h = (h * 1000003) ^ hash, and a null
        // field adds 0. Objects that are equal under equals therefore get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= this.expand.hashCode();
        return h;
    }

    /**
     * Every field starts null, and each setter returns this so calls can be chained.
     */
    static final class ExpandCardItemValueBuilder extends ExpandItem.ExpandItemBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private Background backgroundColor;
        private ExpandableElement expand;

        @Override
        public ExpandItemBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ExpandItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ExpandItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ExpandItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ExpandItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ExpandItemBuilder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public ExpandItemBuilder expand(ExpandableElement expand) {
            if (expand == null) {
                throw new NullPointerException("Null expand");
            }
            this.expand = expand;
            return this;
        }

        @Override
        protected ExpandItem newInstance() {
            // For example, a builder with only atom set fails with "Missing required properties:
            // flags expand".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.expand == null) {
                missing += " expand";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Always builds the Parcelable subclass, so items from the builder and items read by
            // the Gson adapter share one concrete type.
            return new ParcelableExpandCardItem(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.backgroundColor,
                    this.expand);
        }
    }
}
