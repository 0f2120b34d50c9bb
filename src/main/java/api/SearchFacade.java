/*
 * Exposes the app's search calls through one shared instance that null-checks its arguments and
 * hands each call straight to SearchRequester. Results and failures reach the caller's
 * SearchListener paired with a query string. Trending and list searches report an empty query.
 */
package api;

import app.search.item.GenericSearch;

import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.SearchType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFacade {
    public static final SearchFacade INSTANCE = new SearchFacade();

    private SearchFacade() {
    }

    /**
     * Text search in one category. The listener's element type is fixed to SearchRequest, so
     * searchType must describe a response parsed as SearchResult<SearchRequest>. The argument
     * order differs from SearchRequester.search.
     */
    public final void search(SearchType searchType,
                             String input,
                             SearchListener<SearchResult<SearchRequest>> onSearchListener) {
        Intrinsics.checkParameterIsNotNull(searchType, "searchType");
        Intrinsics.checkParameterIsNotNull(input, "input");
        Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
        SearchRequester.INSTANCE.search(input, searchType, onSearchListener);
    }

    public final void getTrendItems(SearchType searchType,
                                    SearchListener<SearchResult<SearchRequest>> onSearchListener) {
        Intrinsics.checkParameterIsNotNull(searchType, "searchType");
        Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
        SearchRequester.INSTANCE.getTrendingItems(searchType, onSearchListener);
    }

    /**
     * Suggestions are parsed as a single GenericSearch, which holds one result per category, each
     * possibly null.
     */
    public final void searchSuggestions(String input,
                                        SearchListener<GenericSearch> onSearchListener) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
        SearchRequester.INSTANCE.searchSuggestion(input, onSearchListener);
    }

    /**
     * Sends the list of terms and the category as a JSON body instead of as URL parameters.
     */
    public final void search(ArrayList<String> input, SearchListener<GenericSearch> onSearchListener, String category) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
        Intrinsics.checkParameterIsNotNull(category, "category");
        SearchRequester.INSTANCE.search(input, onSearchListener, category);
    }
}
