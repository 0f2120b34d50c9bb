/*
 * Turns a flat list of matches into calendar rows: section headers, match rows and GenericItem
 * placeholder rows. getCalendarList either builds a favorite-team section followed by one section
 * per league, or, with the play-time filter on, lists every match chronologically without headers.
 * applyFilter then picks one insertion scheme from the filter flags and copies the rows into a new
 * list. The placeholders go after positions that SectionCursor finds by counting league headers.
 * Screen size decides how many sections come before the later placeholders when no filter is set.
 */
package com.fenvidor.smx.content.matchrow

import com.fenvidor.smx.content.matchrow.LeagueHeaderItem as CalendarLeagueHeaderItem
import app.calendar.MatchPriorityComparator
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import app.match.MatchFilter
import app.model3.MatchItem

object CalendarListBuilder {

    /**
     * Single-use walker: sectionsVisited keeps counting across calls, so a second findPosition on
     * the same cursor starts from the old count; findSectionIndex creates a fresh cursor each
     * time.
     */
    class SectionCursor(
       val section: Int,
       val data: List<MatchRowItem>) {
        var sectionsVisited : Int = 0
        /**
         * Returns the index of the row just before the header that would raise the count above
         * section, which is the last row of block number section when blocks are counted from 1.
         * For [H, m, m, H, m] and section 1, the second header raises the count to 2 at position
         * 3, so the result is 2. With fewer than section+1 headers the loop ends and -1 is
         * returned.
         */
        fun findPosition() : Int {
            var position = 0
            for(item in data) {
                if(item.itemType() == MatchRowType.HEADER_LEAGUE) {
                    sectionsVisited++
                }
                // section is 0 based!!
                when {
                    sectionsVisited >section -> return position-1
                    else -> position++
                }
            }
            return -1
        }
    }


    /**
     * Finds the item position from a given section,
     * assuming sequential league section layout:
     *
     * [..., ... |..., ..., ... |..., ..., ...]
     *  0  1  2  |  3   4  5   |  6   7   8
     *  (0 based)
     */
    private fun findSectionIndex(data: List<MatchRowItem>, section: Int) : Int
            = SectionCursor(section, data).findPosition()


    private fun applyFilter(list : List<MatchRowItem>, filterModel : MatchFilter) : List<MatchRowItem>
    {
        // Only the first enabled flag in this order is used: play time wins over favorites, and
        // favorites over live.
        return when {
            filterModel.isPlayTimeFilterEnable -> insertPlaceholderAfterSixth(list)
            filterModel.isFavoriteFilterEnable -> insertFavoritePlaceholder(list)
            filterModel.isLiveMatchFilterEnable -> insertLivePlaceholder(list)
            else -> insertNoFilterPlaceholders(list)
        }
    }



    private fun insertPlaceholderAfterSixth(list : List<MatchRowItem>) : List<MatchRowItem> {
        val tempList = mutableListOf<MatchRowItem>()
        // With at most six rows the placeholder goes at the end. Otherwise it follows the row at
        // index 6, so in a list of 10 rows it lands at position 7, after the seventh row.
        when {
            list.size<=6 -> { // add Home Calendar Time Filter Item
                tempList.addAll(list)
                tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_TIME_FILTER_AFTER_FIRST_SIXTH))
            }
            else -> {
                for ((index,item) in list.withIndex()) {
                    tempList.add(item)
                    if (index == 6)
                        tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_TIME_FILTER_AFTER_FIRST_SIXTH))
                }
            }
        }
        return tempList
    }


    private fun insertFavoritePlaceholder(list : List<MatchRowItem>) : List<MatchRowItem> {
        val tempList = mutableListOf<MatchRowItem>()
        val hasSubscribedMatch : Boolean = hasSubscribedMatch(list)
        // -1 means the list has fewer than two headers. In that case the placeholder is appended
        // whatever hasSubscribedMatch says; with two or more headers it is added after the first
        // block only when a favorite-team match exists.
        val locateIndex = findSectionIndex(list, 1)
        when {
            locateIndex == -1-> {
                tempList.addAll(list)
                tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_FAVORITE_FILTER_AFTER_FIRST_LEAGUES))
            }
            else -> {
                for ((index,item) in list.withIndex()) {
                    when {
                        index == locateIndex && hasSubscribedMatch-> {
                            tempList.add(item)
                            tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_FAVORITE_FILTER_AFTER_FIRST_LEAGUES))
                        }
                        else -> tempList.add(item)
                    }
                }
            }
        }
        return tempList
    }


    private fun insertLivePlaceholder(list : List<MatchRowItem>) : List<MatchRowItem> {
        val tempList = mutableListOf<MatchRowItem>()
        // Same placement as the favorites scheme, after the last row of the first block or else at
        // the end, but with no subscription condition.
        val locateIndex = findSectionIndex(list, 1)
        when {
            locateIndex == -1-> {
                tempList.addAll(list)
                tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_LIVE_FILTER_AFTER_FIRST_LEAGUES))
            }
            else -> {
                for ((index, item) in list.withIndex()) {
                    when {
                        index == locateIndex -> {
                            tempList.add(item)
                            tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_LIVE_FILTER_AFTER_FIRST_LEAGUES))
                        }
                        else -> tempList.add(item)
                    }
                }
            }
        }
        return tempList
    }




    private fun insertNoFilterPlaceholders(list : List<MatchRowItem>) : List<MatchRowItem> {
        val tempList = mutableListOf<MatchRowItem>()
        val hasSubscribedMatch : Boolean = hasSubscribedMatch(list)
        // Up to three placeholders are added: after the first block, and after the blocks chosen
        // by twoLeaguesIndex and secondTwoLeaguesIndex. A -1 index never equals a loop index, so a
        // short list simply lacks that placeholder. Where two indices coincide, only the first
        // matching branch adds one.
        val favoriteIndex = findSectionIndex(list, 1)
        val twoLeaguesIdx: Int = twoLeaguesIndex(list, hasSubscribedMatch)
        val secondTwoLeaguesIdx: Int = secondTwoLeaguesIndex(list, hasSubscribedMatch)
        for ((index, item) in list.withIndex()) {
            when {
                index == favoriteIndex -> {
                    tempList.add(item)
                    tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_NO_FILTER_AFTER_FAVORITE_BOX))
                }
                index == twoLeaguesIdx -> {
                    tempList.add(item)
                    tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_NO_FILTER_AFTER_TWO_LEAGUES))
                }
                index == secondTwoLeaguesIdx -> {
                    tempList.add(item)
                    tempList.add(GenericItem(MatchRowType.HOME_CALENDAR_NO_FILTER_AFTER_SECOND_TWO_LEAGUES))
                }
                else -> tempList.add(item)
            }
        }
        return tempList
    }





    fun getCalendarList(smMatches: MutableList<MatchItem>,  filterModel : MatchFilter) : List<MatchRowItem> {
        val allSectionItems: MutableList<MatchRowItem> = ArrayList()
        // Distinct league values, possibly including null. With the favorite filter on, only
        // leagues whose subscription is selected survive; LeagueSubscriptionComparator then moves
        // subscribed and trending leagues forward.
        val results = smMatches.map { it.smBasicMatch().league() }.distinct()
        val newResult = results
                .filter {
                    !(filterModel.isFavoriteFilterEnable && it?.league()?.subscription()?.isSelected != true)
                }.sortedWith(LeagueSubscriptionComparator)

        when {
            !filterModel.isPlayTimeFilterEnable -> {
                // A match with a subscribed home or away team appears here and again under its own
                // league below.
                smMatches
                    .filter { hasSubscribedTeam(it) }
                    .let {
                        if (it.isNotEmpty()) {
                            // This header carries no league, which is what separates it from
                            // league headers in the diff.
                            val headerItem = CalendarLeagueHeaderItem(AppServices.ResourceUtils.getString(R.string.mdl_st_common_favorite), null)
                            allSectionItems.add(headerItem)
                            // Each favorite row gets a priority from sectionPriority before
                            // MatchPriorityComparator orders the section.
                            allSectionItems.addAll(it
                                .map { match: MatchItem -> CalendarMatchItem(match, sectionPriority(match)) }
                                .sortedWith(MatchPriorityComparator()))
                        }
                    }
                // Null leagues get no section, so a match without a league appears only in the
                // favorites section, if at all.
                for (league in newResult) {
                    when {
                        league != null -> {
                            val headerItem = CalendarLeagueHeaderItem(
                                AppServices.ResourceUtils.getString(R.string.mdl_st_common_favorite),
                                league
                            )
                            allSectionItems.add(headerItem)
                            allSectionItems.addAll(
                                smMatches
                                    .filter { it.smBasicMatch().league()?.league()?.id() == league.league().id() }
                                    .map { CalendarMatchItem(it) })
                        }
                    }
                }
            }
            else -> { // list all matches by play time
                // Sorts the caller's list in place, so the caller sees smMatches reordered.
                smMatches.sortWith(PlayTimeComparator)
                allSectionItems.addAll(smMatches.map { CalendarMatchItem(it) })
            }
        }
        return applyFilter(allSectionItems, filterModel)
    }

    private fun twoLeaguesIndex(list: List<MatchRowItem>, hasSubscribedMatch: Boolean): Int =
            when {
                // Tablets place this placeholder after header block 10, phones after block 8, with
                // the favorites header counted as a block.
                AppServices.ScreenUtils.isTablet(App.get()) ->
                    findSectionIndex(list, 10)
                else ->
                    findSectionIndex(list, 8)
            }

    private fun secondTwoLeaguesIndex(list: List<MatchRowItem>, hasSubscribedMatch: Boolean): Int =
            when {
                // Likewise after block 25 on tablets and block 16 on phones.
                AppServices.ScreenUtils.isTablet(App.get()) ->
                    findSectionIndex(list, 25)
                else ->
                    findSectionIndex(list, 16)
            }

    /**
     * Scans only MATCH_A rows and stops at the first whose away or home team subscription is
     * selected; a null anywhere in the chain counts as not subscribed.
     */
    private fun hasSubscribedMatch(matches: List<MatchRowItem>) : Boolean {
        var hasSubscribedMatch = false
        for (matchRowItem in matches) {
            when {
                matchRowItem.itemType() === MatchRowType.MATCH_A -> {
                    val match = (matchRowItem as CalendarMatchItem).match
                    when {
                       match.smBasicMatch().awayTeam()?.team()?.subscription()?.isSelected?:false -> {
                            hasSubscribedMatch = true
                            break
                        }
                       match.smBasicMatch().homeTeam()?.team()?.subscription()?.isSelected?:false -> {
                            hasSubscribedMatch = true
                            break
                        }
                    }
                }
            }
        }
        return hasSubscribedMatch
    }



    /**
     * 2 -> subscribed league
     * 3 -> trending league
     * 4 -> other leagues
     */
    private fun sectionPriority(match: MatchItem) : Int {
        // A league that is both subscribed and trending gets 2, because the subscription check
        // runs first.
        return when {
            isSubscribedLeague(match) -> 2
            isTrendingLeague(match)  -> 3
            else -> 4
        }
    }

    private fun isTrendingLeague(match: MatchItem) : Boolean  =
        match.smBasicMatch().league()?.isTrend()?:false

    private fun isSubscribedLeague(match: MatchItem) : Boolean =
            match.smBasicMatch().league()?.league()?.subscription()?.isSelected?:false

    /**
     * Either team's selected subscription gives true; a missing team or subscription gives false.
     */
    private fun hasSubscribedTeam(match: MatchItem): Boolean = when{
        match.smBasicMatch().homeTeam()?.team()?.subscription()?.isSelected?:false -> true
        match.smBasicMatch().awayTeam()?.team()?.subscription()?.isSelected?:false -> true
        else -> false
    }

}
