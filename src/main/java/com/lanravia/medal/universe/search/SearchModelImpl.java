/*
 * Value implementation of SearchModel that keeps the three strings in final fields, with
 * field-by-field toString, equals and hashCode. Its builder backs both builder() and toBuilder().
 * build() always creates a ParcelableSearchModel, so every built model can go into a Parcel.
 */
package com.lanravia.medal.universe.search;

abstract class SearchModelImpl extends SearchModel {

    private final String searchValue;
    private final String favoriteSearchValue;
    private final String trendSearchesValue;

    SearchModelImpl(String search, String favoriteSearch, String trendSearches) {
        this.searchValue = search;
        this.favoriteSearchValue = favoriteSearch;
        this.trendSearchesValue = trendSearches;
    }

    @Override
    @com.google.gson.annotations.SerializedName("search")
    public String search() {
        return searchValue;
    }

    @Override
    @com.google.gson.annotations.SerializedName("favorite_search")
    public String favoriteSearch() {
        return favoriteSearchValue;
    }

    @Override
    @com.google.gson.annotations.SerializedName("trend_searches")
    public String trendSearches() {
        return trendSearchesValue;
    }

    @Override
    public String toString() {
        // Nulls print as the text null, e.g. SearchModel{search=a, favoriteSearch=null,
        // trendSearches=null}.
        return "SearchModel{"
                + "search=" + searchValue + ", "
                + "favoriteSearch=" + favoriteSearchValue + ", "
                + "trendSearches=" + trendSearchesValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any SearchModel holding the same
        // strings is equal; a null field matches only null.
        if (o instanceof SearchModel) {
            SearchModel that = (SearchModel) o;
            return ((this.searchValue == null) ? (that.search() == null) : this.searchValue.equals(that.search()))
                    && ((this.favoriteSearchValue == null) ? (that.favoriteSearch() == null) : this.favoriteSearchValue.equals(that.favoriteSearch()))
                    && ((this.trendSearchesValue == null) ? (that.trendSearches() == null) : this.trendSearchesValue.equals(that.trendSearches()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over the fields, with null counted as 0, keeps hashes consistent with
        // equals; for example, all-null fields give 1000003 cubed, wrapped to int.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (searchValue == null) ? 0 : this.searchValue.hashCode();
        h$ *= 1000003;
        h$ ^= (favoriteSearchValue == null) ? 0 : this.favoriteSearchValue.hashCode();
        h$ *= 1000003;
        h$ ^= (trendSearchesValue == null) ? 0 : this.trendSearchesValue.hashCode();
        return h$;
    }

    @Override
    public SearchModelBuilder toBuilder() {
        // The builder starts as a copy of this model, so changing one field keeps the other two.
        return new SearchModelImplBuilder(this);
    }

    static final class SearchModelImplBuilder extends SearchModelBuilder {
        /**
         * Unset fields stay null, and build() accepts nulls without checks.
         */
        private String searchValue;
        private String favoriteSearchValue;
        private String trendSearchesValue;

        SearchModelImplBuilder() {
        }

        private SearchModelImplBuilder(SearchModel source) {
            this.searchValue = source.search();
            this.favoriteSearchValue = source.favoriteSearch();
            this.trendSearchesValue = source.trendSearches();
        }

        @Override
        public SearchModelBuilder search(String search) {
            this.searchValue = search;
            return this;
        }

        @Override
        public SearchModelBuilder favoriteSearch(String favoriteSearch) {
            this.favoriteSearchValue = favoriteSearch;
            return this;
        }

        @Override
        public SearchModelBuilder trendSearches(String trendSearches) {
            this.trendSearchesValue = trendSearches;
            return this;
        }

        @Override
        public SearchModel build() {
            return new ParcelableSearchModel(
                    this.searchValue,
                    this.favoriteSearchValue,
                    this.trendSearchesValue);
        }
    }
}
