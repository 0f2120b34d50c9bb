/*
 * Tells DiffUtil how an old and a new list of league table rows match up. Rows of different
 * ItemType never match. Team rows match by their nested team id, and two non-team rows of the same
 * type always match. Matched team rows count as unchanged only when the subscription selection and
 * full row equality both agree, so DiffUtil rebinds any row whose standing or favorite state
 * changed.
 */
package app.league.teams

import android.support.v7.util.DiffUtil
import app.league2.TeamStandings

class TeamDiffCallback(private val oldList: List<ListItem>, private val newList: List<ListItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldList[oldItemPosition].type() != newList[newItemPosition].type()) {
            false
        } else if (oldList[oldItemPosition].type() == ItemType.TEAM) {
            teamIdsEqual(oldList[oldItemPosition] as TeamStandings,
                    newList[newItemPosition] as TeamStandings)
        } else {
            true
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldList[oldItemPosition].type() != newList[newItemPosition].type()) {
            false
        } else if (oldList[oldItemPosition].type() == ItemType.TEAM) {
            teamSubscriptionsEqual(oldItem = (oldList[oldItemPosition] as TeamStandings),
                    newItem = (newList[newItemPosition] as TeamStandings))
        } else {
            true
        }
    }

    private fun teamIdsEqual(oldItem: TeamStandings, newItem: TeamStandings): Boolean {
        // Both ids can be null through the safe calls, so two rows that both lack a team id count
        // as the same item.
        val oldId = oldItem.team()?.team()?.id()
        val newId = newItem.team()?.team()?.id()

        return oldId == newId
    }

    private fun teamSubscriptionsEqual(oldItem: TeamStandings, newItem: TeamStandings): Boolean {
        val oldId = oldItem.team()?.team()?.id()
        val newId = newItem.team()?.team()?.id()

        if (oldId == newId) {
            // The subscription selection and the rest of the standing are compared, so any
            // standing change triggers a rebind.
            val oldSubscription = oldItem.team()?.team()?.subscription()?.isSelected()
            val newSubscription = newItem.team()?.team()?.subscription()?.isSelected()

            return oldSubscription == newSubscription && oldItem == newItem
        }
        return false
    }

}
