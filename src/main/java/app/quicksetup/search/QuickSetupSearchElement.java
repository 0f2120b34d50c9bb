/*
 * Holds one quick-setup search state of nine properties in final fields, of which atom, flags and
 * searchType must be non-null and the rest may be null. Value semantics come from equals and
 * hashCode over all nine properties, read through the SearchState accessors, so any SearchState
 * with the same values compares equal. toBuilder copies the current values into a mutable builder
 * whose setters check the same three required properties and whose newInstance reports every
 * missing one at once before creating a ParcelableSearchElement.
 */
package app.quicksetup.search;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.medal.universe.search.SearchRequest;

import java.util.ArrayList;
import java.util.List;

abstract class QuickSetupSearchElement extends SearchState {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String searchType;
    private final ArrayList<SearchRequest> defaultItems;
    private final ArrayList<SearchRequest> favoriteItems;

    /**
     * Only atom, flags and searchType are null-checked, each throwing a NullPointerException that
     * names the property; the lists are stored as passed, not copied.
     */
    QuickSetupSearchElement(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String searchType, ArrayList<SearchRequest> defaultItems, ArrayList<SearchRequest> favoriteItems) {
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
        if (searchType == null) {
            throw new NullPointerException("Null searchType");
        }
        this.searchType = searchType;
        this.defaultItems = defaultItems;
        this.favoriteItems = favoriteItems;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * Gson names: ads keeps its own name, while atom, id, target, flags and options use the short
     * e_ keys with their long names as alternates; searchType and the item lists carry no
     * annotation.
     */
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
    public String searchType() {
        return searchType;
    }

    @Override
    public ArrayList<SearchRequest> defaultItems() {
        return defaultItems;
    }

    @Override
    public ArrayList<SearchRequest> favoriteItems() {
        return favoriteItems;
    }

    @Override
    public String toString() {
        return "QuickSetupSearchElement{ads=" + ads + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags="
                + flags + ", options=" + options + ", searchType=" + searchType + ", defaultItems=" + defaultItems + ", favoriteItems=" + favoriteItems
                + "}";
    }

    /**
     * Accepts any SearchState, not only this class, and compares through its accessors; nullable
     * properties match when both are null, while atom, flags and searchType are compared directly
     * since the constructor keeps them non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchState) {
            SearchState that = (SearchState) o;
            return (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && searchType.equals(that.searchType())
                    && (defaultItems == null ? that.defaultItems() == null : defaultItems.equals(that.defaultItems()))
                    && (favoriteItems == null ? that.favoriteItems() == null : favoriteItems.equals(that.favoriteItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each property in by multiplying by 1000003 and XOR-ing its hash, with null
        // counting as 0 and int overflow wrapping. For example the first step gives 1 * 1000003 =
        // 1000003, and a null ads leaves it at 1000003 before the next multiply. Uses the same
        // nine properties as equals, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= searchType.hashCode();
        h *= 1000003;
        h ^= (defaultItems == null) ? 0 : defaultItems.hashCode();
        h *= 1000003;
        h ^= (favoriteItems == null) ? 0 : favoriteItems.hashCode();
        return h;
    }

    /**
     * Returns a builder preloaded with this object's values, so changing one setter and rebuilding
     * yields a modified copy.
     */
    @Override
    public SearchState.Builder toBuilder() {
        return new SearchElementBuilderImpl(this);
    }

    /**
     * Mutable counterpart of the state; fields start null and presence is checked only when
     * newInstance runs, though the required setters already reject null.
     */
    static final class SearchElementBuilderImpl extends SearchState.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String searchType;
        private ArrayList<SearchRequest> defaultItems;
        private ArrayList<SearchRequest> favoriteItems;

        /**
         * Empty builder; atom, flags and searchType must all be set before newInstance, or it
         * throws.
         */
        SearchElementBuilderImpl() {
        }

        /**
         * Copies each value by reference from any SearchState, the lists included.
         */
        private SearchElementBuilderImpl(SearchState source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.searchType = source.searchType();
            this.defaultItems = source.defaultItems();
            this.favoriteItems = source.favoriteItems();
        }

        @Override
        public SearchState.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Null is rejected here, at set time, rather than later in newInstance; flags and
         * searchType behave the same.
         */
        @Override
        public SearchState.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public SearchState.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public SearchState.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public SearchState.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public SearchState.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public SearchState.Builder searchType(String searchType) {
            if (searchType == null) {
                throw new NullPointerException("Null searchType");
            }
            this.searchType = searchType;
            return this;
        }

        @Override
        public SearchState.Builder defaultItems(ArrayList<SearchRequest> defaultItems) {
            this.defaultItems = defaultItems;
            return this;
        }

        @Override
        public SearchState.Builder favoriteItems(ArrayList<SearchRequest> favoriteItems) {
            this.favoriteItems = favoriteItems;
            return this;
        }

        @Override
        protected SearchState newInstance() {
            // Collects the names of all required properties that were never set
            String missing = "";
            // Each absent required property appends a space and its name, so a builder with only
            // flags set throws with the message Missing required properties: atom searchType.
            if (this.atom == null) {
                missing = missing + " atom";
            }
            if (this.flags == null) {
                missing = missing + " flags";
            }
            if (this.searchType == null) {
                missing = missing + " searchType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Always produces the parcelable subclass, whose constructor repeats the null checks
            // already satisfied above.
            return new ParcelableSearchElement(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.searchType, this.defaultItems, this.favoriteItems);
        }
    }
}
