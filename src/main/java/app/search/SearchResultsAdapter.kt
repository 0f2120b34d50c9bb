/*
 * Shows paged search results in a RecyclerView, with one row layout per search type and a progress
 * row for the footer. Before a new page is appended, addNewData loads the stored favorites on the
 * IO scheduler and stamps their status onto the page. It then appends the page on the main thread.
 * updateFavoriteStatus stamps the current rows again and passes them to updateData, which diffs
 * them against the shown list through SearchDiffCallback and dispatches only the changes. Taps on
 * any row go to the inner listener, which opens the detail screen matching the item's model class.
 */
package app.search

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.channels2.SubscribableItem
import app.favorite.search.LeagueViewHolder
import app.favorite.search.NewsViewHolder
import app.favorite.search.PlayerFavoriteViewHolder
import app.favorite.search.SearchMatchViewHolder
import app.favorite.search.TeamViewHolder
import app.group.FooterItem
import app.group.PagingAdapter
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.AppNavigation
import com.lanravia.medal.R
import app.model3.League as SMLeague
import app.model3.MatchItem as SMMatch
import app.model3.NewsItem as SMNews
import app.articlebinder.NewsConverter
import app.model3.PlayerItem as SMPlayer
import app.model3.TeamItem as SMTeam
import com.lanravia.medal.universe.search.SearchKind
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.medal.universe.search.SearchRequest as Searchable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SearchResultsAdapter(items: ArrayList<Searchable>) : PagingAdapter<Searchable>(items) {

    /**
     * Holds the pending favorites lookup for a page load; it is cleared once that page has been
     * appended.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var controller: LifecycleController


    /**
     * View type 0 is the footer progress row from getItemViewType. Every type id not listed here,
     * players included, gets PlayerFavoriteViewHolder, and each holder receives its own listener
     * instance.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ProgressViewHolder(viewGroup)
        } else if (viewType == SearchType.LEAGUE.id) {
            LeagueViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.m_favorite_search_item, viewGroup, false), SearchItemListener() as SearchActionListener)
        } else if (viewType == SearchType.TEAM.id) {
            TeamViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.m_favorite_search_item, viewGroup, false), SearchItemListener() as SearchActionListener)
        } else if (viewType == SearchType.MATCH.id) {
            SearchMatchViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.m_favorite_search_match_item, viewGroup, false), SearchItemListener() as SearchActionListener)
        } else if (viewType == SearchType.NEWS.id) {
            NewsViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.m_rich_news_related_news, viewGroup, false), SearchItemListener() as SearchActionListener)
        } else {
            PlayerFavoriteViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.m_favorite_search_item, viewGroup, false), SearchItemListener() as SearchActionListener)
        }
    }


    override fun getItemViewType(i: Int): Int {
        // Footer rows map to 0; every other row uses its search type id, which onCreateViewHolder
        // matches against.
        return if (data[i] is FooterItem) 0 else data[i].searchType().id
    }

    // Syncs the favorite state from the local store before appending the page
    override fun addNewData(newData: List<Searchable>?) {
        // A null page is ignored, so nothing is appended and no lookup starts.
        if (newData != null) {
            disposables.add(App.environment().favoriteService().favoriteIO().list().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<List<SubscribableItem>> {
                override fun accept(favoriteList: List<SubscribableItem>?) {
                    if (favoriteList != null) {
                        // The returned list is not used here; the page appended on the next line
                        // is newData itself.
                        SearchResultUpdater.updateSearchSuggestionResultStatusFromDb(favoriteList, newData)
                    }
                    // If the favorites list arrived null, the page is still appended, just without
                    // stamped status.
                    addAllItems(newData)
                    // clear() disposes every subscription in the composite, so another page lookup
                    // still pending at this moment is cancelled too.
                    disposables.clear()
                }
            }))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Marks the final row, e.g. with 5 rows, i = 4 gives isLast true, letting holders style
        // the last entry differently.
        val isLast = data!!.size == i + 1

        if (viewHolder is LeagueViewHolder) {
            val leagueViewHolder = viewHolder

            // The holder's adapterPosition is passed rather than i; both agree while the binding
            // is not racing an update.
            leagueViewHolder.bind(data[i] as SMLeague, isLast, SearchKind.NAVIGATE, leagueViewHolder.adapterPosition)
        } else if (viewHolder is TeamViewHolder) {
            val teamViewHolder = viewHolder
            teamViewHolder.bind(data[i] as SMTeam, isLast, SearchKind.NAVIGATE, teamViewHolder.adapterPosition)
        } else if (viewHolder is PlayerFavoriteViewHolder) {
            val playerViewHolder = viewHolder
            playerViewHolder.bind(data[i] as SMPlayer, isLast, SearchKind.NAVIGATE, playerViewHolder.adapterPosition)
        } else if (viewHolder is NewsViewHolder) {
            val newsViewHolder = viewHolder
            // News rows take no last-row flag.
            newsViewHolder.bind(data[i] as SMNews, SearchKind.NAVIGATE)
        } else if (viewHolder is SearchMatchViewHolder) {
            val matchViewHolder = viewHolder
            matchViewHolder.bind(data[i] as SMMatch, isLast, SearchKind.NAVIGATE)
        }
    }

    private fun addAllItems(mutableList: List<Searchable>?) {
        // Calls the superclass append directly, skipping the favorites-sync override above so the
        // page is not looked up twice.
        super.addNewData(mutableList)
    }

    override fun getItemCount(): Int {
        return if (data != null) data.size else 0
    }

    /**
     * The diff must be computed before data is cleared, because the callback reads the same data
     * list as its old list; clearing first would make old and new identical.
     */
    fun updateData(newItems: ArrayList<Searchable>) { val diffCallBack = SearchDiffCallback(data, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallBack)

        data.clear()
        data.addAll(newItems)
        // Dispatch happens after the data swap so the notified positions match what
        // onBindViewHolder will read.
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateFavoriteStatus(it: List<SubscribableItem>?) {
        if (it != null) {
            // filterIsInstance builds a new list, so the stamping works on a copy and the result
            // replaces the shown rows through updateData.
            val updatedSearchList = SearchResultUpdater.updateSearchSuggestionResultStatusFromDb(it, data.filterIsInstance<Searchable>() as MutableList<Searchable>)
            updateData(updatedSearchList as ArrayList<Searchable>)
        }
    }

    companion object

    /**
     * Dispatches on the item's concrete model class; a news item is converted to the rich news
     * model before navigating, and an item of no listed class is ignored.
     */
    inner class SearchItemListener : SearchActionListener {

        override fun onNavigate(target: Searchable) {
            if (target is SMTeam) {
                AppNavigation.TeamDetailNavigation.teamDetailNavigator(target.team())
            } else if (target is SMPlayer) {
                AppNavigation.PlayerDetailNavigation.playerDetailNavigator(target.playerBasic())
            } else if (target is SMMatch) {
                AppNavigation.MatchDetailNavigation.matchDetailNavigator(target)
            } else if (target is SMNews) {
                AppNavigation.RichNewsNavigation.richNewsNavigator(target.target(), NewsConverter.richNewsConvertToSMNews(target))
            } else if (target is SMLeague) {
                AppNavigation.LeagueDetailNavigation.leagueDetailNavigator(target)
            }
        }

        /**
         * Query and refresh events from the rows have no effect in this adapter.
         */
        override fun onQuery(query: ArrayList<String>, category: String) {

        }

        override fun onRefresh(indexOf: Int, newItem: Searchable) {

        }
    }
}
