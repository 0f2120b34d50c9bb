/*
 * Sends favorite searches and trend requests to SearchFacade, and SearchCallback handles the
 * replies, dropping any reply for an outdated query. Non-empty results go to loadSuggestions. It
 * reads the favorites list on an IO thread and passes that list with the results to
 * SearchResultUpdater. Back on the main thread it picks the view's list by item type. The trend
 * reply is cached so that an empty query can replay it, and viewDetach drops the view and clears
 * pending subscriptions.
 */
package com.lanravia.medal.universe.favorite.search

import api.SearchFacade
import api.SearchListener
import api.SearchResult
import com.fenvidor.smx.misc.platform.App
import app.model3.MatchItem as SMMatch
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.medal.universe.search.SearchRequest as Searchable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.search.item.HeaderSearchItem
import app.search.SearchResultUpdater
import app.channels2.SubscribableItem

class FavoriteSearchPresenter(private var view: FavoriteSearchView2?) {

    /**
     * Holds the last trend reply with its header item, and stays null until a trend request has
     * answered.
     */
    private var trendResult: SearchResult<Searchable>? = null
    /**
     * Holds the query the view is waiting for; replies with a different query are ignored, such as
     * a late reply for "ab" after "abc" was sent.
     */
    var sentQuery: String = ""
    private val disposables = CompositeDisposable()

    fun search(input: String, searchType: SearchType) {
        this.view?.showLoading()

        if (input == "") {
            this.view?.hideEmptyView()
            this.sentQuery = ""
            // An empty input sends no request and replays the cached trend result instead.
            trendResult?.let { loadSuggestions(it.data() as ArrayList<Searchable>, it.nextPageUrl()) }
        } else {
            view?.showLoading()
            sentQuery = input
            clearView()
            SearchFacade.INSTANCE.search(searchType, input, SearchCallback(false))
        }
    }

    fun getTrend(searchType: SearchType) {
        this.view?.showLoading()
        SearchFacade.INSTANCE.getTrendItems(searchType, SearchCallback(true))
    }

    private fun loadSuggestions(results: ArrayList<Searchable>, element: String?) {
        val nextPageUrl = element ?: ""
        disposables.add(
                App.environment().favoriteService().favoriteIO()
                        .list()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<List<SubscribableItem?>?> {
                            override fun accept(list: List<SubscribableItem?>?) {
                                val n = list?.let {
                                    it
                                            .takeIf {
                                                it.isNotEmpty()
                                            }
                                }?.let {
                                    SearchResultUpdater.updateSearchSuggestionResultStatusFromDb(it.filterNotNull(), results) as ArrayList<Searchable>
                                }
                                // The run block returns Unit, which is never null, so the empty
                                // view is shown only when results is empty.
                                val fRes = results.takeIf { !it.isNullOrEmpty() }?.let {
                                    SearchResult(it, nextPageUrl)
                                }?.run {
                                    dispatchResult(this)
                                } ?: run {
                                    view?.showEmptyView()
                                }

                                // Clearing after each delivery disposes every subscription held,
                                // so the composite does not grow with each search.
                                disposables.clear()
                            }

                        })
        )
    }

    // The type of the last item decides which list the view shows.
    private fun dispatchResult(result: SearchResult<Searchable>) {
        view?.hideEmptyView()
        if (result.data()?.size == 0) return
        // The last item picks the list, so for [header, team, team] the view gets teamList. The
        // size check above keeps the index from being -1.
        when (result.data()?.get(result.data()?.size?.minus(1) ?: 0)?.searchType()) {
            SearchType.MATCH -> view?.matchList(result as SearchResult<SMMatch>)
            SearchType.TEAM -> view?.teamList(result)
            SearchType.PLAYER -> view?.playerList(result)
            SearchType.LEAGUE -> view?.leagueList(result)
            else -> {}
        }
    }

    private fun clearView() {
        this.view?.clearData()
    }

    private fun hasResults(list: List<Any>?): Boolean {
        return if (list == null) false else !list.isEmpty()
    }

    fun viewDetach() {
        view = null
        // Calling clear rather than dispose keeps the composite usable after viewAttach sets a new
        // view.
        disposables.clear()
    }

    fun viewAttach(view: FavoriteSearchView2?) {
        this.view = view
    }

    /**
     * isTrend marks trend replies, and because the class is inner, the callback reads and writes
     * the presenter's view, sentQuery and trendResult.
     */
    inner class SearchCallback(var isTrend: Boolean) : SearchListener<SearchResult<Searchable>> {

        override fun onResponse(query: String, searchResult: SearchResult<Searchable>) {
            view?.stopLoading()
            if (isTrend) {
                // The header is inserted before caching, so a replayed trend list starts with it
                // too.
                searchResult.data()?.add(0, HeaderSearchItem(""))
                trendResult = searchResult
            }
            // Trend replies are cached before this check, so they can still be replayed even when
            // discarded here.
            if (sentQuery != query) return
            if (hasResults(searchResult.data()))
                loadSuggestions(searchResult.data() as ArrayList<Searchable>, searchResult.nextPageUrl())
            else {
                clearView()
                view?.showEmptyView()
            }

        }

        override fun onFailure(query: String, e: Exception) {
            view?.stopLoading()
            view?.showEmptyView()
        }

    }
}
