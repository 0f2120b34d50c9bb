/*
 * Manages a player-detail tab whose content is picked through the inherited category spinner. Each
 * selected URL becomes a fresh PlayerStats, and a TypeToken tells the request builder to parse the
 * response as TeamDetailContainer<PlayerStats>. When content arrives, updateContent puts a
 * PlayerStatController at the root of the child router in content_container, unless that router
 * already shows equal content. An empty result pushes an EmptyController onto a separate child
 * router that covers the whole view.
 */
package playerdetail.controller

import android.os.Bundle
import android.view.ViewGroup
import app.conductor.tabs.TabContent
import app.teamdetail.TeamDetailContainer
import okhttp3.Request
import app.player.PlayerStats
import com.google.gson.reflect.TypeToken
import app.selectcategory.SelectCategorySpinnerController
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.common.empty.EmptyController
import com.fenvidor.smx.content.common.empty.EmptyType
import com.lanravia.medal.R
import com.lanravia.nargeel.sword.Sword

class PlayerDetailListController : SelectCategorySpinnerController<PlayerStats> {

    /**
     * Conductor rebuilds controllers through this Bundle constructor when it restores state.
     */
    public constructor(args: Bundle?): super(args)

    public constructor(tabContent: TabContent<TeamDetailContainer<PlayerStats>>, initialPosition: Int): super(tabContent, initialPosition)

    override fun updateContent(tabContent: PlayerStats) {

        // While there is no view, the update is dropped.
        val toolbar = view as ViewGroup?
        if (toolbar != null) {
            val router = getChildRouter(toolbar.findViewById(R.id.content_container))
            // The || short-circuit means isDifferentContent only runs when the backstack has a
            // root. Equal content leaves the current page alone rather than building it again.
            if (router.backstackSize == 0 || isDifferentContent(router, tabContent)) {
                router.setRoot(RouterTransaction.with(PlayerStatController(tabContent, R.layout.m_player_detail_list_controller)))
            }
        }
    }

    /**
     * This assumes the root is a PlayerStatController and compares contents with equals.
     */
    private fun isDifferentContent(router: Router, tabContent: PlayerStats) = (router.getBackstack().get(0).controller() as PlayerStatController).getTabContent()!=tabContent

    override fun getSelectedContentUrl(selectedUrl: String): PlayerStats {

        val playerStats = PlayerStats()
        playerStats.setContentUrl(selectedUrl)
        return playerStats

    }

    override fun getSwordObject(getRequest: Request): Sword<TeamDetailContainer<PlayerStats>> {

        // A TypeToken subclass keeps the generic type at runtime, which type erasure would
        // otherwise lose.
        return Sword.builder(getRequest, PlayerDetailListTypeToken().type, this).build()

    }

    override fun showEmptyView() {

        val toolbar = view
        if (toolbar != null) {
            // This router sits on the root view, not on content_container, so the empty view is
            // pushed on top of what that router already holds.
            val router = getChildRouter(toolbar as ViewGroup)
            router!!.pushController(RouterTransaction.with(EmptyController(EmptyType.PLAYER_DETAIL)))
        }

    }

    class PlayerDetailListTypeToken: TypeToken<TeamDetailContainer<PlayerStats>>()

}
