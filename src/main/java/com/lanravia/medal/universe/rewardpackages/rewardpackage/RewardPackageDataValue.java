/*
 * Holds the parsed data of one reward packages page: ads, page identity and flags, filter and
 * league lists, a history text, a paged list of packages, a winners list target and the next
 * page's URL. Each value is set once in the constructor, where only atom and flags are checked for
 * null, and everything else may be null. The accessors carry Gson SerializedName annotations with
 * the JSON names, and equals and hashCode handle the nullable values explicitly. toBuilder copies
 * a page into a Builder whose newInstance builds a RewardPackageDetails from the edited values.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import app.ads4.AdLoader;
import app.basic.ContentElement;
import app.flag.Flags;
import app.group.PageResponse;
import app.target.PageElement;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

/**
 * The class itself is abstract; the builder below produces RewardPackageDetails instances.
 */
abstract class RewardPackageDataValue extends RewardPackagePage {
    /**
     * Only atom and flags are guaranteed non-null; any other field may hold null, and the methods
     * below check for it.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String baseUrl;
    private final List<FilterItem> filterItems;
    private final TextEntity history;
    private final List<TextEntity> leagues;
    private final PageResponse<RewardPackage> rewardPackages;
    private final ContentElement.ContentElementValue winnersListTarget;
    private final String nextPageUrl;

    /**
     * Null checks run as each value is assigned, so a null atom throws before flags is examined.
     * The lists and the page response are stored as given, not copied.
     */
    RewardPackageDataValue(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String baseUrl,
            List<FilterItem> filterItems,
            TextEntity history,
            List<TextEntity> leagues,
            PageResponse<RewardPackage> rewardPackages,
            ContentElement.ContentElementValue winnersListTarget,
            String nextPageUrl
    ) {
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
        this.baseUrl = baseUrl;
        this.filterItems = filterItems;
        this.history = history;
        this.leagues = leagues;
        this.rewardPackages = rewardPackages;
        this.winnersListTarget = winnersListTarget;
        this.nextPageUrl = nextPageUrl;
    }

    @Override
    @com.google.gson.annotations.SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * In each annotation, value is the JSON name written and alternate an extra name accepted when
     * reading. Here "e_a" is written and both "e_a" and "atom" are read. Annotations with only a
     * value, such as ads, url and filters, give the property a single name.
     */
    @Override
    @com.google.gson.annotations.SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    /**
     * The JSON key here is url, not baseUrl, so the property name and the key differ.
     */
    @Override
    @com.google.gson.annotations.SerializedName("url")
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    @com.google.gson.annotations.SerializedName("filters")
    public List<FilterItem> filterItems() {
        return filterItems;
    }

    @Override
    @com.google.gson.annotations.SerializedName("history")
    public TextEntity history() {
        return history;
    }

    @Override
    @com.google.gson.annotations.SerializedName("leagues")
    public List<TextEntity> leagues() {
        return leagues;
    }

    @Override
    @com.google.gson.annotations.SerializedName("packages")
    public PageResponse<RewardPackage> rewardPackages() {
        return rewardPackages;
    }

    @Override
    @com.google.gson.annotations.SerializedName("winners_list")
    public ContentElement.ContentElementValue winnersListTarget() {
        return winnersListTarget;
    }

    @Override
    @com.google.gson.annotations.SerializedName("next_page_url")
    public String nextPageUrl() {
        return nextPageUrl;
    }

    /**
     * Lists all thirteen values in declaration order; null fields print as null.
     */
    @Override
    public String toString() {
        return "RewardPackageData{" +
                "ads=" + ads + ", " +
                "atom=" + atom + ", " +
                "id=" + id + ", " +
                "target=" + target + ", " +
                "flags=" + flags + ", " +
                "options=" + options + ", " +
                "baseUrl=" + baseUrl + ", " +
                "filterItems=" + filterItems + ", " +
                "history=" + history + ", " +
                "leagues=" + leagues + ", " +
                "rewardPackages=" + rewardPackages + ", " +
                "winnersListTarget=" + winnersListTarget + ", " +
                "nextPageUrl=" + nextPageUrl +
                "}";
    }

    /**
     * Compares with any RewardPackagePage through its accessors. A nullable field matches when
     * both sides are null, and otherwise equals decides; so a page with a null id equals another
     * with a null id, but not one whose id is "7". atom and flags skip the null test because the
     * constructor forbids null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RewardPackagePage) {
            RewardPackagePage that = (RewardPackagePage) o;
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.baseUrl == null ? that.baseUrl() == null : this.baseUrl.equals(that.baseUrl()))
                    && (this.filterItems == null ? that.filterItems() == null
                            : this.filterItems.equals(that.filterItems()))
                    && (this.history == null ? that.history() == null : this.history.equals(that.history()))
                    && (this.leagues == null ? that.leagues() == null : this.leagues.equals(that.leagues()))
                    && (this.rewardPackages == null ? that.rewardPackages() == null
                            : this.rewardPackages.equals(that.rewardPackages()))
                    && (this.winnersListTarget == null ? that.winnersListTarget() == null
                            : this.winnersListTarget.equals(that.winnersListTarget()))
                    && (this.nextPageUrl == null ? that.nextPageUrl() == null
                            : this.nextPageUrl.equals(that.nextPageUrl()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR chain as RewardPackageBinder, over thirteen
     * fields. A null field contributes 0, matching equals, which treats two nulls as equal, so
     * equal pages hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : this.ads.hashCode();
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
        h ^= (baseUrl == null) ? 0 : this.baseUrl.hashCode();
        h *= 1000003;
        h ^= (filterItems == null) ? 0 : this.filterItems.hashCode();
        h *= 1000003;
        h ^= (history == null) ? 0 : this.history.hashCode();
        h *= 1000003;
        h ^= (leagues == null) ? 0 : this.leagues.hashCode();
        h *= 1000003;
        h ^= (rewardPackages == null) ? 0 : this.rewardPackages.hashCode();
        h *= 1000003;
        h ^= (winnersListTarget == null) ? 0 : this.winnersListTarget.hashCode();
        h *= 1000003;
        h ^= (nextPageUrl == null) ? 0 : this.nextPageUrl.hashCode();
        return h;
    }

    /**
     * Returns a Builder preloaded with this page's values, so a caller can change a few properties
     * and build a new page while this one stays unchanged.
     */
    @Override
    public RewardPackagePage.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Follows the constructor's rules: the atom and flags setters throw on null, every other
     * setter accepts null, and each returns the builder for chaining.
     */
    static final class Builder extends RewardPackagePage.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String baseUrl;
        private List<FilterItem> filterItems;
        private TextEntity history;
        private List<TextEntity> leagues;
        private PageResponse<RewardPackage> rewardPackages;
        private ContentElement.ContentElementValue winnersListTarget;
        private String nextPageUrl;

        /**
         * Starts with every property null; atom and flags must be set before newInstance.
         */
        Builder() {
        }

        /**
         * Reads each value through the source's accessors, so any RewardPackagePage can seed it.
         * References are taken as they are, so the copy shares its list and page response objects
         * with the source.
         */
        private Builder(RewardPackagePage source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.baseUrl = source.baseUrl();
            this.filterItems = source.filterItems();
            this.history = source.history();
            this.leagues = source.leagues();
            this.rewardPackages = source.rewardPackages();
            this.winnersListTarget = source.winnersListTarget();
            this.nextPageUrl = source.nextPageUrl();
        }

        /**
         * This setter and the other optional ones store whatever they are given, including null,
         * which clears a value copied in by toBuilder.
         */
        @Override
        public RewardPackagePage.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Throws at once on null so the error names the property at the call site; the flags
         * setter does the same.
         */
        @Override
        public RewardPackagePage.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public RewardPackagePage.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public RewardPackagePage.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public RewardPackagePage.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public RewardPackagePage.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public RewardPackagePage.Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        public RewardPackagePage.Builder filterItems(List<FilterItem> filterItems) {
            this.filterItems = filterItems;
            return this;
        }

        @Override
        public RewardPackagePage.Builder history(TextEntity history) {
            this.history = history;
            return this;
        }

        @Override
        public RewardPackagePage.Builder leagues(List<TextEntity> leagues) {
            this.leagues = leagues;
            return this;
        }

        @Override
        public RewardPackagePage.Builder rewardPackages(PageResponse<RewardPackage> rewardPackages) {
            this.rewardPackages = rewardPackages;
            return this;
        }

        @Override
        public RewardPackagePage.Builder winnersListTarget(ContentElement.ContentElementValue winnersListTarget) {
            this.winnersListTarget = winnersListTarget;
            return this;
        }

        @Override
        public RewardPackagePage.Builder nextPageUrl(String nextPageUrl) {
            this.nextPageUrl = nextPageUrl;
            return this;
        }

        /**
         * Collects the names of missing required properties before constructing anything. A fresh
         * Builder with nothing set fails with "Missing required properties: atom flags", and one
         * with only flags set reports just atom.
         */
        @Override
        protected RewardPackagePage newInstance() {
            String str = "";
            if (this.atom == null) {
                str += " atom";
            }
            if (this.flags == null) {
                str += " flags";
            }
            if (!str.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + str);
            }
            // The thirteen values are passed in the same order as the fields are declared here.
            return new RewardPackageDetails(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.baseUrl,
                    this.filterItems,
                    this.history,
                    this.leagues,
                    this.rewardPackages,
                    this.winnersListTarget,
                    this.nextPageUrl
            );
        }

    }

}
