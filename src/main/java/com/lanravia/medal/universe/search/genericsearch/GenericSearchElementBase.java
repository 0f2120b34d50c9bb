/*
 * Immutable value holder for a generic search element's eight properties, with value-based
 * equality and hashing, Gson field names, and a builder for copying and editing. toBuilder seeds a
 * GenericSearchElementBuilder with every property of this object. The builder's setters repeat the
 * constructor's null checks on atom, flags and category, and newInstance checks that those three
 * were set before it builds a ParcelableGenericSearch. equals reads the other side only through
 * GenericSearch accessors, so an instance of another GenericSearch implementation can compare
 * equal to this one.
 */
package com.lanravia.medal.universe.search.genericsearch;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class GenericSearchElementBase extends GenericSearch {

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<String> query;
    private final String category;

    /**
     * Lists are stored as the references passed in, with no copy here, so later changes to a
     * caller's list show through options() and query(). atom, flags and category throw
     * NullPointerException when null; ads, id, target, options and query may be null.
     */
    GenericSearchElementBase(AdLoader ads, Atom atom, String id,
                             PageElement target, Flags flags,
                             List<PageElement> options, List<String> query,
                             String category) {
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
        this.query = query;
        if (category == null) {
            throw new NullPointerException("Null category");
        }
        this.category = category;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * The annotation gives e_a as the serialized name and atom as an alternate. The hand-written
     * adapter in GenericSearchElementTypeAdapter writes and reads the same pairs, and the other e_
     * properties follow this pattern.
     */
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
    @SerializedName("query")
    public List<String> query() {
        return query;
    }

    @Override
    @SerializedName("category")
    public String category() {
        return category;
    }

    @Override
    public String toString() {
        // The label is always GenericSearchElement, whatever subclass this is.
        return "GenericSearchElement{"
                + "ads=" + ads
                + ", atom=" + atom
                + ", id=" + id
                + ", target=" + target
                + ", flags=" + flags
                + ", options=" + options
                + ", query=" + query
                + ", category=" + category
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Nullable fields count as equal when both sides are null. atom, flags and category are
        // dereferenced directly because the constructor never lets them be null on this side.
        if (o instanceof GenericSearch) {
            GenericSearch that = (GenericSearch) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.query == null) ? (that.query() == null) : this.query.equals(that.query()))
                    && (this.category.equals(that.category()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them: multiply by 1000003, then XOR
        // in the field's hash, using 0 for a null field. For example, if every field hashed to 0,
        // the result would be 1000003 to the eighth power, wrapped to int.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : ads.hashCode();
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
        h$ ^= (query == null) ? 0 : query.hashCode();
        h$ *= 1000003;
        h$ ^= category.hashCode();
        return h$;
    }

    @Override
    public GenericSearchBuilder toBuilder() {
        // The builder starts as a copy of this object, so a caller can change some properties
        // without touching this instance.
        return new GenericSearchElementBuilder(this);
    }

    static final class GenericSearchElementBuilder extends GenericSearchBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<String> query;
        private String category;
        /**
         * Every property starts null, so atom, flags and category must be set before newInstance
         * succeeds.
         */
        GenericSearchElementBuilder() {
        }
        /**
         * Takes references, not contents, from any GenericSearch, so the lists stay shared with
         * the source.
         */
        private GenericSearchElementBuilder(GenericSearch source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.query = source.query();
            this.category = source.category();
        }
        @Override
        public GenericSearchBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }
        @Override
        public GenericSearchBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public GenericSearchBuilder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public GenericSearchBuilder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public GenericSearchBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public GenericSearchBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        @Override
        public GenericSearchBuilder query(List<String> query) {
            this.query = query;
            return this;
        }
        @Override
        public GenericSearchBuilder category(String category) {
            if (category == null) {
                throw new NullPointerException("Null category");
            }
            this.category = category;
            return this;
        }
        @Override
        protected GenericSearch newInstance() {
            // Collects the name of every unset required property before failing, so one exception
            // lists all of them. For example, with atom and category unset the message is "Missing
            // required properties: atom category".
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (category == null) {
                missing += " category";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableGenericSearch(
                    ads,
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    query,
                    category);
        }
    }
}
