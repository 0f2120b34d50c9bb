/*
 * Renders a mixed list of search entries in a RecyclerView and picks a layout and a holder for
 * each entry from its SearchType id. getItemViewType supplies that id, onCreateViewHolder maps it
 * to a holder, and onBindViewHolder casts the entry to the matching model and binds it with its
 * position. Each holder except the header gets its own ItemListener, an inner class that shares
 * the adapter's items list. Through it a holder can replace its entry in place or open a generic
 * search page for a query.
 */
package app.search.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.favorite.search.HeaderViewHolder
import app.favorite.search.LeagueViewHolder
import app.favorite.search.MatchViewHolder
import app.favorite.search.NewsViewHolder
import app.favorite.search.PlayerFavoriteViewHolder
import app.favorite.search.RecentItemViewHolder
import app.favorite.search.TeamViewHolder
import app.model3.League
import app.model3.MatchItem
import app.model3.NewsItem
import app.model3.PlayerItem
import app.model3.TeamItem
import app.atom.Universe
import app.search.SearchActionListener
import app.search.item.HeaderSearchItem
import app.search.item.RecentSearchItem
import app.target.PageElement
import com.lanravia.medal.R
import com.lanravia.medal.universe.search.SearchKind
import com.lanravia.medal.universe.search.SearchRequest
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.medal.universe.search.genericsearch.GenericSearch

/**
 * The list is used as given, with no copy made, and onRefresh changes it in place.
 */
class SearchResultAdapter(val items: ArrayList<SearchRequest>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(viewGroup.context)
        // Here i is the view type from getItemViewType, not a position.
        when (i) {
            SearchType.HEADER.id -> {
                val view = inflater.inflate(R.layout.m_favorite_search_result_header, viewGroup, false)
                vh = HeaderViewHolder(view)
            }
            SearchType.RECENT_ITEM.id -> {
                val view = inflater.inflate(R.layout.m_search_recent_item, viewGroup, false)
                val listener = ItemListener()
                vh = RecentItemViewHolder(view, listener)
            }
            // League, team, match and the fallback branch all inflate the same item layout and
            // differ only in their holder class.
            SearchType.LEAGUE.id -> {
                val view = inflater.inflate(R.layout.m_favorite_search_item, viewGroup, false)
                val listener = ItemListener()
                vh = LeagueViewHolder(view, listener)
            }
            SearchType.TEAM.id -> {
                val view = inflater.inflate(R.layout.m_favorite_search_item, viewGroup, false)
                val listener = ItemListener()
                vh = TeamViewHolder(view, listener)
            }
            SearchType.MATCH.id -> {
                val view = inflater.inflate(R.layout.m_favorite_search_item, viewGroup, false)
                val listener = ItemListener()
                vh = MatchViewHolder(view, listener)
            }
            SearchType.NEWS.id -> {
                val view = inflater.inflate(R.layout.m_rich_news_related_news, viewGroup, false)
                val listener = ItemListener()
                vh = NewsViewHolder(view, listener)
            }
            else -> {
                val view = inflater.inflate(R.layout.m_favorite_search_item, viewGroup, false)
                val listener = ItemListener()
                vh = PlayerFavoriteViewHolder(view, listener)

            }

        }
        return vh
    }

    /**
     * Returns the entry's SearchType id, which onCreateViewHolder then receives as its i.
     */
    override fun getItemViewType(i: Int): Int {
        return items[i].searchType().id
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // True only for the final position; for example, with 5 items only i = 4 gives true. It is
        // passed to the holders whose bind takes it.
        val isLast = items.size == i + 1
        // Each cast relies on getItemViewType: a holder only receives items whose SearchType
        // selected it.
        if (viewHolder is HeaderViewHolder) {
            viewHolder.bind(items[i] as HeaderSearchItem)
        } else if (viewHolder is RecentItemViewHolder) {
            viewHolder.bind(items[i] as RecentSearchItem)
        } else if (viewHolder is LeagueViewHolder) {
            viewHolder.bind(items[i] as League, isLast, SearchKind.QUERY, i)
        } else if (viewHolder is TeamViewHolder) {
            viewHolder.bind(items[i] as TeamItem, isLast, SearchKind.QUERY, i)
        } else if (viewHolder is PlayerFavoriteViewHolder) {
            viewHolder.bind(items[i] as PlayerItem, isLast, SearchKind.QUERY, i)
        }else if (viewHolder is MatchViewHolder) {
            viewHolder.bind(items[i] as MatchItem, isLast, SearchKind.QUERY, i)
        } else if (viewHolder is NewsViewHolder) {
            // News holders take neither isLast nor the position.
            viewHolder.bind(items[i] as NewsItem, SearchKind.QUERY)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class ItemListener : SearchActionListener {

        override fun onRefresh(i: Int, newItem: SearchRequest) {
            // Replaces the entry at that position and redraws only that row; the index must still
            // be inside items, or set throws.
            items[i] = newItem
            notifyItemChanged(i)
        }

        override fun onQuery(query: ArrayList<String>, category: String) {
            // Builds a GenericSearch page from the query words and the category, then navigates to
            // it.
            val navigator = Universe.navigator(GenericSearch.builder()
                    .atom(Universe.atom("GenericSearch"))
                    .query(query)
                    .category(category)
                    .build() as PageElement)
            // The non-null assertion throws if Universe.navigator returns null.
            navigator!!.navigate()
        }

        override fun onNavigate(target: SearchRequest) {

        }
    }
}
