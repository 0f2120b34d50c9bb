/*
 * Supplies a four-page pager of favorite tabs for teams, players, leagues and matches. Each page
 * is described by a TabContent holding a controller factory, a title and an item class. Page
 * positions pass through mapRtlPosition, which reverses the order in right-to-left layouts, so
 * page lookups and the position helpers agree. configureRouter records each page's router but
 * pushes a controller only for the page that selectedTabProvider reports. Other pages get no
 * controller from that call.
 */
package ads.favorites

import android.util.SparseArray
import app.geo.ChannelItem
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.fenvidor.smx.content.home.tabs.favorite.tabs.league.FavoriteLeagueTab
import com.fenvidor.smx.content.home.tabs.favorite.tabs.team.FavoriteTeamTab
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.nargeel.rtlizer.RtlUtils
import app.favorite.match.FavoriteMatchListController
import app.favorite5.FavoritePlayersPresenter
import app.match.MatchRow
import sports.model.ChannelItem as Player
import sports.model.Team

class FavoriteTabsController(
    private val selectedTabProvider: () -> Int,
    host: Controller
) : RouterPagerAdapter(host) {

    data class TabContent(
        val controllerCreator: () -> Controller,
        val title: String,
        val classType: Class<*>
    )

    /**
     * Keys 0 to 3 are inserted in ascending order, so each key equals its index, and valueAt in
     * pushTab finds the same entry that get finds.
     */
    private val tabContents: SparseArray<TabContent> = SparseArray()
    /**
     * Keeps the first router seen for each page; a later router for the same page is not stored.
     */
    private val routers = arrayOfNulls<Router>(4)

    override fun getCount(): Int = 4

    init {
        tabContents.put(
            0, TabContent(
                { FavoriteTeamTab() },
                App.get().getString(R.string.mdl_st_common_teams),
                Team::class.java
            )
        )
        tabContents.put(
            1, TabContent(
                { FavoritePlayersPresenter() },
                App.get().getString(R.string.mdl_st_common_players),
                Player::class.java
            )
        )
        tabContents.put(
            2, TabContent(
                { FavoriteLeagueTab() },
                App.get().getString(R.string.mdl_st_common_leagues),
                ChannelItem::class.java
            )
        )
        tabContents.put(
            3, TabContent(
                { FavoriteMatchListController() },
                App.get().getString(R.string.mdl_st_common_matches),
                MatchRow::class.java
            )
        )
    }

    override fun configureRouter(router: Router, position: Int) {
        if (routers[position] == null) {
            routers[position] = router
        }
        // Only the selected page gets a controller, and only once, because a router that already
        // has a root is skipped.
        if (position == selectedTabProvider.invoke() && !router.hasRootController()) {
            pushTab(router, position)
        }
    }


    private fun pushTab(router: Router, position: Int) {
        val transaction = RouterTransaction.with(tabContents.valueAt(mapRtlPosition(position)).controllerCreator.invoke())
        router.pushController(transaction)
    }

    override fun getPageTitle(position: Int): CharSequence? =
        tabContents.get(mapRtlPosition(position)).title

    fun getClassType(position: Int): Class<*> = tabContents.get(mapRtlPosition(position)).classType

    fun teamPosition(): Int = mapRtlPosition(0)

    fun playerPosition(): Int = mapRtlPosition(1)

    fun leaguePosition(): Int = mapRtlPosition(2)

    fun matchPosition(): Int = mapRtlPosition(3)

    // In right-to-left layouts the tabs are shown in reverse order
    private fun mapRtlPosition(position: Int): Int {
        return if (RtlUtils.isRtl())
            // Example: in RTL, page 0 maps to 3 (matches) and 3 maps back to 0. Applying the
            // mapping twice returns the input, so the same function turns a page into a tab and a
            // tab into a page.
            3 - position
        else
            position
    }

    /**
     * Pops every stored router back to its root controller; pages never configured are still null
     * and are skipped.
     */
    fun resetChildController(position: Int) {
        for (index in routers.indices) {
            val router = routers[index]
            router?.popToRoot()
        }

    }
}
