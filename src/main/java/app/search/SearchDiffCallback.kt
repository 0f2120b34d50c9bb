/*
 * Tells DiffUtil how an old list of search results relates to a new one, so the RecyclerView
 * redraws only rows that really changed. Both callbacks first need the old entry to be a search
 * request with the same search type as the new entry. Leagues, teams, matches and players are then
 * matched by the id of their wrapped model, and other types fall back to equality. The content
 * check adds the subscription's isSelected flag, so toggling a favorite rebinds a row instead of
 * treating it as a new item.
 */
package app.search

import android.support.v7.util.DiffUtil
import app.model3.League as SMLeague
import app.model3.MatchItem as SMMatch
import app.model3.PlayerItem as SMPlayer
import app.model3.TeamItem as SMTeam
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.medal.universe.search.SearchRequest as Searchable

/**
 * The old list is typed loosely because callers pass the adapter's live data list, while the new
 * list is always search requests; positions index the old list and the new list respectively.
 */
class SearchDiffCallback(private val oldList: List<Any?>, private val newList: List<Searchable>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An old entry that is not a search request, null included, never matches anything and
        // falls through to false.
        if (oldList[oldItemPosition] is Searchable) {
            val oldSearchTarget = oldList[oldItemPosition] as Searchable

            // The helpers below cast by search type, so an entry whose type is LEAGUE must really
            // be an SMLeague (and likewise for the others), or the cast throws ClassCastException.
            if (oldSearchTarget.searchType() == newList[newItemPosition].searchType()) {
                if (oldSearchTarget.searchType() == SearchType.LEAGUE) {
                    return isSameLeague(oldSearchTarget, newList[newItemPosition])
                } else if (oldSearchTarget.searchType() == SearchType.TEAM) {
                    return isSameTeam(oldSearchTarget, newList[newItemPosition])
                } else if (oldSearchTarget.searchType() == SearchType.MATCH) {
                    return isSameMatch(oldSearchTarget, newList[newItemPosition])
                } else if (oldSearchTarget.searchType() == SearchType.PLAYER) {
                    return isSamePlayer(oldSearchTarget, newList[newItemPosition])
                }
                // Other search types of the same kind count as the same item only when they are equal
                return oldSearchTarget == newList[newItemPosition]
            }
        }
        return false
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted, but the type check is
     * repeated so the casts in the helpers stay guarded.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList[oldItemPosition] is Searchable) {
            val oldSearchTarget = oldList[oldItemPosition] as Searchable

            if (oldSearchTarget.searchType() == newList[newItemPosition].searchType()) {
                if (oldSearchTarget.searchType() == SearchType.LEAGUE) {
                    return areLeagueContentsSame(oldSearchTarget, newList[newItemPosition])
                } else if (oldSearchTarget.searchType() == SearchType.TEAM) {
                    return areTeamContentsSame(oldSearchTarget, newList[newItemPosition])
                } else if (oldSearchTarget.searchType() == SearchType.MATCH) {
                    return areMatchContentsSame(oldSearchTarget, newList[newItemPosition])
                } else if (oldSearchTarget.searchType() == SearchType.PLAYER) {
                    return arePlayerContentsSame(oldSearchTarget, newList[newItemPosition])
                }
                // Other types of equal kind, such as two equal news entries, are reported
                // unchanged, so they are never rebound.
                return true
            }
        }

        return false
    }

    private fun isSameLeague(oldSearchTarget: Searchable?, searchRequest: Searchable?): Boolean {
        // Kotlin's == calls equals, so ids compare by value even when they are boxed objects.
        return (oldSearchTarget as SMLeague).league().id() == (searchRequest as SMLeague).league().id()
    }

    private fun areLeagueContentsSame(oldSearchTarget: Searchable?, searchRequest: Searchable?): Boolean {
        // A missing subscription yields null through the safe call, so two unsubscribed leagues
        // compare equal, while null against false counts as a change and triggers a rebind.
        return (oldSearchTarget as SMLeague).league().id() == (searchRequest as SMLeague).league().id() &&
                oldSearchTarget.league().subscription()?.isSelected == searchRequest.league().subscription()?.isSelected
    }

    private fun isSameMatch(oldSearchTarget: Searchable?, searchRequest: Searchable?): Boolean {
        return (oldSearchTarget as SMMatch).smBasicMatch().id() == (searchRequest as SMMatch).smBasicMatch().id()
    }

    private fun areMatchContentsSame(oldSearchTarget: Searchable?, searchRequest: Searchable?): Boolean {
        // Unlike the other types, the match reads its subscription from the item itself rather
        // than from the wrapped basic match.
        return (oldSearchTarget as SMMatch).smBasicMatch().id() == (searchRequest as SMMatch).smBasicMatch().id() &&
                oldSearchTarget.subscription()?.isSelected == searchRequest.subscription()?.isSelected
    }

    private fun isSamePlayer(oldSearchTarget: Searchable?, searchRequest: Searchable?): Boolean {
        return (oldSearchTarget as SMPlayer).playerBasic().id() == (searchRequest as SMPlayer).playerBasic().id()
    }

    private fun arePlayerContentsSame(oldSearchTarget: Searchable?, searchRequest: Searchable?): Boolean {
        // A player's content changes only when its favorite flag flips; other player fields are
        // not compared.
        return (oldSearchTarget as SMPlayer).playerBasic().id() == (searchRequest as SMPlayer).playerBasic().id() &&
                oldSearchTarget.playerBasic().subscription()?.isSelected == searchRequest.playerBasic().subscription()?.isSelected
    }

    private fun isSameTeam(oldSearchTarget: Searchable?, searchRequest: Searchable?): Boolean {
        return (oldSearchTarget as SMTeam).team().id() == (searchRequest as SMTeam).team().id()
    }

    private fun areTeamContentsSame(oldSearchTarget: Searchable?, searchRequest: Searchable?): Boolean {
        // Same id-plus-selection rule as leagues, read through the wrapped team.
        return (oldSearchTarget as SMTeam).team().id() == (searchRequest as SMTeam).team().id() &&
                oldSearchTarget.team().subscription()?.isSelected == searchRequest.team().subscription()?.isSelected
    }
}
