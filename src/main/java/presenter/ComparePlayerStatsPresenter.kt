/*
 * Loads comparison stats for a lineup and a second player and passes them to a CompareView as one
 * flat list. getCompareStatsData puts the view into its loading state and hides the empty view,
 * then requests compare data from a PlayerStatsProvider built from the lineup. The callback stops
 * loading with a failure flag and, on success, sets the list built by collectStats. currentReqId
 * is passed unchanged to every stop and set call on the view.
 */
package presenter

import app.cards.MatchLineup
import app.cards.MatchPlayerStat
import app.cards.PlayerStatsProvider
import app.mvp.CachedDataPresenter
import app.model3.PlayerItem
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.universe.matchdetail.matchplayerstat.view.CompareView
import compare.stats.CompareStat

class ComparePlayerStatsPresenter(dataProvider: PlayerStatsProvider) :
    CachedDataPresenter<MatchPlayerStat?>(dataProvider) {
    fun getCompareStatsData(
        matchPlayerStatTarget: MatchLineup,
        player2: PlayerItem,
        currentReqId: String
    ) {
        (view as CompareView).startLoadingCompareData()
        (view as CompareView).hideEmptyView()
        PlayerStatsProvider(matchPlayerStatTarget)
            .provideCompareData(object : PlayerStatsProvider.PlayerStatsCallback {
                override fun onSuccess(data: CompareStat) {
                    // The flat list is built first; loading then stops with failed=false, and the
                    // items are set with the same currentReqId.
                    val compareStatItems = collectStats(data)
                    (view as CompareView).stopLoadingCompareData(currentReqId, false)
                    (view as CompareView).setCompareData(compareStatItems, currentReqId)
                }

                // A failure sets no data; it only stops loading with the flag true, and the
                // exception is not used further.
                override fun onFailed(e: Exception) {
                    (view as CompareView).stopLoadingCompareData(currentReqId, true)
                }
            }, player2)
    }

    // Flattens the stat groups into one list: each non-empty group is preceded by its title
    private fun collectStats(compareStat: CompareStat): List<Any> {
        val startup: MutableList<Any> = ArrayList()
        // Groups are added in a fixed order: general, offensive, passing, defensive. A null or
        // empty group adds neither its title nor any items. For example, general with 3 items,
        // empty offensive, and 2 passing and 2 defensive items gives 4 + 0 + 3 + 3 = 10 entries.
        if (compareStat.general != null && !compareStat.general.isEmpty()) {
            startup.add(
                App.get().getString(R.string.mdl_st_common_general)
            )
            startup.addAll(compareStat.general)
        }
        if (compareStat.offensiveStats != null && !compareStat.offensiveStats.isEmpty()) {
            startup.add(
                App.get().getString(R.string.mdl_st_common_phrase_offensive_stats)
            )
            startup.addAll(compareStat.offensiveStats)
        }
        if (compareStat.passingStats != null && !compareStat.passingStats.isEmpty()) {
            startup.add(
                App.get().getString(R.string.mdl_st_common_phrase_passing_stats)
            )
            startup.addAll(compareStat.passingStats)
        }
        if (compareStat.defensiveStats != null && !compareStat.defensiveStats.isEmpty()) {
            startup.add(
                App.get().getString(R.string.mdl_st_common_phrase_defencive_stats)
            )
            startup.addAll(compareStat.defensiveStats)
        }
        // The list is empty when every group is null or empty, and titles are plain strings mixed
        // with stat objects.
        return startup
    }
}
