/*
 * Runs searches for the quick-setup screen and keeps a local list of favourite teams and players
 * that the user toggles. search() shows loading and hands a SearchResultCallback to SearchFacade.
 * The callback sends responses to handleSearchResult and turns failures into the empty state. When
 * favourites are set, they are converted and passed with the results to SearchResultUpdater before
 * the results are shown. Favourites are matched by team id or player id, not by object identity.
 */
package app.quicksetup.search

import app.mvp.BasePresenter
import app.quicksetup.adapters.SearchModelAdapter
import app.search.SearchResultUpdater
import api.SearchFacade
import api.SearchListener
import api.SearchResult
import com.lanravia.medal.universe.search.SearchRequest as Searchable
import com.lanravia.medal.universe.search.SearchType
import app.model3.PlayerItem
import app.model3.TeamItem
import app.quicksetup.search.SearchView2 as QuickSetupSearchView

class QuickSetupSearchPresenter : BasePresenter() {

    private var favoriteItems: ArrayList<Searchable>? = null

    fun search(searchQuery: String, type: SearchType) {
        (view as QuickSetupSearchView).startLoading()
        // The callback is built with isTrend false; the shown code never reads that flag.
        SearchFacade.INSTANCE.search(type, searchQuery, SearchResultCallback(false))
    }

    private fun handleSearchResult(query: String, searchResult: SearchResult<Searchable>) {
        (view as QuickSetupSearchView).stopLoading()
        val searchSuggestionItems = searchResult.data()
        // Null data and an empty list both end in the empty state for the query.
        if (searchSuggestionItems == null || searchSuggestionItems.size < 1) {
            (view as QuickSetupSearchView).showEmptyItem(query)
        } else {
            var sId: ArrayList<Searchable>
            // Without favourites, the raw results are shown unchanged.
            sId = if (favoriteItems != null) {
                val favorableItems = SearchModelAdapter.convertSearchableToFavorable(favoriteItems!!)
                // Both casts require the runtime lists to be ArrayList instances.
                SearchResultUpdater.updateSearchSuggestionResultStatusFromDb(favorableItems, searchSuggestionItems as ArrayList<Searchable>) as ArrayList<Searchable>
            } else searchSuggestionItems as ArrayList<Searchable>

            (view as QuickSetupSearchView).showResult(query, sId)
        }
    }

    fun setFavoriteItems(favoriteItems: ArrayList<Searchable>) {
        this.favoriteItems = favoriteItems
    }

     /**
      * Works as a toggle: a team or player with a matching id is removed, and anything else is
      * appended.
      */
     fun updateFavoriteItems(item: Searchable) {
        if (favoriteItems == null || favoriteItems!!.size == 0) {
             // A null or empty list is replaced by a new one, so a list passed earlier to
             // setFavoriteItems stops being shared from here on.
             favoriteItems = arrayListOf()
            favoriteItems!!.add(item)

        } else {
            if (containsFavorite(item)) {
                removeFavorite(item)
            } else {
                favoriteItems!!.add(item)
            }
        }
    }

     /**
      * Only TeamItem and PlayerItem are handled, and any other type leaves the list unchanged.
      * index keeps the last match, so with duplicate ids only the last entry is removed.
      */
     private fun removeFavorite(item: Searchable) {
        if (item is TeamItem) {
            var index = -1
            favoriteItems!!.forEachIndexed { i, searchable ->
                if (searchable is TeamItem && searchable.team().id() == item.team().id()) {
                    index = i
                }
            }
            if (index != -1) {
                favoriteItems!!.removeAt(index)
            }
        } else if (item is PlayerItem) {
            var index = -1
            favoriteItems!!.forEachIndexed { i, searchable ->
                if (searchable is PlayerItem && searchable.playerBasic().id() == item.playerBasic().id()) {
                    index = i
                }
            }
            if (index != -1) {
                favoriteItems!!.removeAt(index)
            }
        }
    }

    /**
     * Items of any other type are never reported as contained, so updateFavoriteItems appends them
     * on every call.
     */
    private fun containsFavorite(item: Searchable): Boolean {
        var o = false
        if (item is TeamItem) {
            o = favoriteItems!!.any { it is TeamItem && it.team().id() == item.team().id() }
        } else if (item is PlayerItem) {
            o = favoriteItems!!.any { it is PlayerItem && it.playerBasic().id() == item.playerBasic().id() }
        }
        return o
    }

    inner class SearchResultCallback(var isTrend: Boolean) : SearchListener<SearchResult<Searchable>> {
        override fun onResponse(query: String, response: SearchResult<Searchable>) {
            handleSearchResult(query, response)
        }

        /**
         * Stops loading and shows the empty state, the same as an empty result.
         */
        override fun onFailure(query: String, e: Exception) {
            (view as QuickSetupSearchView).stopLoading()
            (view as QuickSetupSearchView).showEmptyItem(query)
        }
    }
}
