/*
 * Stores the configuration of a match page as an immutable value with a matching builder: titles
 * and colors, ads, atoms, target elements, flags, options, URL, refresh interval and selected tab.
 * atom, flags and url are required: the constructor and the builder's setters reject null for
 * them, and newInstance refuses to build while any of them is unset. toBuilder copies every value
 * into a DetailPageTargetBuilder, whose newInstance produces a DetailPageTargetParcel, so edits
 * yield a new object rather than changing this one.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class DetailPageTarget extends MatchPage {
    private final String title;
    private final String color;
    private final String backColor;
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String url;
    private final Atom networkAtom;
    private final Integer refreshInterval;
    private final String selectedTab;

    /**
     * Only atom, flags and url are null-checked, in that order, so the NullPointerException names
     * the first of them that is missing. Every other argument is stored as given, null included.
     */
    DetailPageTarget(String title, String color, String backColor, AdLoader ads, Atom atom, String id,
            PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom,
            Integer refreshInterval, String selectedTab) {
        // Optional display values; a null is kept, and later compared and hashed as an absent
        // value.
        this.title = title;
        this.color = color;
        this.backColor = backColor;
        this.ads = ads;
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
        this.selectedTab = selectedTab;
    }

    /**
     * Each annotated accessor names a short key as its main JSON name and lists the long
     * descriptive key as an alternate; ads and selectedTab have a single key.
     */
    @Override
    @SerializedName(alternate = "title", value = "tt")
    public String title() {
        return title;
    }

    @Override
    @SerializedName(alternate = "color", value = "tc")
    public String color() {
        return color;
    }

    @Override
    @SerializedName(alternate = "back_color", value = "t_bc")
    public String backColor() {
        return backColor;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "url", value = "u")
    public String url() {
        return url;
    }

    @Override
    @SerializedName(alternate = "network_atom", value = "na")
    public Atom networkAtom() {
        return networkAtom;
    }

    @Override
    @SerializedName(alternate = "refresh_interval", value = "ri")
    public Integer refreshInterval() {
        return refreshInterval;
    }

    @Override
    @SerializedName("selected_tab")
    public String selectedTab() {
        return selectedTab;
    }

    /**
     * Lists all thirteen values in field order, printing null ones as the text null.
     */
    @Override
    public String toString() {
        return "DetailPageTarget{title=" + title + ", color=" + color + ", backColor=" + backColor + ", ads=" + ads
                + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags + ", options="
                + options + ", url=" + url + ", networkAtom=" + networkAtom + ", refreshInterval="
                + refreshInterval + ", selectedTab=" + selectedTab + "}";
    }

    /**
     * Compares by value against any MatchPage, reading through its accessors, so this can equal a
     * different MatchPage subclass holding the same values. Null-tolerant comparison is used
     * everywhere except atom, flags and url, which the constructor guarantees are non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchPage) {
            MatchPage that = (MatchPage) o;
            return (title == null ? that.title() == null : title.equals(that.title()))
                    && (color == null ? that.color() == null : color.equals(that.color()))
                    && (backColor == null ? that.backColor() == null : backColor.equals(that.backColor()))
                    && (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && url.equals(that.url())
                    && (networkAtom == null ? that.networkAtom() == null : networkAtom.equals(that.networkAtom()))
                    && (refreshInterval == null ? that.refreshInterval() == null
                            : refreshInterval.equals(that.refreshInterval()))
                    && (selectedTab == null ? that.selectedTab() == null : selectedTab.equals(that.selectedTab()));
        }
        return false;
    }

    /**
     * Mixes the thirteen fields in declaration order, multiplying by 1000003 before each XOR and
     * using 0 for a null optional field. atom, flags and url are hashed directly because the
     * constructor keeps them non-null. The order matches equals, so any two instances equal there
     * hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= title == null ? 0 : title.hashCode();
        h *= 1000003;
        h ^= color == null ? 0 : color.hashCode();
        h *= 1000003;
        h ^= backColor == null ? 0 : backColor.hashCode();
        h *= 1000003;
        h ^= ads == null ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= id == null ? 0 : id.hashCode();
        h *= 1000003;
        h ^= target == null ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= options == null ? 0 : options.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= networkAtom == null ? 0 : networkAtom.hashCode();
        h *= 1000003;
        h ^= refreshInterval == null ? 0 : refreshInterval.hashCode();
        h *= 1000003;
        h ^= selectedTab == null ? 0 : selectedTab.hashCode();
        return h;
    }

    /**
     * Seeds the builder from this instance's accessors, so a caller can change a few values and
     * build a new page while this one stays unchanged.
     */
    @Override
    public MatchPage.MatchPageBuilder toBuilder() {
        return new DetailPageTargetBuilder(this);
    }

    /**
     * Collects page values before building, starting either empty from the package-private
     * constructor or pre-filled from an existing MatchPage. Setters return the builder itself so
     * calls can be chained.
     */
    static final class DetailPageTargetBuilder extends MatchPage.MatchPageBuilder {
        private String title;
        private String color;
        private String backColor;
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;
        private Atom networkAtom;
        private Integer refreshInterval;
        private String selectedTab;

        /**
         * Leaves every field null, so atom, flags and url must be set before newInstance, or it
         * throws.
         */
        DetailPageTargetBuilder() {
        }

        /**
         * Reads through the MatchPage accessors rather than fields, so any MatchPage
         * implementation can seed the builder. The options list reference is taken as is and
         * shared with the source.
         */
        private DetailPageTargetBuilder(MatchPage source) {
            title = source.title();
            color = source.color();
            backColor = source.backColor();
            ads = source.ads();
            atom = source.atom();
            id = source.id();
            target = source.target();
            flags = source.flags();
            options = source.options();
            url = source.url();
            networkAtom = source.networkAtom();
            refreshInterval = source.refreshInterval();
            selectedTab = source.selectedTab();
        }

        /**
         * Optional values like this one accept null, which clears a value copied in by toBuilder.
         */
        @Override
        public MatchPage.MatchPageBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Fails at once on null instead of at build time, so the error points to the call that
         * passed it; flags and url below do the same.
         */
        @Override
        public MatchPage.MatchPageBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }

        /**
         * No range check is applied; any Integer, null included, is stored.
         */
        @Override
        public MatchPage.MatchPageBuilder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }

        @Override
        public MatchPage.MatchPageBuilder selectedTab(String selectedTab) {
            this.selectedTab = selectedTab;
            return this;
        }

        /**
         * Checks all three required values before constructing, appending each missing name after
         * a space so that one exception reports them together. For example, with only atom set the
         * message is "Missing required properties: flags url". The result is a
         * DetailPageTargetParcel, the Parcelable form of the page.
         */
        @Override
        protected MatchPage newInstance() {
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
            // Runs after all three tests so that every missing name is reported, not just the
            // first.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the thirteen values in the same order as the constructor parameters. Swapping
            // two same-typed arguments such as title and color would compile but mix them up.
            return new DetailPageTargetParcel(
                    this.title,
                    this.color,
                    this.backColor,
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.url,
                    this.networkAtom,
                    this.refreshInterval,
                    this.selectedTab);
        }
    }
}
