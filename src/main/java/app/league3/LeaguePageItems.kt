/*
 * Builds the flat row list for a leagues page and later edits that list in place when a league is
 * followed, unfollowed or refreshed. generateLeaguesPageItems sorts a copy of the leagues and then
 * appends sections in a fixed order: favorites, trending, an ad row when trends exist, and an
 * "all" title followed by one CountryItem per country. The editing methods find sections by
 * matching row titles against the same string resources, and they assume the favorite title sits
 * at index 0. They return the indexes they touched.
 */
package app.league3

import app.geo.ChannelItem
import app.geo.CompetitionFormat
import app.geo.Trend
import app.league.items.AdsItem
import app.league.items.CountryItem
import app.league.items.FavoriteItem
import app.league.items.ListItem
import app.league.items.PopularItem
import app.league.items.TitleItem
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import java.text.Collator

object LeaguePageItems {

    fun generateLeaguesPageItems(leaguesList: List<ChannelItem>, trends: List<Trend>): List<ListItem> {
        // The collator follows the selected language's locale, so country and title ordering uses
        // that language's collation rules rather than raw character codes.
        val collator = Collator.getInstance(App.environment().language().getSelectedLanguage().locale())
        // Sorting a copy leaves the caller's leaguesList in its original order.
        val list: MutableList<ChannelItem> = mutableListOf<ChannelItem>().apply { addAll(leaguesList) }
        list.sortWith(LeaguePageItems.CountryComparator(collator))
        val items: MutableList<ListItem> = mutableListOf()
        addFavoriteLeagues(items, list)
        addTrendingLeagues(items, trends, list)
        // The cast holds because mutableListOf() builds an ArrayList.
        addAfterTrendingItem(trends, (items as ArrayList<ListItem>))
        addAllLeaguesByCountry(items, list, collator)
        return items
    }

    private fun addAfterTrendingItem(trends: List<Trend>, items: ArrayList<ListItem>) {
        if (trends.isNotEmpty()) {
            items.add(AdsItem(App.environment().adsService().leagueTab().afterTrending()))
        }
    }

    private fun addFavoriteLeagues(items: MutableList<ListItem>, leaguesList: List<ChannelItem>) {
        // Favorites keep the country order set by the earlier sort. A league can appear both here
        // and in the trending section.
        val favoriteLeagues = leaguesList.filter { it.followed() }
        if (favoriteLeagues.isNotEmpty()) {
            items.add(TitleItem(App.get().getString(R.string.mdl_st_common_favorite_league), null))
            items.addAll(favoriteLeagues.map { FavoriteItem(it) })
        }
    }

    private fun addTrendingLeagues(
        items: MutableList<ListItem>,
        trends: List<Trend>?,
        leaguesList: List<ChannelItem>
    ) {
        // A null or empty trends list matches nothing. A trend whose id has no league in
        // leaguesList produces no row.
        val trendingLeagues = leaguesList.filter { league -> trends?.any { it.id() == league.id() } ?: false }
        if (trendingLeagues.isNotEmpty()) {
            items.add(TitleItem(App.get().getString(R.string.mdl_st_common_trending_league), null))
            items.addAll(trendingLeagues.map { PopularItem(it) })
        }
    }

    private fun addAllLeaguesByCountry(
        items: MutableList<ListItem>,
        leaguesList: List<ChannelItem>,
        collator: Collator
    ) {
        // The "all" title is added even when leaguesList is empty.
        items.add(TitleItem(App.get().getString(R.string.mdl_st_common_all), null))
        // Countries come out in the order of their first appearance in the sorted list, so
        // international-cup countries lead.
        for (competitionArea in leaguesList.map { it.country() }.distinct()) {
            items.add(CountryItem(
                competitionArea,
                ArrayList(leaguesList.filter { it.country().id() == competitionArea.id() }
                    .sortedWith(LeaguePageItems.TitleComparator(leaguesList,
                        collator, items)))))
        }
    }

    /**
     * If the list has no FavoriteItem, a favorite title is inserted first and index 0 is reported.
     * The new row then goes just before the trending title, or before the "all" title if there is
     * none. For example, with [FavTitle, Fav A, TrendTitle] the trending title is at 2, so the new
     * row lands at 2, after Fav A. The title search runs after any header insertion, so the index
     * it finds already accounts for that shift. A result of -1 or 0 is raised to 1 so the row
     * stays below the header.
     */
    @JvmStatic
    fun createNewPIFavoriteLeague(
        pageItems: MutableList<ListItem>,
        league: ChannelItem
    ): List<Int> {
        val list: MutableList<Int> = mutableListOf()
        if (pageItems.none { it is FavoriteItem }) {
            pageItems.add(0, TitleItem(App.get().getString(R.string.mdl_st_common_favorite_league), null))
            list.add(0)
        }
        if (pageItems.none { it is FavoriteItem && it.league.id() == league.id() }) {
            var indexOfFirst: Int = pageItems.indexOfFirst {
                it.title == App.get().getString(R.string.mdl_st_common_trending_league)
            }
            if (indexOfFirst == -1) {
                indexOfFirst = pageItems.indexOfFirst {
                    it.title == App.get().getString(R.string.mdl_st_common_all)
                }
            }
            if (indexOfFirst < 1) {
                indexOfFirst = 1
            }
            pageItems.add(indexOfFirst, FavoriteItem(league))
            list.add(indexOfFirst)
        }
        return list
    }

    /**
     * Returns [removed row index or -1, 0 if the now-empty favorite header was also removed, else
     * -1]. The row is removed before the header, so a caller replaying these removals must follow
     * the same order.
     */
    @JvmStatic
    fun removePIFavoriteLeague(
        pageItems: MutableList<ListItem>,
        league: ChannelItem
    ): List<Int> {
        val indexOfFirst: Int = pageItems.indexOfFirst { it is FavoriteItem && it.league.id() == league.id() }
        if (indexOfFirst != -1) {
            pageItems.removeAt(indexOfFirst)
        }
        return if (hasFavoriteHeader(pageItems)) {
            pageItems.removeAt(0)
            listOf(indexOfFirst, 0)
        } else listOf(indexOfFirst, -1)
    }

    // True when the favorite title is still first although no favorite league is left under it.
    private fun hasFavoriteHeader(pageItems: List<ListItem>): Boolean {
        return (pageItems.none { it is FavoriteItem } && pageItems[0] is TitleItem
                && (pageItems[0].title == App.get().getString(R.string.mdl_st_common_favorite_league)))
    }

    /**
     * Swaps in a fresh PopularItem at the same position so the row reflects the updated league.
     * Returns -1 when the league is not in the trending section.
     */
    @JvmStatic
    fun updateTrendLeague(
        pageItems: MutableList<ListItem>,
        league: ChannelItem
    ): Int {
        val indexOfFirst: Int = pageItems.indexOfFirst { it is PopularItem && it.league.id() == league.id() }
        if (indexOfFirst != -1) {
            pageItems[indexOfFirst] = PopularItem(league)
        }
        return indexOfFirst
    }

    /**
     * Replaces the league inside its country's nested list. No index is returned because the
     * CountryItem row itself keeps its place. Nothing changes when the country or league is not
     * found.
     */
    @JvmStatic
    fun updateCountryLeague(
        pageItems: MutableList<ListItem>,
        league: ChannelItem
    ) {
        val countryItem = pageItems.firstOrNull {
            it is CountryItem && it.country.id() == league.country().id()
        } as? CountryItem

        countryItem?.apply {
            if (items !is MutableList<ChannelItem>) return
            val itemIndex: Int = items.indexOfFirst { it.id() == league.id() }
            if (itemIndex == -1) return
            items[itemIndex] = league
        }
    }

    /**
     * The last favorite sits just above the trending title, or just above the "all" title when
     * there is no trending section. For example, [FavTitle, Fav A, Fav B, TrendTitle] gives 3 - 1
     * = 2. When neither title is found the result is -2.
     */
    @JvmStatic
    fun findLastIndexOfFavorite(pageItems: List<ListItem>): Int {
        var indexOfFirst: Int = pageItems.indexOfFirst { it.title == App.get().getString(R.string.mdl_st_common_trending_league) }
        if (indexOfFirst == -1) {
            indexOfFirst = pageItems.indexOfFirst { it.title == App.get().getString(R.string.mdl_st_common_all) }
        }
        return indexOfFirst - 1
    }


    // International cups come first, then leagues are ordered by country name.
    private class CountryComparator(private val collator: Collator) : Comparator<ChannelItem> {
        override fun compare(o1: ChannelItem, o2: ChannelItem): Int {
            // Both InternationalCup and InternationalSuperCup count as international, so a cup and
            // a super cup compare by country name rather than by format.
            val hasInternational: Boolean = o1.competitionFormat() != null && setOf(
                CompetitionFormat.InternationalCup,
                CompetitionFormat.InternationalSuperCup
            ).contains(o1.competitionFormat())
            val international: Boolean = o2.competitionFormat() != null && setOf(
                CompetitionFormat.InternationalCup,
                CompetitionFormat.InternationalSuperCup
            ).contains(o2.competitionFormat())
            // When formats differ and neither side is international, the else branch also compares
            // by country name. Trimming drops leading and trailing characters at or below a space.
            return when {
                (o1.competitionFormat() == o2.competitionFormat()
                        || hasInternational && international) -> {
                    collator.compare(
                        o1.country().name()!!.trim { it <= ' ' },
                        o2.country().name()!!.trim { it <= ' ' })
                }
                hasInternational -> {
                    -1
                }
                international -> {
                    1
                }
                else -> {
                    collator.compare(
                        o1.country().name()!!.trim { it <= ' ' },
                        o2.country().name()!!.trim { it <= ' ' })
                }
            }
        }

    }

    /**
     * Only trimmed titles are compared. The channels and items fields are not read by compare.
     */
    private class TitleComparator(
        private val channels: List<ChannelItem>,
        private val collator: Collator,
        private val items: MutableList<ListItem>
    ) : Comparator<ChannelItem> {
        override fun compare(o1: ChannelItem, o2: ChannelItem): Int {
            return collator.compare(o1.title().trim { it <= ' ' }, o2.title().trim { it <= ' ' })
        }
    }
}
