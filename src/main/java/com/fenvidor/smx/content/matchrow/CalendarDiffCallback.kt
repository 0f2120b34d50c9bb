/*
 * Tells DiffUtil how two snapshots of calendar rows relate, so an adapter can animate only the
 * rows that moved or changed. Both checks reject pairs of different row type before casting.
 * League headers are matched by title and league id. Match rows are matched by basic match id for
 * identity, and by their live, forecast, subscription and priority fields for content. Rows of any
 * other type count as the same item with unchanged content whenever their types agree.
 */
package com.fenvidor.smx.content.matchrow

import com.fenvidor.smx.content.matchrow.LeagueHeaderItem as CalendarLeagueHeaderItem
import android.support.v7.util.DiffUtil

class CalendarDiffCallback(
    private val oldList: List<MatchRowItem>,
    private val newList: List<MatchRowItem>
): DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPos : Int, newPos : Int) : Boolean{
        val old = oldList[oldPos]
        val new = newList[newPos]
        
        if(old.itemType() != new.itemType()) return false
        
        return when(old.itemType()) {
            MatchRowType.HEADER_LEAGUE -> {
                isSameHeader(old as CalendarLeagueHeaderItem, new as CalendarLeagueHeaderItem)
            }
            MatchRowType.MATCH_A -> {
                isSameMatch(old as CalendarMatchItem, new as CalendarMatchItem)
            }
            else -> {
                true
            }
        }
    }

    private fun isSameHeader(old: CalendarLeagueHeaderItem, new: CalendarLeagueHeaderItem): Boolean {
        if(old.title != new.title) return false
        // Headers built without a league, such as the favorites header, compare null with null
        // here and so match on title alone. League headers all share one title string, so the id
        // is what tells them apart.
        return old.league?.league()?.id() == new.league?.league()?.id()
    }

    private fun isSameMatch(old: CalendarMatchItem, new: CalendarMatchItem): Boolean {
        return old.match.smBasicMatch().id() == new.match.smBasicMatch().id()
    }

    override fun areContentsTheSame(oldPos : Int, newPos : Int) : Boolean{
        val old = oldList[oldPos]
        val new = newList[newPos]

        if(old.itemType() != new.itemType()) return false

        return when(old.itemType()) {
            MatchRowType.HEADER_LEAGUE -> {
                isSameHeader(old as CalendarLeagueHeaderItem, new as CalendarLeagueHeaderItem)
            }
            MatchRowType.MATCH_A -> {
                isMatchContentSame(old as CalendarMatchItem, new as CalendarMatchItem)
            }
            else -> {
                true
            }
        }
    }

    private fun isMatchContentSame(old: CalendarMatchItem, new: CalendarMatchItem): Boolean {
        // Any differing field makes DiffUtil rebind the row; a missing subscription on both sides
        // counts as equal.
        return old.match.subscription()?.isSelected == new.match.subscription()?.isSelected &&
            old.match.smBasicMatch() == new.match.smBasicMatch() &&
            old.match.liveCoverage() == new.match.liveCoverage() &&
            old.match.liveMatchProperties() == new.match.liveMatchProperties() &&
            old.match.liveTime() == new.match.liveTime() &&
            old.match.forecast() == new.match.forecast() &&
            old.priority == new.priority
    }

}
