/*
 * Immutable value that holds one content item's display fields, its required atom, flags and url,
 * and an AdLoader that is kept outside the constructor. The constructor rejects a null atom, flags
 * or url, and the accessors return the stored references unchanged. equals and hashCode compare
 * all eleven constructor fields, and equals reads the other side through the accessors of any
 * ContentElementValue. toBuilder copies every field, ads included, into a BasicItemBuilder; its
 * newInstance checks the three required fields and creates a ParcelableBasicItem, and build then
 * attaches the builder's ads.
 */
package app.basic;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Abstract; both the builder and the JSON adapter create instances as ParcelableBasicItem.
 */
abstract class BasicItem extends ContentElement.ContentElementValue {
    private final String title;
    private final String color;
    private final String backColor;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String url;
    private final Atom networkAtom;
    private final Integer refreshInterval;
    /**
     * Only atom, flags and url must be non-null, and each throws NullPointerException naming the
     * field. The other eight arguments may be null and are stored as given, so options keeps the
     * caller's list reference.
     */
    BasicItem(String title, String color, String backColor, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval) {
        this.title = title;
        this.color = color;
        this.backColor = backColor;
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
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.networkAtom = networkAtom;
        this.refreshInterval = refreshInterval;
    }
    /**
     * Not a constructor argument and not final: BasicItemBuilder.build is the only place that sets
     * it, after construction. It takes no part in equals, hashCode or toString.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Each accessor carries a short key plus a long alternate, the same pair that
     * BasicItemTypeAdapter accepts when reading; the adapter writes only the short one.
     */
    @SerializedName(value = "tt", alternate = {"title"})
    @Override
    public String title() {
        return title;
    }
    @SerializedName(value = "tc", alternate = {"color"})
    @Override
    public String color() {
        return color;
    }
    @SerializedName(value = "t_bc", alternate = {"back_color"})
    @Override
    public String backColor() {
        return backColor;
    }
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
    @SerializedName(value = "u", alternate = {"url"})
    @Override
    public String url() {
        return url;
    }
    @SerializedName(value = "na", alternate = {"network_atom"})
    @Override
    public Atom networkAtom() {
        return networkAtom;
    }
    @SerializedName(value = "ri", alternate = {"refresh_interval"})
    @Override
    public Integer refreshInterval() {
        return refreshInterval;
    }
    /**
     * Lists the eleven fields under the label Basic and leaves ads out.
     */
    @Override
    public String toString() {
        return "Basic{" +
                "title=" +
                title +
                ", " +
                "color=" +
                color +
                ", " +
                "backColor=" +
                backColor +
                ", " +
                "atom=" +
                atom +
                ", " +
                "id=" +
                id +
                ", " +
                "target=" +
                target +
                ", " +
                "flags=" +
                flags +
                ", " +
                "options=" +
                options +
                ", " +
                "url=" +
                url +
                ", " +
                "networkAtom=" +
                networkAtom +
                ", " +
                "refreshInterval=" +
                refreshInterval +
                "}";
    }
    /**
     * Accepts any ContentElementValue, not only BasicItem, and reads the other side through its
     * accessors. Nullable fields match when both are null. atom, flags and url are dereferenced
     * directly because the constructor rules out null for them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContentElement.ContentElementValue) {
            final ContentElement.ContentElementValue that = (ContentElement.ContentElementValue) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.color == null ? that.color() == null : this.color.equals(that.color()))
                    && (this.backColor == null ? that.backColor() == null : this.backColor.equals(that.backColor()))
                    && this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.url.equals(that.url())
                    && (this.networkAtom == null ? that.networkAtom() == null : this.networkAtom.equals(that.networkAtom()))
                    && (this.refreshInterval == null ? that.refreshInterval() == null : this.refreshInterval.equals(that.refreshInterval()));
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and XORs
        // in the field's hash, with null counting as 0. Example: a null title turns 1 into 1000003
        // and leaves it there before color is mixed in. Overflow wraps in int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (color == null) ? 0 : color.hashCode();
        h$ *= 1000003;
        h$ ^= (backColor == null) ? 0 : backColor.hashCode();
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= url.hashCode();
        h$ *= 1000003;
        h$ ^= (networkAtom == null) ? 0 : networkAtom.hashCode();
        h$ *= 1000003;
        h$ ^= (refreshInterval == null) ? 0 : refreshInterval.hashCode();
        return h$;
    }
    /**
     * Returns a builder preloaded with this item's fields and its ads, so a caller can change a
     * few values and build a new item.
     */
    @Override
    public ContentElementValueBuilder toBuilder() {
        return new BasicItem.BasicItemBuilder(this);
    }
    /**
     * Mutable counterpart of BasicItem whose setters return the builder for chaining. The required
     * fields are checked twice: the atom, flags and url setters reject null at once, and
     * newInstance catches setters that were never called.
     */
    static final class BasicItemBuilder extends ContentElementValueBuilder {
        private AdLoader ads;

        @Override
        public ContentElementValueBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * The cast needs the parent build to yield a BasicItem. ads is set afterwards because the
         * item constructor takes no ads argument.
         */
        @Override
        public ContentElement.ContentElementValue build() {
            BasicItem element = (BasicItem) super.build();
            element.ads = ads;
            return element;
        }

        private String title;
        private String color;
        private String backColor;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;
        private Atom networkAtom;
        private Integer refreshInterval;
        /**
         * Empty builder in which atom, flags and url start null and must be set before building.
         */
        BasicItemBuilder() {
        }
        /**
         * Copies each field and ads by reference from any ContentElementValue. A BasicItem source
         * always has non-null atom, flags and url, so building straight away passes the required
         * check.
         */
        private BasicItemBuilder(ContentElement.ContentElementValue source) {
            this.title = source.title();
            this.color = source.color();
            this.backColor = source.backColor();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.url = source.url();
            this.networkAtom = source.networkAtom();
            this.refreshInterval = source.refreshInterval();
            this.ads = source.ads();
        }
        @Override
        public ContentElementValueBuilder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public ContentElementValueBuilder color(String color) {
            this.color = color;
            return this;
        }
        @Override
        public ContentElementValueBuilder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }
        @Override
        public ContentElementValueBuilder atom(Atom atom) {
            // Rejects null here so the error appears at the call that passed it rather than at
            // build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public ContentElementValueBuilder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public ContentElementValueBuilder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public ContentElementValueBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public ContentElementValueBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        @Override
        public ContentElementValueBuilder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }
        @Override
        public ContentElementValueBuilder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }
        @Override
        public ContentElementValueBuilder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }
        /**
         * Gathers the name of every unset required field before failing, so one error reports them
         * all. Example: with atom and url unset, the message becomes "Missing required properties:
         * atom url".
         */
        @Override
        protected ContentElement.ContentElementValue newInstance() {
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (url == null) {
                missing += " url";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:"
                        + missing);
            }
            // The ParcelableBasicItem constructor repeats the null checks on atom, flags and url.
            return new ParcelableBasicItem(
                    title,
                    color,
                    backColor,
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    url,
                    networkAtom,
                    refreshInterval);
        }
    }
}
