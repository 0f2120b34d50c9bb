/*
 * Sets each match row's favorite flag by checking whether its match id matches the id of any
 * subscribed item, and also puts a new forecast on the rows of one match. The in-place methods
 * change the rows passed in, so the caller's lists see the update. The methods that return a list
 * build a new list of the same length and in the same order, in which only MatchRow entries are
 * replaced and all other items are passed through as the same objects.
 */
package app.league.favorites

import app.channels2.SubscribableItem
import app.league.detail.MatchesSection
import app.match.FavoriteItem
import app.match.MatchRow
import app.model3.MatchItem

object MatchRowUpdater {

    @JvmStatic
    fun updateMatchRowList(favoriteEntityList: List<SubscribableItem>, matchRowList: List<MatchRow>) {
        for (matchRow in matchRowList) {
            var check = false
            for (favoriteEntity in favoriteEntityList) {
                // One match is enough, so the inner scan stops at the first id that is equal.
                if (favoriteEntity.id() == matchRow.data.matchId) {
                    check = true
                    break
                }
            }
            if (check) {
                matchRow.favorite = FavoriteItem.create(true, "")
            } else {
                matchRow.favorite = FavoriteItem.create(false, "")
            }

        }

    }


    @JvmStatic
    @Throws(CloneNotSupportedException::class)
    fun getUpdatedMatchList(favoriteEntityList: List<SubscribableItem>, matchRowList: List<Any>): List<Any> {

        val updatedMatchRowList = ArrayList<Any>(matchRowList.size)


        for (objectItem in matchRowList) {

            var matchRowClone: Any = objectItem

            if (objectItem is MatchRow) {

                matchRowClone = objectItem.clone() as MatchRow

                var check = false

                for (favoriteEntity in favoriteEntityList) {
                    if (favoriteEntity.id() == matchRowClone.data.matchId) {
                        check = true
                        break
                    }
                }
                if (check) {
                    matchRowClone.favorite = FavoriteItem.create(true, "")
                } else {
                    matchRowClone.favorite = FavoriteItem.create(false, "")
                }
            }
            updatedMatchRowList.add(matchRowClone)
        }

        return updatedMatchRowList
    }


    @JvmStatic
    fun updateMatchForecast(smMatch: MatchItem, matchRowList: List<Any>): List<Any> {
        val updatedMatchRowList = ArrayList<Any>(matchRowList.size)
        var matchRowClone: Any
        for (objectItem in matchRowList) {
            matchRowClone = objectItem
            if (objectItem is MatchRow) {
                if (objectItem.id.contains(smMatch.smBasicMatch().id())) {
                    matchRowClone = objectItem.clone() as MatchRow
                    val data = matchRowClone.data
                    data.setForecast(smMatch.forecast())
                }
            }
            updatedMatchRowList.add(matchRowClone)
        }
        return updatedMatchRowList
    }

    @JvmStatic
    fun updateWeekMatch(favoriteEntityList: List<SubscribableItem>, weekMatchList: List<MatchesSection>) {
        for (matchSection in weekMatchList) {
            // Sections whose matchRows() returns null are skipped. The rows of the other sections
            // are updated in place, in the same way as in updateMatchRowList.
            val matchRowList = matchSection.matchRows()
            if (matchRowList != null) {
                for (matchRow in matchRowList) {
                    var check = false
                    for (favoriteEntity in favoriteEntityList) {
                        if (favoriteEntity.id() == matchRow.data.matchId) {
                            check = true
                            break
                        }
                    }
                    if (check) {
                        matchRow.favorite = FavoriteItem.create(true, "")
                    } else {
                        matchRow.favorite = FavoriteItem.create(false, "")
                    }
                }
            }
        }
    }
}
