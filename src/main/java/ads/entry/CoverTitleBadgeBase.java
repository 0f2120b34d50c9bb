/*
 * Immutable value with ten fields that backs a RichNewsPromo. atom, flags and cover must be
 * non-null: the constructor and the builder's setters throw NullPointerException on null, and the
 * builder's newInstance throws IllegalStateException if any of them was never set. Accessors carry
 * Gson names that pair short keys with long alternates. equals and hashCode cover all ten fields,
 * and equals accepts any RichNewsPromo by comparing through its accessors.
 */
package ads.entry;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class CoverTitleBadgeBase extends RichNewsPromo {
    /**
     * ads, id, target, options, badge, icon and title may be null; the other three are checked in
     * the constructor.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String cover;
    private final String badge;
    private final String icon;
    private final TextEntity title;

    /**
     * Nullable arguments are stored as given, and the list reference itself is kept, so later
     * changes to the caller's list show in options().
     */
    CoverTitleBadgeBase(AdLoader ads,
                        Atom atom,
                        String id,
                        PageElement target,
                        Flags flags,
                        List<PageElement> options,
                        String cover,
                        String badge,
                        String icon,
                        TextEntity title) {
        this.ads = ads;
        // Null checks run in field order, so with both atom and cover null the message names atom.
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
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        this.badge = badge;
        this.icon = icon;
        this.title = title;
    }

    /**
     * The annotations pair a short name with a long alternate for each value; ads has a single
     * name.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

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
    @SerializedName(value = "c", alternate = "cover")
    public String cover() {
        return cover;
    }

    @Override
    @SerializedName(value = "b", alternate = "badge")
    public String badge() {
        return badge;
    }

    @Override
    @SerializedName(value = "i", alternate = "icon")
    public String icon() {
        return icon;
    }

    @Override
    @SerializedName(value = "ti", alternate = "title")
    public TextEntity title() {
        return title;
    }

    /**
     * The printed label is CoverTitleBadge whatever the runtime subclass.
     */
    @Override
    public String toString() {
        return "CoverTitleBadge{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "cover=" + cover + ", "
                + "badge=" + badge + ", "
                + "icon=" + icon + ", "
                + "title=" + title
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RichNewsPromo qualifies, not only this class, and its values come from its
        // accessors, so two implementations with equal values compare equal. Nullable fields match
        // null to null; atom, flags and cover are dereferenced directly because the constructor
        // guarantees they are non-null.
        if (o instanceof RichNewsPromo) {
            RichNewsPromo that = (RichNewsPromo) o;
            return ((this.ads == null)
                    ? (that.ads() == null)
                    : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && ((this.id == null)
                    ? (that.id() == null)
                    : this.id.equals(that.id()))
                    && ((this.target == null)
                    ? (that.target() == null)
                    : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && ((this.options == null)
                    ? (that.options() == null)
                    : this.options.equals(that.options()))
                    && this.cover.equals(that.cover())
                    && ((this.badge == null)
                    ? (that.badge() == null)
                    : this.badge.equals(that.badge()))
                    && ((this.icon == null)
                    ? (that.icon() == null)
                    : this.icon.equals(that.icon()))
                    && ((this.title == null)
                    ? (that.title() == null)
                    : this.title.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each step multiplies by 1000003 and then XORs in the next field's hash
        // (0 for null), in the same field order as equals; int overflow wraps. With ads null, h
        // after the second multiplication is 1000003 × 1000003 = 1000006000009, which wraps to
        // -721379959 before the hash of atom is mixed in.
        int h = 1;
        h *= 1_000_003;
        h ^= (ads == null) ? 0 : this.ads.hashCode();
        h *= 1_000_003;
        h ^= this.atom.hashCode();
        h *= 1_000_003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1_000_003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1_000_003;
        h ^= this.flags.hashCode();
        h *= 1_000_003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1_000_003;
        h ^= this.cover.hashCode();
        h *= 1_000_003;
        h ^= (badge == null) ? 0 : this.badge.hashCode();
        h *= 1_000_003;
        h ^= (icon == null) ? 0 : this.icon.hashCode();
        h *= 1_000_003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        return h;
    }

    /**
     * Mutable builder whose setters each store one value and return this. Required values are
     * checked once when set, and newInstance checks again for any that were never set.
     */
    static final class CoverTitleBadgeBuilder extends Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String cover;
        private String badge;
        private String icon;
        private TextEntity title;

        /**
         * Package-private, so these builders are created only within ads.entry.
         */
        CoverTitleBadgeBuilder() {
        }

        @Override
        public Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public Builder atom(Atom atom) {
            // Rejects null at once, so a null atom fails at the call site rather than at build
            // time; flags and cover behave the same way.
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
        public Builder cover(String cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        /**
         * badge, icon and title accept null, leaving those values empty in the result.
         */
        @Override
        public Builder badge(String badge) {
            this.badge = badge;
            return this;
        }

        @Override
        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public Builder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        protected RichNewsPromo newInstance() {
            // Collects the names of every required value that was never set before failing, so one
            // exception reports all of them. With atom and cover unset, the message is "Missing
            // required properties: atom cover".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.cover == null) {
                missing += " cover";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The values go to ParcelableTextNews in constructor order. Nothing is cleared
            // afterwards, so a second call sees the same values.
            return new ParcelableTextNews(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.cover,
                    this.badge,
                    this.icon,
                    this.title);
        }
    }
}
