/*
 * Holds the seven properties of a search element as an immutable value. Atom, flags, iconSearch
 * and inputText are required and checked for null, while id, target and options may be null.
 * Equality is checked against any SearchModel, and the hash is built with the multiply-and-XOR
 * pattern. The getters carry the same short JSON keys and long alternates that SearchTypeAdapter
 * reads and writes. SearchBuilder either copies an existing model or starts empty, checks the
 * required fields, and produces a SearchModelParcelable.
 */
package com.lanravia.universe.search_search.search;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.target.PageElement;
import input.InputText;

import java.util.List;

abstract class AbstractSearch extends SearchModel {

    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final ImageSpec iconValue;
    private final InputText inputTextValue;

    /**
     * The four required arguments throw NullPointerException immediately, so a constructed
     * instance never holds null for them; id, target and options are stored as given.
     */
    AbstractSearch(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec iconSearch, InputText inputText) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.idValue = id;
        this.targetValue = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flags;
        this.optionsValue = options;
        if (iconSearch == null) {
            throw new NullPointerException("Null iconSearch");
        }
        this.iconValue = iconSearch;
        if (inputText == null) {
            throw new NullPointerException("Null inputText");
        }
        this.inputTextValue = inputText;
    }

    /**
     * Each short key and long alternate pair here matches the pair handled by
     * SearchTypeAdapter.read.
     */
    @Override
    @SerializedName(alternate = {"atom"}, value = "e_a")
    public Atom atom() {
        return atomValue;
    }

    @Override
    @SerializedName(alternate = {"id"}, value = "e_i")
    public String id() {
        return idValue;
    }

    @Override
    @SerializedName(alternate = {"target"}, value = "e_t")
    public PageElement target() {
        return targetValue;
    }

    @Override
    @SerializedName(alternate = {"flags"}, value = "e_f")
    public Flags flags() {
        return flagsValue;
    }

    @Override
    @SerializedName(alternate = {"options"}, value = "e_o")
    public List<PageElement> options() {
        return optionsValue;
    }

    @Override
    @SerializedName(alternate = {"icon"}, value = "i")
    public ImageSpec iconSearch() {
        return iconValue;
    }

    @Override
    @SerializedName(alternate = {"input_text"}, value = "it")
    public InputText inputText() {
        return inputTextValue;
    }

    /**
     * Properties appear in declaration order, and null values print as "null".
     */
    @Override
    public String toString() {
        return "Search{"
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsValue + ", "
                + "iconSearch=" + iconValue + ", "
                + "inputText=" + inputTextValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SearchModel is compared through its accessors, so two different implementations with
        // equal properties are equal. The nullable fields use null-aware checks, while the
        // required fields call equals directly because they are never null here.
        if (o instanceof SearchModel) {
            SearchModel that = (SearchModel) o;
            return (this.atomValue.equals(that.atom()))
                    && ((this.idValue == null)  ? (that.id() == null) : this.idValue.equals(that.id()))
                    && ((this.targetValue == null)  ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionsValue == null)  ? (that.options() == null) : this.optionsValue.equals(that.options()))
                    && (this.iconValue.equals(that.iconSearch()))
                    && (this.inputTextValue.equals(that.inputText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in the same order as equals, the hash is multiplied by 1000003 and then
        // XORed with that field's hash, with null counting as 0. Int overflow simply wraps, and
        // equal instances produce equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : this.idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : this.targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionsValue == null) ? 0 : this.optionsValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.iconValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.inputTextValue.hashCode();
        return h$;
    }

    /**
     * The builder is seeded with this instance's values, so a modified copy can be built without
     * touching this one.
     */
    @Override
    public Builder toBuilder() {
        return new SearchBuilder(this);
    }

    static final class SearchBuilder extends Builder {
        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private ImageSpec iconValue;
        private InputText inputTextValue;

        /**
         * An empty builder starts with every field null, so the required fields must be set before
         * newInstance.
         */
        SearchBuilder() {
        }

        /**
         * Values are copied through the accessors without re-checking; newInstance checks the
         * required fields later.
         */
        private SearchBuilder(SearchModel source) {
            this.atomValue = source.atom();
            this.idValue = source.id();
            this.targetValue = source.target();
            this.flagsValue = source.flags();
            this.optionsValue = source.options();
            this.iconValue = source.iconSearch();
            this.inputTextValue = source.inputText();
        }

        /**
         * Setters for required properties reject null at once, while setters for nullable
         * properties accept it.
         */
        @Override
        public Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        @Override
        public Builder id(String id) {
            this.idValue = id;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public Builder iconSearch(ImageSpec iconSearch) {
            if (iconSearch == null) {
                throw new NullPointerException("Null iconSearch");
            }
            this.iconValue = iconSearch;
            return this;
        }

        @Override
        public Builder inputText(InputText inputText) {
            if (inputText == null) {
                throw new NullPointerException("Null inputText");
            }
            this.inputTextValue = inputText;
            return this;
        }

        @Override
        protected SearchModel newInstance() {
            // Every unset required name is collected before throwing. For example, with atom and
            // inputText unset the message is "Missing required properties: atom inputText".
            String missing = "";
            if (this.atomValue == null) {
                missing += " atom";
            }
            if (this.flagsValue == null) {
                missing += " flags";
            }
            if (this.iconValue == null) {
                missing += " iconSearch";
            }
            if (this.inputTextValue == null) {
                missing += " inputText";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SearchModelParcelable(this.atomValue, this.idValue, this.targetValue, this.flagsValue, this.optionsValue, this.iconValue, this.inputTextValue);
        }

    }
}
