/*
 * Holds the nine members of a CoverBadgeText as an immutable value, with field-wise equality,
 * hashing and a readable toString. Atom, flags and coverBadge are required, and the constructor
 * throws NullPointerException if any of them is null. Id, target, options, text, icon and gravity
 * may be null. The nested builder checks the same three members both when each is set and again in
 * newInstance, before creating a ForecastMatch from its collected values.
 */
package app.cover.text;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import java.util.List;

@SuppressWarnings("all")
abstract class CoverBadgeTextValue extends CoverBadgeText {

    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * The list is stored by reference as passed in, not copied.
     */
    private final List<PageElement> options;
    private final ImageModel coverBadge;
    private final TextEntity text;
    private final ImageSpec icon;
    private final String gravity;

    CoverBadgeTextValue(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageModel coverBadge,
            TextEntity text,
            ImageSpec icon,
            String gravity) {
        // Required members are checked in declaration order, so with both atom and flags null the
        // message names atom only.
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
        this.text = text;
        this.icon = icon;
        this.gravity = gravity;
    }

    /**
     * Each primary name is the short code the adapter writes; the alternate is the long name it
     * also accepts on read.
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

    @SerializedName("cover_badge")
    @Override
    public ImageModel coverBadge() {
        return coverBadge;
    }

    @SerializedName("text")
    @Override
    public TextEntity text() {
        return text;
    }

    @SerializedName("icon")
    @Override
    public ImageSpec icon() {
        return icon;
    }

    @SerializedName("gravity")
    @Override
    public String gravity() {
        return gravity;
    }

    @Override
    public String toString() {
        return "CoverBadgeText{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "coverBadge=" + coverBadge + ", "
                + "text=" + text + ", "
                + "icon=" + icon + ", "
                + "gravity=" + gravity
                + "}";
    }

    /**
     * Compares against any CoverBadgeText through its accessors. The three required members are
     * compared directly since they are never null here, while the six optional ones treat two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CoverBadgeText) {
            CoverBadgeText that = (CoverBadgeText) o;
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.coverBadge.equals(that.coverBadge()))
                    && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && ((this.gravity == null) ? (that.gravity() == null) : this.gravity.equals(that.gravity()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR fold over the members equals compares, with
        // null optional members counting as 0, so equal values produce equal hashes.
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
        h ^= this.coverBadge.hashCode();
        h *= 1000003;
        h ^= (this.text == null) ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (this.gravity == null) ? 0 : this.gravity.hashCode();
        return h;
    }

    /**
     * A mutable builder in which each setter returns the builder so calls chain; nothing is
     * checked across members until newInstance.
     */
    static final class CoverBadgeTextBuilder extends Builder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageModel coverBadge;
        private TextEntity text;
        private ImageSpec icon;
        private String gravity;
        CoverBadgeTextBuilder() {
        }
        @Override
        public Builder atom(Atom atom) {
            // Setters for required members fail fast on null, while the optional setters accept
            // null to clear a value.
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
        public Builder target(PageElement target) {
            this.target = target;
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
        public Builder coverBadge(ImageModel coverBadge) {
            if (coverBadge == null) {
                throw new NullPointerException("Null coverBadge");
            }
            this.coverBadge = coverBadge;
            return this;
        }
        @Override
        public Builder text(TextEntity text) {
            this.text = text;
            return this;
        }
        @Override
        public Builder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }
        @Override
        public Builder gravity(String gravity) {
            this.gravity = gravity;
            return this;
        }
        @Override
        protected CoverBadgeText newInstance() {
            // Checks all three required members before failing so the message lists each missing
            // one. With atom and coverBadge unset, it reads "Missing required properties: atom
            // coverBadge".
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
            // The builder's fields are not reset afterwards, so a later call builds again from the
            // same values.
            return new ForecastMatch(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.coverBadge,
                    this.text,
                    this.icon,
                    this.gravity);
        }
    }

}
