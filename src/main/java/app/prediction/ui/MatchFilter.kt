/*
 * Turns a day's match groups into one flat list for display, filtered by the live and favorite
 * switches of a FilterModel and optionally sorted by play time. It also provides day helpers for
 * recognizing today and tomorrow. matchList stamps each match with its group's league, filters it
 * using that group's league favorite flag, and collects the survivors. Day comparisons use only
 * Calendar's day-of-year field, except isTomorrowSelect, which also checks the year.
 */
@file:JvmName("MatchFilter")

package app.prediction.ui

import app.match.MatchFilter as FilterModel
import app.match.MatchGroup
import app.model3.MatchItem
import app.match.model.MatchStatusChecks
import java.util.ArrayList
import java.util.Calendar

val currentDay: Int
    get() = Calendar.getInstance().get(6)

/**
 * Returns the day of the year of the instant in the default time zone, so the year is ignored.
 */
fun getDayForDate(dateMilisecond: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = dateMilisecond
    return calendar.get(6)
}

fun differentDaySelected(selectedDate: Long?, currentDate: Long): Boolean {
    // A missing selection counts as a different day; two instants on day 40 of different years
    // count as the same day.
    return selectedDate == null || getDayForDate(selectedDate) != getDayForDate(currentDate)
}

fun matchList(matchGroups: List<MatchGroup>,
              filterModel: FilterModel,
              showResults: Boolean): MutableList<MatchItem> {
    val matchList = arrayListOf<MatchItem>()
    for (group in matchGroups) {
        val isLeagueFavorite = group.league().league().subscription()?.isSelected() ?: false
        if (group.matchList() != null) {
            val groupMatchList = addLeagueToMatches(group.matchList()!!, group)
            if (group.matchList() != null) {
                matchList.addAll(filterMatches(groupMatchList as MutableList<MatchItem>, filterModel, showResults, isLeagueFavorite))
            }
        }
    }

    // Each group's matches are already sorted; with the play-time switch on, the merged list is
    // sorted again across groups.
    if (filterModel.isPlayTimeFilterEnable) {
        matchList.sortWith(PlayTimeAscComparator)
    }

    return matchList
}

private fun addLeagueToMatches(matches: List<MatchItem>, groups: MatchGroup): List<MatchItem> {
    // Copies each match with the group's league written into its basic match, so later league
    // favorite checks see it.
    return matches.map { matchItem -> matchItem.toBuilder().smBasicMatch(matchItem.smBasicMatch().toBuilder().league(groups.league()).build()).build() }
}

private fun filterMatches(matches: List<MatchItem>, filterModel: FilterModel,
                          showResults: Boolean, isLeagueFavorite: Boolean): ArrayList<MatchItem> {
    val dailyMatches: ArrayList<MatchItem> = arrayListOf<MatchItem>()
    for (match in matches) {
        // There are four ways to keep a match. With both the live and favorite switches in effect,
        // live favorite matches are kept. With neither, every match is kept. With only live, live
        // matches are kept. With only favorite, favorite matches are kept. The live switch counts
        // only when showResults is true.
        if ((isFavoriteOnlyFilter(filterModel, showResults) && isLiveFavoriteMatch(match, isLeagueFavorite))
                || (!isLiveFilter(filterModel, showResults) && !filterByFavorite(filterModel))
                || (isLiveFilter(filterModel, showResults) && !filterByFavorite(filterModel) && isMatchLive(match) )
                || (filterByFavorite(filterModel) && !isLiveFilter(filterModel, showResults) && matchIsFavorite(match, isLeagueFavorite))) {
            dailyMatches.add(match)
        }
    }
    if (filterModel.isPlayTimeFilterEnable) {
        dailyMatches.sortWith(PlayTimeOrderComparator)
    }
    return dailyMatches
}

private fun isFavoriteOnlyFilter(filterModel: FilterModel, showResults: Boolean): Boolean {
    return isLiveFilter(filterModel, showResults) && filterModel.isFavoriteFilterEnable
}

private fun isLiveFavoriteMatch(match: MatchItem, isLeagueFavorite: Boolean): Boolean {
    return isMatchLive(match) && matchIsFavorite(match, isLeagueFavorite)
}

private fun isLiveFilter(filterModel: FilterModel, showResults: Boolean): Boolean {
    return showResults && filterModel.isLiveMatchFilterEnable
}

private fun isMatchLive(match: MatchItem): Boolean {
    return MatchStatusChecks.isMatchLive(match.smBasicMatch().status())
}

fun matchIsFavorite(match: MatchItem, isLeagueFavorite: Boolean): Boolean {
    // True when the match's own league, its group's league, or either team is marked selected in
    // its subscription.
    return isMatchLeagueFavorite(match) || isLeagueFavorite || isHomeTeamFavorite(match) || isAwayTeamFavorite(match)
}

fun filterByFavorite(filterModel: FilterModel): Boolean {
    return filterModel.isFavoriteFilterEnable
}

private fun isMatchLeagueFavorite(match: MatchItem): Boolean {
    val subscriptionLeague = match.smBasicMatch().league()?.league()?.subscription()
    return subscriptionLeague?.isSelected ?: false
}

private fun isHomeTeamFavorite(match: MatchItem): Boolean {
    val subscriptionTeam = match.smBasicMatch().homeTeam()?.team()?.subscription()
    return subscriptionTeam?.isSelected ?: false
}

private fun isAwayTeamFavorite(match: MatchItem): Boolean {
    val subscriptionTeam = match.smBasicMatch().awayTeam()?.team()?.subscription()
    return subscriptionTeam?.isSelected ?: false
}

fun isTodaySelect(selectedDate: Long): Boolean {
    // Compares only the day of the year, so the same day one year away also matches.
    return currentDay == getDayForDate(selectedDate)
}

fun isTomorrowSelect(selectedDate: Long): Boolean {
    // True when the selected date is the day after today, for example day 101 when today is day
    // 100, or January 1 when today is December 31.
    val tomorrow = Calendar.getInstance()
    tomorrow.add(Calendar.DAY_OF_YEAR, 1)
    val selected = Calendar.getInstance()
    selected.timeInMillis = selectedDate
    return tomorrow.get(Calendar.YEAR) == selected.get(Calendar.YEAR) &&
            tomorrow.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR)
}
