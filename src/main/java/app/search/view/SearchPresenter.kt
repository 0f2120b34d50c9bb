/*
 * Drives the search screen: with an empty query it shows recent searches plus trending teams, and
 * with text it requests suggestions and shows those. getInitList loads stored recent queries, then
 * trending items, and TrendingCallback merges both into a header-separated list cached in
 * searchResults, which search("") later restores. Typed queries go through SuggestionCallback, and
 * sentQuery is shared by the callbacks so that only the latest query's response reaches the view.
 * Both result paths also read the favorites list on an IO thread and, on the main thread, pass it
 * with the items to SearchResultUpdater before handing the items to the view.
 */
package app.search.view

import api.SearchFacade
import api.SearchListener
import api.SearchResult
import app.channels2.SubscribableItem
import app.search.SearchResultUpdater
import app.search.item.HeaderSearchItem
import app.search.item.RecentSearchItem
import app.search.item.GenericSearch as SearchSuggestionResponse
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.universe.search.SearchRequest
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.medal.universe.search.genericsearch.RecentSearches
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
class SearchPresenter(val view: SearchView2) {

    /**
     * Holds the favorites subscriptions; each subscription's callback clears the whole set once it
     * has run.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until TrendingCallback has answered; after that it holds the ArrayList built by
     * buildSearchItems.
     */
    private var searchResults: List<SearchRequest>? = null
    /**
     * Last query sent for suggestions, or empty while the initial list is shown; responses are
     * compared against it so that stale ones are discarded.
     */
    var sentQuery = ""

    fun search(txtSearch: String) {
        // An empty query restores the cached initial list without a network call; if getInitList
        // has not answered yet, searchResults is null, nothing happens and the view stays as it
        // is.
        if (txtSearch == "") {
            searchResults?.let {
                view.hideEmptyView()
                // Clearing sentQuery makes any suggestion response still in flight fail the query
                // check, so it is ignored.
                sentQuery = ""
                setTrendingFavorites(it as ArrayList<SearchRequest>)
            }
            return
        }
        view.showLoading()
        sentQuery = txtSearch
        // Example: typing "ar" then "ars" sends two requests; if the "ar" response arrives last,
        // sentQuery is "ars" and SuggestionCallback drops it.
        SearchFacade.INSTANCE.searchSuggestions(txtSearch, SuggestionCallback())
    }

    fun getInitList() {
        view.showLoading()
        // Recent queries are loaded first and passed into TrendingCallback, so trending items are
        // requested only after the recent queries arrive, and both end up in one list.
        RecentSearches.INSTANCE.retrieveQueries(object : RecentSearches.RetrieveListener {
            override fun onRetrieveData(items: ArrayList<RecentSearchItem>) {
                SearchFacade.INSTANCE.getTrendItems(SearchType.TEAM, TrendingCallback(items))
            }
        })
    }

    private fun setFavoriteResults(items: ArrayList<SearchRequest>) {
        // Captured now so the callback can tell whether a newer query was sent while the favorites
        // list was loading.
        val query = sentQuery
        disposables.add(
                App.environment().favoriteService().favoriteIO().list()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<List<SubscribableItem>> {
                            override fun accept(list: List<SubscribableItem>?) {
                                // Results for a query that is no longer the last one sent are dropped.
                                if (query != sentQuery) {
                                    return
                                }
                                // An empty favorites list is turned into null, so the updater runs
                                // only when there is at least one favorite.
                                list?.let{
                                    if(it.isEmpty()){
                                        null
                                    }else it
                                }?.let {
                                    SearchResultUpdater.updateSearchSuggestionResultStatusFromDb(it, items) as ArrayList<SearchRequest>
                                    }
                                // An empty item list falls through to the run block and shows the
                                // empty view instead of an empty list.
                                items?.let{
                                    if(it.isEmpty()){
                                        null
                                    }else it
                                }?.let {
                                    view.setData(it)
                                } ?: run {
                                    view.showEmptyView()
                                }
                                // clear disposes every subscription in the set, not only this one.
                                disposables.clear()
                            }
                        }))
    }

    private fun setTrendingFavorites(items: ArrayList<SearchRequest>) {
        disposables.add(
                App.environment().favoriteService().favoriteIO().list()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<List<SubscribableItem>> {
                            override fun accept(list: List<SubscribableItem>?) {
                                list?.let{
                                    if(it.isEmpty()){
                                        null
                                    }else it
                                }?.let {
                                    SearchResultUpdater.updateSearchSuggestionResultStatusFromDb(it, items) as ArrayList<SearchRequest>
                                }
                                items?.let{
                                    if(it.isEmpty()){
                                        null
                                    }else it
                                }?.let {
                                    view.setTrendingData(it)
                                }
                                        ?: run {
                                            view.showEmptyView()
                                        }
                                disposables.clear()
                            }
                        }))
        // The items are shown at once; the subscription above sets them again on the main thread
        // after the favorites list has been read.
        view.setTrendingData(items)
    }

    /**
     * Example: 2 recent and 3 trending items give 7 entries: the recent header, 2 recent items,
     * the trending header and 3 trending items. A section with no items gets no header, so two
     * empty inputs give an empty list.
     */
    private fun buildSearchItems(resultList: List<SearchRequest>, recentItem: ArrayList<RecentSearchItem>): ArrayList<SearchRequest> {
        val items = ArrayList<SearchRequest>()
        if (recentItem.isNotEmpty()) {
            val headerTitle = App.get().getString(R.string.mdl_st_common_recent)
            items.add(HeaderSearchItem(headerTitle))
            items.addAll(recentItem)
        }
        if (resultList.isNotEmpty()) {
            val headerTitle = App.get().getString(R.string.mdl_st_common_trending)
            items.add(HeaderSearchItem(headerTitle))
            items.addAll(resultList)
        }
        return items
    }

    /**
     * False for null or empty, so an initial list with no recent and no trending entries leads to
     * the empty view.
     */
    private fun hasItems(trendingResults: List<SearchRequest>?): Boolean {
        if (trendingResults == null) {
            return false
        }
        return if (trendingResults.isEmpty()) {
            false
        } else true
    }

    /**
     * A response counts as a hit if any one of league, match, team or player is non-null; whether
     * those values hold any entries is not checked.
     */
    private fun hasResults(response: SearchSuggestionResponse): Boolean {
        return response.league() != null ||
                response.match() != null ||
                response.team() != null ||
                response.player() != null
    }

    inner class SuggestionCallback : SearchListener<SearchSuggestionResponse> {

        override fun onResponse(query: String, response: SearchSuggestionResponse) {
            // Stale responses are dropped before stopLoading, so the loading indicator keeps
            // running for the newer request.
            if (sentQuery != query) {
                return
            }
            view.stopLoading()
            if (hasResults(response)) {
                setFavoriteResults(SearchResultMapper.INSTANCE.adapt(response))
                view.hideEmptyView()
                view.setData(SearchResultMapper.INSTANCE.adapt(response))
            } else {
                view.showEmptyView()
            }
        }

        /**
         * Unlike onResponse, a failure is not checked against sentQuery, so a failing older
         * request still stops loading and shows the empty view.
         */
        override fun onFailure(query: String, e: Exception) {
            view.stopLoading()
            view.showEmptyView()
        }
    }

    inner class TrendingCallback (val items:ArrayList<RecentSearchItem>)
        : SearchListener<SearchResult<SearchRequest>> {

        override fun onResponse(query: String, response: SearchResult<SearchRequest>) {
            view.stopLoading()

            // The raw data is replaced on the next line by the merged list, and the search("")
            // path and the cast below rely on that merged list.
            searchResults = response.data()
            // A null data() is treated as no trending items, so the recent items alone can still
            // fill the list.
            searchResults = buildSearchItems(searchResults?: arrayListOf(),items)
            if (hasItems(searchResults)) {
                setTrendingFavorites(searchResults as ArrayList<SearchRequest>)
            } else {
                view.showEmptyView()
            }
        }

        override fun onFailure(query: String, e: Exception) {
            view.stopLoading()
            view.showEmptyView()
        }
    }
}
