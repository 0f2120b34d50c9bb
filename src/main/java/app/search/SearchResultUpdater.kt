/*
 * Marks each search result row as subscribed or not by checking whether its id appears among a
 * list of favorite items. The top-level updater walks a mutable list of rows, sends each supported
 * row subtype to a matching helper, and writes the rebuilt row back into the same slot. Each
 * helper compares one id against the favorites and rebuilds the row through its builders with a
 * fresh ChannelSubscription. The object at the end exposes the same updater to generic callers.
 */
package app.search

import app.sports.ChannelSubscription
import com.lanravia.medal.universe.search.SearchRequest
import app.channels2.SubscribableItem
import app.model3.League
import app.model3.MatchItem
import app.model3.PlayerItem
import app.model3.TeamItem

// Rewrites each supported result in place so its subscription reflects whether its id is among the favorite items.
fun updateSearchSuggestionResultStatusFromDb(
    favorableItems: List<SubscribableItem>,
    response: MutableList<SearchRequest>
): List<SearchRequest> {
    // This is only a second name for the same list, so every write through it also shows up in the
    // returned response.
    val response2 = response
    // An empty list skips the loop. Otherwise idx runs from 1 to size and writes go to idx - 1.
    // For example, size 3 visits slots 0, 1 and 2, then breaks once idx reaches 3.
    if (1 <= response2.size) {
        var idx = 1
        while (true) {
            val item = response2.get(idx - 1)
            // Rows of any other subtype, such as NewsItem, match no branch and are left as they
            // are.
            when (item) {
                is PlayerItem -> response2[idx - 1] =
                    updatePlayerItem(item, favorableItems)
                is MatchItem -> response2[idx - 1] =
                    updateMatchItem(item, favorableItems)
                is TeamItem -> response2[idx - 1] =
                    updateTeamItem(item, favorableItems)
                is League -> response2[idx - 1] =
                    updateLeagueItem(item, favorableItems)
            }
            if (idx == response2.size) {
                break
            }
            idx++
        }
    }
    return response
}

fun updatePlayerItem(
    smPlayer: PlayerItem,
    favorableItems: List<SubscribableItem>
): SearchRequest {
    val playerBasic = smPlayer.playerBasic()
    // An empty favorites list gives false, so the row is marked unsubscribed. Duplicate favorites
    // change nothing.
    val isFavorite = favorableItems.any { item -> playerBasic.id() == item.id() }

    // The values are rebuilt rather than changed: the nested player part gets the new subscription
    // first, then the outer item is rebuilt around it.
    return smPlayer.toBuilder()
        .playerBasic(playerBasic.toBuilder().subscription(subscriptionFor(isFavorite)).build())
        .build()
}

fun updateMatchItem(
    smMatch: MatchItem,
    favorableItems: List<SubscribableItem>
): MatchItem {
    val basicMatch = smMatch.smBasicMatch()
    val isFavorite = favorableItems.any { item -> basicMatch.id() == item.id() }

    // Unlike the player, team and league helpers, the subscription goes on the outer match item,
    // not on its nested basic match.
    return smMatch.toBuilder()
        .subscription(
            subscriptionFor(
                isFavorite
            )
        )
        .build()
}

fun updateTeamItem(
    smTeam: TeamItem,
    favorableItems: List<SubscribableItem>
): TeamItem {
    val team = smTeam.team()
    val isFavorite = favorableItems.any { item -> team.id() == item.id() }

    return smTeam.toBuilder()
        .team(
            team.toBuilder().subscription(
                subscriptionFor(
                    isFavorite
                )
            ).build()
        ).build()
}

fun updateLeagueItem(
    smLeague: League,
    favorableItems: List<SubscribableItem>
): League {
    val league = smLeague.league()
    val isFavorite = favorableItems.any { item -> league.id() == item.id() }

    return smLeague.toBuilder()
        .league(
            league.toBuilder().subscription(
                subscriptionFor(
                    isFavorite
                )
            ).build()
        )
        .build()
}


/**
 * False is written as well as true, so an item removed from favorites loses its earlier subscribed
 * mark.
 */
private fun subscriptionFor(subscribed: Boolean) = ChannelSubscription(subscribed)

/**
 * The name the presenters call the updater by. The list must be mutable (the search lists are
 * ArrayLists): it comes back as the same object, rewritten in place, typed as it went in.
 */
object SearchResultUpdater {
    // Both casts are unchecked, because only the erased list object passes through. Elements are
    // not checked against T here.
    @Suppress("UNCHECKED_CAST")
    fun <T : SearchRequest> updateSearchSuggestionResultStatusFromDb(
        favorableItems: List<SubscribableItem>,
        response: List<T>
    ): List<T> = app.search.updateSearchSuggestionResultStatusFromDb(
        favorableItems, response as MutableList<SearchRequest>) as List<T>
}
