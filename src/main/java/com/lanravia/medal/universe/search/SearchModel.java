/*
 * Public API for an immutable search record of three nullable strings, parcelable and named for
 * Gson as search, favorite_search and trend_searches. Instances come from builder() or from
 * toBuilder() on an existing model, and both produce ParcelableSearchModel objects. adapter()
 * supplies the Gson type adapter that reads and writes that same JSON shape.
 */
package com.lanravia.medal.universe.search;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SearchModel implements Parcelable {

    public static TypeAdapter<SearchModel> adapter(Gson gson) {
        return new SearchModelBase.SearchModelAdapter(gson);
    }

    public static SearchModelBuilder builder() {
        return new SearchModelImpl.SearchModelImplBuilder();
    }

    @com.google.gson.annotations.SerializedName("search")
    public abstract String search();

    @com.google.gson.annotations.SerializedName("favorite_search")
    public abstract String favoriteSearch();

    @com.google.gson.annotations.SerializedName("trend_searches")
    public abstract String trendSearches();

    public abstract SearchModelBuilder toBuilder();

    public static abstract class SearchModelBuilder {
        public abstract SearchModelBuilder search(String search);

        public abstract SearchModelBuilder favoriteSearch(String favoriteSearch);

        public abstract SearchModelBuilder trendSearches(String trendSearches);

        public abstract SearchModel build();
    }
}
