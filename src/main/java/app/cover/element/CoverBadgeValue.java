/*
 * Holds the nine properties of a cover badge element as an immutable value, with accessors,
 * equality, a hash and a builder. Atom, flags and cover badge are required: the constructor and
 * the builder setters throw NullPointerException on null, and the builder's newInstance reports
 * any left unset, while the other six may be null. The accessor annotations carry the short JSON
 * keys and long alternates that the type adapter writes and reads. Equality compares through
 * CoverElement accessors, so it works across subclasses, and the hash code folds fields in the
 * same order.
 */
package app.cover.element;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import java.util.List;

abstract class CoverBadgeValue extends CoverElement {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * Stored as passed, with no copy, so later changes to the caller's list show through options()
     * and alter equals and hashCode.
     */
    private final List<PageElement> options;
    private final ImageModel coverBadge;
    private final PageElement element;
    private final ImageSpec icon;
    private final String gravity;

    CoverBadgeValue(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageModel coverBadge,
            PageElement element,
            ImageSpec icon,
            String gravity) {
        // Required values are checked before use so no object with a missing one is ever returned.
        // The message names the property, for example "Null flags".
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
        if (coverBadge == null) {
            throw new NullPointerException("Null coverBadge");
        }
        this.coverBadge = coverBadge;
        this.element = element;
        this.icon = icon;
        this.gravity = gravity;
    }

    /**
     * The primary name is the short key the adapter writes, and the alternate is the long name
     * that read also accepts.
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

    @SerializedName(value = "c_b", alternate = {"cover_badge"})
    @Override
    public ImageModel coverBadge() {
        return coverBadge;
    }

    @SerializedName(value = "e", alternate = {"element"})
    @Override
    public PageElement element() {
        return element;
    }

    @SerializedName(value = "i", alternate = {"icon"})
    @Override
    public ImageSpec icon() {
        return icon;
    }

    @SerializedName(value = "g", alternate = {"gravity"})
    @Override
    public String gravity() {
        return gravity;
    }

    @Override
    public String toString() {
        return "CoverBadge{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "coverBadge=" + coverBadge + ", "
                + "element=" + element + ", "
                + "icon=" + icon + ", "
                + "gravity=" + gravity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CoverElement is compared by value through its accessors. Required fields are
        // compared directly, while nullable ones match only when both are null or both are equal.
        if (o instanceof CoverElement) {
            CoverElement that = (CoverElement) o;
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.coverBadge.equals(that.coverBadge())
                    && (this.element == null ? that.element() == null : this.element.equals(that.element()))
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && (this.gravity == null ? that.gravity() == null : this.gravity.equals(that.gravity()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XORing its hash, with null fields
        // contributing 0. Because it follows the same fields as equals, equal objects always get
        // equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= this.coverBadge.hashCode();
        h$ *= 1000003;
        h$ ^= (element == null) ? 0 : this.element.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : this.icon.hashCode();
        h$ *= 1000003;
        h$ ^= (gravity == null) ? 0 : this.gravity.hashCode();
        return h$;
    }

    /**
     * Mutable builder for the value. The required setters fail at once on null, while required
     * fields that were never set are caught only when newInstance runs.
     */
    static final class CoverBadgeBuilder extends CoverElement.Builder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageModel coverBadge;
        private PageElement element;
        private ImageSpec icon;
        private String gravity;
        CoverBadgeBuilder() {
        }
        @Override
        public CoverElement.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public CoverElement.Builder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public CoverElement.Builder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public CoverElement.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public CoverElement.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        @Override
        public CoverElement.Builder coverBadge(ImageModel coverBadge) {
            if (coverBadge == null) {
                throw new NullPointerException("Null coverBadge");
            }
            this.coverBadge = coverBadge;
            return this;
        }
        @Override
        public CoverElement.Builder element(PageElement element) {
            this.element = element;
            return this;
        }
        @Override
        public CoverElement.Builder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public CoverElement.Builder gravity(String gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        protected CoverElement newInstance() {
            // Collects every missing required name before failing; for example, a builder with
            // only the cover badge set throws "Missing required properties: atom flags".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.coverBadge == null) {
                missing += " coverBadge";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder always produces the Parcelable subclass, whose constructor runs the same
            // null checks again.
            return new ParcelableCoverBadge (
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.coverBadge,
                    this.element,
                    this.icon,
                    this.gravity);
        }
    }
}
