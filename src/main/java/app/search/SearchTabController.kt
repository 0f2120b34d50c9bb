/*
 * Shows one tab of search results in a RecyclerView and keeps each row's favorite mark in step
 * with the stored favorites. The controller is given a SearchResult either directly or from a
 * Bundle. When attached, it binds the rows to an adapter and listens to favorites for the channel
 * type taken from the first row. The first bind also creates a Paginator, which appends later
 * pages to the held result. onCreateView must run before the first attach, because binding hands
 * the lateinit recyclerView to the Paginator. Detaching drops the favorites subscription.
 */
package app.search

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.SearchResult
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.universe.search.SearchRequest
import com.lanravia.medal.universe.search.SearchType
import app.channels2.SubscribableItem
import java.lang.reflect.Type
import app.model3.League
import app.model3.MatchItem
import app.model3.NewsItem
import app.model3.PlayerItem
import app.model3.TeamItem
import app.group.Paginator
import app.push3.PushChannel
import com.google.gson.reflect.TypeToken

class SearchTabController<T : SearchRequest> : LifecycleController {
    private lateinit var recyclerView: RecyclerView
    private var searchTabListAdapter: SearchResultsAdapter? = null
    private lateinit var root: View
    /**
     * This is cleared on detach and before each new subscription, so only one favorites stream is
     * live at a time.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * This stays null when the controller is built from a Bundle, and then attaching does nothing.
     */
    private var data: SearchResult<T>? = null

    /**
     * Subclassing TypeToken keeps the generic argument, so .type gives the parameterized
     * SearchResult of that row type rather than a raw type.
     */
    internal class PlayerTypeToken : TypeToken<SearchResult<PlayerItem>>()

    internal class LeagueTypeToken : TypeToken<SearchResult<League>>()

    internal class TeamTypeToken : TypeToken<SearchResult<TeamItem>>()

    internal class NewsTypeToken : TypeToken<SearchResult<NewsItem>>()

    internal class MatchTypeToken : TypeToken<SearchResult<MatchItem>>()

    constructor(args: Bundle) : super(args) {
        /**
         * RETAIN_DETACH keeps the inflated view across detach, so the adapter and recycler survive
         * a detach and reattach.
         */
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    constructor(data: SearchResult<T>) {
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        this.data = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        root =
            inflater.inflate(com.lanravia.medal.R.layout.m_search_tab_controller, container, false)
        // The recycler must be set here, before onAttach, because bindData passes it to the
        // Paginator.
        initRecyclerView(root)
        return root
    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById(com.lanravia.medal.R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    private fun subscribeFavoriteStatus(data: SearchResult<T>?) {
        if (data == null || data!!.data() == null) {
            return
        }
        // The rows are bound straight away, so they show before the favorites query returns.
        bindData(data)
        // Clears any subscription left from an earlier attach before a new one is added.
        disposables.clear()
        val favoriteIO = App.environment().favoriteService().favoriteIO()
        disposables.add(
            favoriteIO.listBySubscribeType(resolveSubscribeType(data!!.data() as ArrayList<SearchRequest>))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<List<SubscribableItem>> { items ->
                    if (searchTabListAdapter != null) {
                        // With an adapter in place, the favorites are handed to it so it can
                        // re-mark its own rows.
                        searchTabListAdapter!!.updateFavoriteStatus(items)
                    } else {
                        // Without an adapter, the held rows are rewritten in place, then rebound
                        // in a new SearchResult that wraps the same list and next-page URL.
                        updateSearchSuggestionResultStatusFromDb(
                            items,
                            data!!.data() as MutableList<SearchRequest>
                        )
                        bindData(SearchResult<T>(data!!.data(), data!!.nextPageUrl()))
                    }
                })
        )
    }

    private fun bindData(response: SearchResult<T>?) {
        if (searchTabListAdapter != null) {
            // A later bind only swaps the list. The Paginator is created just once, together with
            // the adapter.
            searchTabListAdapter!!.updateData(response!!.data() as ArrayList<SearchRequest>)
        } else {
            searchTabListAdapter = SearchResultsAdapter(response!!.data() as ArrayList<SearchRequest>)
            if (parentController != null) {
                searchTabListAdapter?.controller = parentController as LifecycleController
            }
            // An empty result still gets an adapter, but no Paginator is created.
            if (response!!.data()!!.size <= 0) {
                return
            }
            // The first row decides how pages are parsed. For example, a TEAM row gives the
            // TeamTypeToken type, and an unlisted search type gives null, so no paging is set up.
            val type = resolveItemType(response!!.data()!![0])
            if (type != null) {
                val nationPaginator = Paginator<T>(
                    searchTabListAdapter!!,
                    recyclerView,
                    response!!.nextPageUrl(),
                    type,
                    object : Paginator.OnNewDataListener<T> {
                        override fun onNewData(newData: List<T>?, nextUrl: String?) {
                            // New pages and the next URL are stored on the held result, so a later
                            // attach binds and re-marks those rows as well.
                            this@SearchTabController.data?.data()?.addAll(newData as List<T>)
                            this@SearchTabController.data?.nextPageUrl(nextUrl)
                        }
                    })
                nationPaginator.handle()
            }
        }
    }

    /**
     * Unlike resolveSubscribeType, NEWS has its own token here, and anything unlisted returns null
     * instead of a fallback.
     */
    private fun resolveItemType(searchRequest: SearchRequest): Type? {
        val searchType = searchRequest.searchType()
        if (searchType != null) {
            when (searchType) {
                SearchType.LEAGUE -> return LeagueTypeToken().type
                SearchType.TEAM -> return TeamTypeToken().type
                SearchType.PLAYER -> return PlayerTypeToken().type
                SearchType.MATCH -> return MatchTypeToken().type
                SearchType.NEWS -> return NewsTypeToken().type
                else -> {
                }
            }
        }
        return null
    }

    private fun resolveSubscribeType(result: ArrayList<SearchRequest>): String {
        // The first row decides the type. An empty list, NEWS and any other type fall back to
        // the player channel.
        val searchType = result.firstOrNull()?.searchType()
        if (searchType != null) {
            when (searchType) {
                // The value of the PushChannel is the string that listBySubscribeType uses to
                // choose which favorites to stream.
                SearchType.LEAGUE -> return PushChannel.LEAGUE.value
                SearchType.TEAM -> return PushChannel.TEAM.value
                SearchType.MATCH -> return PushChannel.MATCH.value
                else -> {
                }
            }
        }
        return PushChannel.PLAYER.value
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Each attach binds again and opens a new favorites subscription.
        subscribeFavoriteStatus(data)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Favorite updates stop while the controller is detached and resume on the next attach.
        disposables.clear()
    }
}
