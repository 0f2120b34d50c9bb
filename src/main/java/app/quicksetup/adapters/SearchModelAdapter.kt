/*
 * Converts between the search models and the quick-setup list items that wrap them, and turns
 * chosen entries into subscription objects. The list methods copy their input with toList before
 * mapping it into a new ArrayList. Both converters share searchableIdOf and subscribeTypeOf to get
 * an id and a push channel type for each entry.
 */
package app.quicksetup.adapters

import app.channels2.SubscribableItem
import app.favorite.data.SubscriptionFactory
import app.push3.PushChannel
import app.quicksetup2.ListItem
import app.quicksetup2.PlayerItem
import app.quicksetup2.TeamItem
import app.model3.PlayerItem as SmPlayer
import app.model3.TeamItem as SmTeam
import com.lanravia.medal.universe.search.SearchRequest as Searchable

object SearchModelAdapter {

    fun adaptTeam(smTeams: SmTeam): TeamItem = TeamItem(smTeams)

    fun adaptPlayer(smPlayers: SmPlayer): PlayerItem = PlayerItem(smPlayers)

    fun adaptTeam(smTeams: List<SmTeam>): ArrayList<TeamItem> =
            smTeams.toList().mapTo(arrayListOf()) { TeamItem(it) }

    fun adaptPlayer(smPlayers: List<SmPlayer>): ArrayList<PlayerItem> =
            smPlayers.toList().mapTo(arrayListOf()) { PlayerItem(it) }

    fun adaptTeamSelectToSm(selectableModels: List<TeamItem>) =
            selectableModels.toList().mapTo(arrayListOf()) { it.smTeam }

    fun adaptPlayerSelectToSm(selectableModels: List<PlayerItem>) =
            selectableModels.toList().mapTo(arrayListOf()) { it.smPlayer }

    /**
     * favoriteItem() must return a SearchRequest, or the cast throws; it is called twice per
     * entry, once for the id and once for the type.
     */
    fun convertSelectableToFavorable(selectableModel: ArrayList<ListItem>): List<SubscribableItem> =
            selectableModel.toList().mapTo(arrayListOf()) { selection ->
                SubscriptionFactory.create(
                        searchableIdOf(selection.favoriteItem() as Searchable),
                        subscribeTypeOf(selection.favoriteItem() as Searchable)
                )
            }

    fun convertSearchableToFavorable(searchable: ArrayList<Searchable>): List<SubscribableItem> =
            searchable.toList().mapTo(arrayListOf()) { searchableItem ->
                SubscriptionFactory.create(
                        searchableIdOf(searchableItem),
                        subscribeTypeOf(searchableItem)
                )
            }

    /**
     * A team maps to the TEAM channel value and a player to PLAYER; anything else gets an empty
     * type, just as searchableIdOf gives it an empty id.
     */
    private fun subscribeTypeOf(searchable: Searchable): String = when (searchable) {
        is SmTeam -> PushChannel.TEAM.value
        is SmPlayer -> PushChannel.PLAYER.value
        else -> ""
    }

    private fun searchableIdOf(searchable: Searchable): String = when (searchable) {
        is SmTeam -> searchable.team().id()
        is SmPlayer -> searchable.playerBasic().id()
        else -> ""
    }
}
