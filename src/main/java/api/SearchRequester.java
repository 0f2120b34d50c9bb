/*
 * Builds search HTTP requests and starts them through Sword, which parses each response into the
 * listener's model type. Each request gets its own callback object. That object remembers the
 * query and turns the one-argument Callback into the two-argument SearchListener, reporting a null
 * parse result as a failure. GET endpoints come from the environment's constants provider with
 * URL-encoded parameters. The list search instead POSTs a JSON body built by getJson.
 */
package api;

import app.net.ApiClient;
import app.search.item.GenericSearch;
import app.sword.listener.Callback;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.universe.search.SearchType;
import com.lanravia.nargeel.sword.Sword;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class SearchRequester {
    public static final SearchRequester INSTANCE = new SearchRequester();

    /**
     * Adapts Callback<GenericSearch> to SearchListener, tagging each outcome with the query it was
     * created for.
     */
    public static final class SuggestionCallback implements Callback<GenericSearch> {
        private final String query;
        private final SearchListener<GenericSearch> listener;

        public final String getQuery() {
            return this.query;
        }

        public SuggestionCallback(String query, SearchListener<GenericSearch> onSearchListener) {
            Intrinsics.checkParameterIsNotNull(query, "query");
            Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
            this.query = query;
            this.listener = onSearchListener;
        }

        @Override
        public void onResponse(GenericSearch result) {
            // A null result is reported through onFailure with a fixed message, so the listener's
            // onResponse never receives null.
            if (result != null) {
                this.listener.onResponse(this.query, result);
            } else {
                SearchListener<GenericSearch> target = this.listener;
                String failedQuery = this.query;
                Exception noResult = new Exception("there is no result for this search");
                target.onFailure(failedQuery, noResult);
            }

        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.listener.onFailure(this.query, e);
        }
    }

    /**
     * Same adaptation as SuggestionCallback, for paged SearchResult responses of any element type.
     */
    public static final class SearchResultCallback<T> implements Callback<SearchResult<T>> {
        private final String query;
        private final SearchListener<SearchResult<T>> listener;

        public final String getQuery() {
            return this.query;
        }

        public SearchResultCallback(String query, SearchListener<SearchResult<T>> onSearchListener) {
            Intrinsics.checkParameterIsNotNull(query, "query");
            Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
            this.query = query;
            this.listener = onSearchListener;
        }

        @Override
        public void onResponse(SearchResult<T> result) {
            if (result != null) {
                this.listener.onResponse(this.query, result);
            } else {
                SearchListener<SearchResult<T>> target = this.listener;
                String failedQuery = this.query;
                Exception noResult = new Exception("there is no result for this search");
                target.onFailure(failedQuery, noResult);
            }

        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.listener.onFailure(this.query, e);
        }
    }

    /**
     * The query is URL-encoded before it is appended to the URL. searchType supplies both the category key
     * and the type the response is parsed into.
     */
    public final <T> void search(String query, SearchType searchType,
                                 SearchListener<SearchResult<T>> onSearchListener) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(searchType, "searchType");
        Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
        // One callback per request. It stores the unencoded text, so the listener gets back
        // exactly what the caller passed.
        SearchRequester.SearchResultCallback<T> callback = new SearchRequester.SearchResultCallback<T>(query, onSearchListener);
        // For a key k and query "a b&c", the URL is favoriteSearch() +
        // "?category=k&query=a+b%26c". The raw Callback cast accepts whatever Type is given, so
        // searchType.getType() must actually describe SearchResult<T>.
        Sword.builder(
                ApiClient.getRequest(App.environment().constantsProvider().favoriteSearch() + "?category=" + searchType.getKey() + "&query=" + encodeQuery(query)),
                searchType.getType(), (Callback) callback).build().start();
    }

    public final <T> void getTrendingItems(SearchType searchType,
                                           SearchListener<SearchResult<T>> onSearchListener) {
        Intrinsics.checkParameterIsNotNull(searchType, "searchType");
        Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
        // Trending lists have no query text, so the callback carries "" and the listener receives
        // "" as the query.
        SearchRequester.SearchResultCallback<T> callback = new SearchRequester.SearchResultCallback<T>("", onSearchListener);
        Sword.builder(
                ApiClient.getRequest(App.environment().constantsProvider().trendSearches() + "?category=" + searchType.getKey()),
                searchType.getType(), (Callback) callback).build().start();
    }

    /**
     * Uses the same endpoint as search with only the query parameter and no category, and parses
     * the reply as a GenericSearch.
     */
    public final void searchSuggestion(String query, SearchListener<GenericSearch> onSearchListener) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
        SearchRequester.SuggestionCallback callback = new SearchRequester.SuggestionCallback(query, onSearchListener);

        Type responseType = GenericSearch.class;
        Sword.builder(ApiClient.getRequest(App.environment().constantsProvider().favoriteSearch() + "?query=" + encodeQuery(query)),
                responseType, (Callback) callback).build().start();
    }

    /**
     * This call POSTs because the terms travel as a JSON array. The listener receives "" as the
     * query, since no single string stands for the list.
     */
    public final void search(ArrayList<String> query, SearchListener<GenericSearch> onSearchListener, String category) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(onSearchListener, "onSearchListener");
        Intrinsics.checkParameterIsNotNull(category, "category");

        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        RequestBody requestBodyCart = RequestBody.create(MEDIA_TYPE_MARKDOWN,
                getJson(query, category));
        SearchRequester.SuggestionCallback callback = new SearchRequester.SuggestionCallback("", onSearchListener);

        Type responseType = GenericSearch.class;
        Sword.builder(ApiClient.newRequest(App.environment().constantsProvider().searchUrl()).post(requestBodyCart).build(),
                responseType, (Callback) callback).build().start();
    }

    /**
     * Serializes the terms and the category. For example, ["a","b"] with "news" becomes an object
     * with "query":["a","b"] and "category":"news", and an empty list yields "query":[].
     */
    private final String getJson(ArrayList<String> query, String category) {
        try {
            JSONObject mainJson = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            Iterator itr = query.iterator();
            while (itr.hasNext()) {
                jsonArray.put((String) itr.next());
            }

            mainJson.put("query", jsonArray);
            mainJson.put("category", category);
            String json = mainJson.toString();
            Intrinsics.checkExpressionValueIsNotNull(json, "mainJson.toString()");
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
        // treats the call as ending the method.
        throw (T) thrown;
    }

    /**
     * Form-encodes the query so that '&', '=' and spaces cannot split it or add URL parameters. A
     * space becomes '+'.
     */
    private static String encodeQuery(String query) {
        try {
            return URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private SearchRequester() {
    }
}
