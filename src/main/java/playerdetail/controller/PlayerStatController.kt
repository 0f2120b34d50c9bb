/*
 * Shows one player's match statistics as a list in a tab. Responses are parsed as
 * ApiResponse<MatchPlayerStat> through a TypeToken. bind flattens the stat data into rows for a
 * StatsAdapter, or shows the empty view when the data is null. A player handed in through
 * applyPlayerDetail is used only for analytics, which onAttach reports. It must therefore arrive
 * before attach for that event to fire.
 */
package playerdetail.controller

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import app.cards.MatchPlayerStat
import app.conductor.tabs.TabContentFragment
import app.matchplayerstat.animation.MatchPlayerStatAnimator
import app.model3.PlayerItem
import okhttp3.Request
import app.player.PlayerStats
import app.playerdetail.PlayerDetailCallback
import com.google.gson.reflect.TypeToken
import app.stats.adapter.StatsAdapter
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.common.empty.EmptyController
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.nargeel.sword.Sword
import response.ApiResponse

class PlayerStatController: TabContentFragment<ApiResponse<MatchPlayerStat>>, PlayerDetailCallback {

    /**
     * This stays null until applyPlayerDetail is called, and onAttach skips tracking while it is
     * null.
     */
    private var player: PlayerItem? = null


    constructor(args: Bundle?):super(args)

    /**
     * layoutRes goes to the superclass, which uses it as this tab's layout.
     */
    constructor(tabContent: PlayerStats, layoutRes: Int) : super(tabContent, layoutRes)

    override fun getSwordObject(getRequest: Request): Sword<ApiResponse<MatchPlayerStat>> {

        return Sword.builder(getRequest, PlayerStatTypeToken().type, this).build()

    }

    override fun showEmptyView() {

        val toolbar = view
        if (toolbar != null) {
            val router = getChildRouter(toolbar as ViewGroup)
            // setRoot replaces the router's stack, so repeated calls leave a single
            // EmptyController.
            router.setRoot(RouterTransaction.with(EmptyController(EmptyType.PLAYER_DETAIL)))
        }

    }

    override fun onAttach(view: View) {

        super.onAttach(view)
        // This runs on every attach while a player is set, so attaching again sends the event
        // again.
        if (player != null) {
            val tracker = App.environment().analytics().player()
            tracker.playerStat(player!!.playerBasic().id(), player!!.playerBasic().name().getName())
        }

    }

    override fun bind(t: ApiResponse<MatchPlayerStat>) {

        // A response that arrives without an activity or view is dropped, since there is no
        // RecyclerView to fill.
        if (activity != null && view != null) {
            val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            val matchPlayerStat = t.data()
            if (matchPlayerStat != null) {
                // The flattened list from makeStatsFlat becomes the adapter's rows directly.
                val statsList = MatchPlayerStatAnimator.makeStatsFlat(matchPlayerStat)
                val statsAdapter = StatsAdapter(statsList)
                recyclerView.adapter = statsAdapter
            } else {
                // A response with no data shows the empty view instead of an empty list.
                showEmptyView()
            }
        }

    }

    override fun applyPlayerDetail(player: PlayerItem) {

        this.player = player

    }


    class PlayerStatTypeToken: TypeToken<ApiResponse<MatchPlayerStat>>()
}
