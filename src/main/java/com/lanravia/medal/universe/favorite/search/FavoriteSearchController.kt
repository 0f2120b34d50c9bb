/*
 * Conductor controller for a favorites search screen that serves one kind of item, picked by
 * itemClassType, which must be set before the controller attaches. The layout is inflated in
 * onCreateView, and its views are bound in the lifecycle listener's postCreateView callback. On
 * every attach the presenter is asked for trend items. Queries from the search view reach the
 * presenter through SearchListener, and results come back through the FavoriteSearchView2 methods
 * overridden here, each of which swaps in a new adapter. Back presses are always consumed.
 */
package com.lanravia.medal.universe.favorite.search

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import adapter.FavoriteSearchAdapter
import adapter.FavoriteSearchAdapter2
import api.SearchResult
import app.model3.MatchItem

import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.medalviews.loading.SMLoading
import com.lanravia.medal.universe.search.SearchRequest
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.nargeel.toolbar.view.StatusBarView

open class FavoriteSearchController : com.bluelinelabs.conductor.archlifecycle.LifecycleController(), FavoriteSearchView2 {

    /**
     * Like the other lateinit views, this is assigned in initializeView, so calling a list or
     * loading method before postCreateView throws.
     */
    protected lateinit var favoriteSearchView: FavoriteSearchView
    private lateinit var vProgress: SMLoading
    lateinit var recyclerView: RecyclerView
    private var searchImageView: ImageView? = null
    /**
     * This is mapped to a SearchType with getTypeWithClassName at every use: on attach, on submit
     * and on each query.
     */
    lateinit var itemClassType: Class<*>
    /**
     * Only the player list gets this listener; the league and team adapters are built with null.
     */
    var onClick: SearchItemClickListener? = null

    /**
     * The presenter is created lazily on first use, normally in onAttach, with this controller
     * passed to it. The same instance is kept across detach and attach cycles.
     */
    val presenter by lazy { FavoriteSearchPresenter(this) }
    /**
     * This is set by the first back press and never reset here.
     */
    var backed: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Re-register so the listener is attached exactly once per view creation
        removeLifecycleListener(lifecycleListener)
        addLifecycleListener(lifecycleListener)
        return inflater.inflate(R.layout.m_favorite_search_controller, container, false)
    }

    inner class ViewLifecycleListener : com.bluelinelabs.conductor.Controller.LifecycleListener() {
        override fun postCreateView(controller: com.bluelinelabs.conductor.Controller, view: View) {
            super.postCreateView(controller, view)
            initializeView(view)
        }
    }

    /**
     * Although it is declared after onCreateView, this property is initialized when the controller
     * is constructed, so it already exists when onCreateView registers it.
     */
    protected val lifecycleListener = ViewLifecycleListener()

    open fun initializeView(view: View) {
        favoriteSearchView = view.findViewById(R.id.v_favorite_search)
        recyclerView = favoriteSearchView.recyclerView
        // The cast throws if the search view's progress view is not an SMLoading.
        vProgress = favoriteSearchView.progressView as SMLoading
        searchImageView = favoriteSearchView.searchImageView
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        favoriteSearchView.bind(SearchListener())
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById<StatusBarView>(R.id.statusBar)?.visibility = View.VISIBLE
        }
    }

    override fun leagueList(list: SearchResult<SearchRequest>) {
        stopLoading()
        // The list's data is cast to ArrayList<Any>, so the presenter must supply an ArrayList
        // here and in the other list callbacks.
        var adapter: FavoriteSearchAdapter2 = FavoriteSearchAdapter2(list.data() as ArrayList<Any>, null)
        recyclerView.adapter = adapter

    }

    override fun teamList(list: SearchResult<SearchRequest>) {
        stopLoading()
        var adapter: FavoriteSearchAdapter2 = FavoriteSearchAdapter2(list.data() as ArrayList<Any>, null)
        recyclerView.adapter = adapter

    }

    override fun playerList(list: SearchResult<SearchRequest>) {
        stopLoading()
        var adapter: FavoriteSearchAdapter2 = FavoriteSearchAdapter2(list.data() as ArrayList<Any>, onClick)
        recyclerView.adapter = adapter

    }

    override fun matchList(list: SearchResult<MatchItem>) {
        stopLoading()
        recyclerView.visibility = View.VISIBLE
        var adapter: FavoriteSearchAdapter = FavoriteSearchAdapter(list.data() as ArrayList<Any>)
        recyclerView.adapter = adapter
    }

    /**
     * The recycler is left as it is while loading. stopLoading makes it visible again, even after
     * clearData has hidden it.
     */
    override fun showLoading() {
        searchImageView?.visibility = View.GONE
        vProgress.visibility = View.VISIBLE
    }

    override fun stopLoading() {
        recyclerView.visibility = View.VISIBLE
        searchImageView?.visibility = View.VISIBLE
        vProgress.visibility = View.GONE
    }

    /**
     * Only the four listed types are reported to analytics; any other type is ignored.
     */
    private fun trackSearch(type: SearchType, query: String) {
        when (type) {
            SearchType.LEAGUE -> App.environment().analytics().search().searchInFavoritePageLeagueTab(query)
            SearchType.TEAM -> App.environment().analytics().search().searchInFavoritePageTeamTab(query)
            SearchType.MATCH -> App.environment().analytics().search().searchInFavoritePageMatchTab(query)
            SearchType.PLAYER -> App.environment().analytics().search().searchInFavoritePagePlayerTab(query)
            else -> {}
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.viewAttach(this)
        // A trend request is issued on every attach, so returning to this screen fetches the trend
        // list again.
        presenter.getTrend(searchType = SearchType.getTypeWithClassName(itemClassType))
    }

    override fun showEmptyView() {
        favoriteSearchView.showEmptyView()
    }

    override fun hideEmptyView() {
        favoriteSearchView.hideEmptyView()
    }

    override fun clearData() {
        recyclerView.visibility = View.GONE
    }

    // Every back press is consumed; only the first one starts the close animation
    override fun handleBack(): Boolean{
        if (backed){
            return true
        }
        backed = true
        favoriteSearchView.closeAnimation()
        return true
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // The presenter is detached whenever the view leaves the screen and is attached again in
        // onAttach.
        presenter.viewDetach()
    }

    inner class SearchListener : FavoriteSearchView.SearchCallback {
        /**
         * Submitting searches without logging to analytics, while each onQuery logs the query
         * before it searches.
         */
        override fun onSubmit(txtSearch: String) {
            val classType = SearchType.getTypeWithClassName(itemClassType)
            presenter.search(txtSearch, classType)
        }

        override fun onQuery(txtSearch: String) {
            val classType = SearchType.getTypeWithClassName(itemClassType)
            trackSearch(classType, txtSearch)
            presenter.search(txtSearch, classType)
        }
    }
}
