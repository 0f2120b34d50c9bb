/*
 * Shows a mixed favorites search list of header, league, team and player entries in a
 * RecyclerView. getItemViewType picks a view type from each entry's class, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder hands it the entry with a last-row flag and the
 * favorite search kind. League, team and player holders each get their own ItemActionListener. Its
 * refresh callback writes a new value into the shared items list and rebinds that one row.
 */
package adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.favorite.search.HeaderViewHolder
import app.favorite.search.LeagueViewHolder
import app.favorite.search.PlayerFavoriteViewHolder
import app.favorite.search.TeamViewHolder
import app.model3.League
import app.model3.PlayerItem
import app.model3.TeamItem
import app.search.SearchActionListener
import app.search.item.HeaderSearchItem
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.universe.favorite.search.SearchItemClickListener
import com.lanravia.medal.universe.search.SearchKind
import com.lanravia.medal.universe.search.SearchRequest

/**
 * items is the caller's list and onRefresh changes it in place, so the caller sees every refresh.
 * onClickPlayerViewHolder is handed only to player holders.
 */
class FavoriteSearchAdapter2(private val items: ArrayList<Any>, var onClickPlayerViewHolder: SearchItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // The player holder is always built first and is kept for any other view type
        val root = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.m_favorite_search_item, viewGroup, false)
        val itemActionListener = ItemActionListener()
        holder = PlayerFavoriteViewHolder(root, itemActionListener)
        (holder as PlayerFavoriteViewHolder).setOnClick(onClickPlayerViewHolder)
        // For TYPE_PLAYER, or any type not listed, no branch matches and the player holder built
        // above is returned.
        when (viewType) {
            TYPE_HEADER -> {
                val header = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.m_favorite_search_result_header, viewGroup, false)
                holder = HeaderViewHolder(header)
            }
            // League and team rows inflate the same item layout as players, and no click listener
            // is set on their holders.
            TYPE_LEAGUE -> {
                val leagueRoot = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.m_favorite_search_item, viewGroup, false)
                val leagueItemActionListener = ItemActionListener()
                holder = LeagueViewHolder(leagueRoot, leagueItemActionListener)
            }
            TYPE_TEAM -> {
                val teamRoot = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.m_favorite_search_item, viewGroup, false)
                val teamItemActionListener = ItemActionListener()
                holder = TeamViewHolder(teamRoot, teamItemActionListener)
            }

        }
        return holder
    }

    /**
     * Checks go by class: anything that is not a header, League or TeamItem counts as a player, so
     * onBindViewHolder will cast it to PlayerItem.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].let {
            when (it) {
                is HeaderSearchItem -> TYPE_HEADER
                is League -> TYPE_LEAGUE
                is TeamItem -> TYPE_TEAM
                else -> TYPE_PLAYER
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // True only for the final row: with 5 items, position 4 gives 5 == 4 + 1.
        val lastIndex = items.size == position + 1
        if (viewHolder is LeagueViewHolder) {
            val leagueViewHolder: LeagueViewHolder = viewHolder
            leagueViewHolder.bind(items[position] as League, lastIndex, SearchKind.FAVORITE, position)
        } else if (viewHolder is TeamViewHolder) {
            val teamViewHolder: TeamViewHolder = viewHolder
            teamViewHolder.bind(items[position] as TeamItem, lastIndex, SearchKind.FAVORITE, position)
        } else if (viewHolder is PlayerFavoriteViewHolder) {
            val playerViewHolder: PlayerFavoriteViewHolder = viewHolder
            playerViewHolder.bind(items[position] as PlayerItem, lastIndex, SearchKind.FAVORITE, position)
        } else if (viewHolder is HeaderViewHolder) {
            val headerViewHolder: HeaderViewHolder = viewHolder
            // The header text is always the trending string resource; the HeaderSearchItem stored
            // at this position is not read.
            headerViewHolder.bind(HeaderSearchItem(App.get().getString(R.string.mdl_st_common_trending)))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemActionListener : SearchActionListener {
        /**
         * Replaces the entry in place and rebinds only that row, so position must still be within
         * items.
         */
        override fun onRefresh(position: Int, newItem: SearchRequest) {
            items[position] = newItem
            notifyItemChanged(position)
        }

        /**
         * Navigation and query callbacks do nothing in this adapter.
         */
        override fun onNavigate(target: SearchRequest) {}

        override fun onQuery(query: ArrayList<String>, category: String) {}
    }

    /**
     * View type ids only need to be distinct, because they are only compared in getItemViewType
     * and onCreateViewHolder.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_LEAGUE = 1
        private const val TYPE_TEAM = 3
        private const val TYPE_PLAYER = 4
    }
}
