/*
 * Shows one list that mixes four kinds of rows: team headers (TeamItem), players to pick
 * (PlayerItem), section titles (plain String) and stat comparison lines (CompareStatItem).
 * getItemViewType maps each element's runtime class to a type constant. onCreateViewHolder
 * inflates the layout and holder for that constant. onBindViewHolder then picks the branch by
 * holder class and casts the element. Only player rows receive the navigator, which may be null.
 */
package matchstats.compare

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanravia.medal.R
import com.lanravia.medal.universe.matchdetail.matchplayerstat.view.CompareStatsNavigator

import app.matchdetail.stats.CompareStatHolder
import app.matchdetail.stats.PlayerStatHolder
import app.matchdetail.stats.StatHeaderHolder
import app.matchdetail.stats.TeamHolder

import app.model3.PlayerItem
import app.model3.TeamItem

import compare.stats.CompareStatItem

class CompareStatsAdapter(
        items: List<Any?>,
        private val navigator: CompareStatsNavigator?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A copy the screen appends compare rows to and the animator clears. */
    val items: MutableList<Any?> = items.toMutableList()

    companion object {
        private const val TYPE_TEAM = 1
        private const val TYPE_PLAYER = 2
        private const val TYPE_HEADER = 3
        private const val TYPE_STATS = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TEAM -> TeamHolder(inflater.inflate(R.layout.m_match_detail_player_stat_select_player_team_header, parent, false))
            TYPE_PLAYER -> PlayerStatHolder(inflater.inflate(R.layout.m_match_detail_player_stat_select_player_to_compare, parent, false))
            TYPE_HEADER -> StatHeaderHolder(inflater.inflate(R.layout.m_match_detail_player_stat_comparison_header, parent, false))
            TYPE_STATS -> CompareStatHolder(inflater.inflate(R.layout.m_match_detail_player_stat_comparison_item, parent, false))
            else -> throw IllegalArgumentException("invalid view type in match player stat compare adapter!")
        }
    }

    /**
     * For example, a String at position 0 yields TYPE_HEADER, so that row gets a StatHeaderHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position];
        return when (item) {
            is TeamItem -> TYPE_TEAM
            is PlayerItem -> TYPE_PLAYER
            is String -> TYPE_HEADER
            is CompareStatItem -> TYPE_STATS
            else -> -1
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on the element at this position still having the type that chose the
        // holder. Changing items without notifying the adapter can break this and throw
        // ClassCastException.
        when (holder) {
            is TeamHolder -> holder.bindData(items[position] as TeamItem)
            is PlayerStatHolder -> holder.bind(items[position] as PlayerItem, navigator)
            is StatHeaderHolder -> holder.bindData(items[position] as String)
            is CompareStatHolder -> holder.bindData(items[position] as CompareStatItem)
        }
    }
}
