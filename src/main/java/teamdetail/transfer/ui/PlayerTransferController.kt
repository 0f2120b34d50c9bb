/*
 * Transfer tab in a player's detail screen. initList reports the player to analytics, hides the
 * header, and copies the summary's transfers into a list with an ad placeholder. It then installs
 * a PlayerTransferAdapter. onLikeClick sends a like or dislike event, swaps the updated transfer
 * into the adapter's list by id, and redraws every row. The player comes from applyPlayerDetail
 * and must be set before initList for the analytics call to run.
 */
package teamdetail.transfer.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.model3.PlayerItem
import app.playerdetail.PlayerAnalyticsTracker
import app.playerdetail.PlayerDetailCallback
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.universe.ContentItem
import com.lanravia.medal.universe.teamdetail.transfer.Transfer
import com.lanravia.medal.universe.teamdetail.transfer.TransferLikeListener
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary
import com.lanravia.medal.universe.teamdetail.transfer.TransferTabController
import response.ApiResponse

class PlayerTransferController: TransferTabController, TransferLikeListener, PlayerDetailCallback {

    /**
     * This stays null until applyPlayerDetail is called; analytics in initList is skipped while it
     * is null.
     */
    private var player: PlayerItem? = null

    override fun applyPlayerDetail(player: PlayerItem?) {
        this.player = player
    }

    constructor(args: Bundle?):super(args)

    constructor(tabContent: ContentItem<ApiResponse<TransferSummary>>, initialPosition: Int) : super(
        tabContent,
        initialPosition
    )

    override fun onLikeClick(smTransfer: Transfer, like: Boolean) {

        // Nothing happens, tracking included, until initList has stored a summary.
        if(transfers==null ) return
        if (like) {
            // The event is sent only when the transfer has a player id. smTransfer.id()!! throws
            // if the transfer itself has no id.
            val playerId = smTransfer.player()?.playerBasic()?.id()
            if (playerId != null) {
                val likeTracker = App.environment().analytics().transfer()
                likeTracker.likeInPlayer(smTransfer.id()!!, playerId)
            }
        } else {
            val playerId = smTransfer.player()?.playerBasic()?.id()
            if (playerId != null) {
                val likeTracker = App.environment().analytics().transfer()
                likeTracker.disLikeInPlayer(smTransfer.id()!!, playerId)
            }
        }
        //change Data
        val items = (recyclerView?.adapter as PlayerTransferAdapter).items as ArrayList<Transfer>
        // Every entry with the same id is replaced, so the row shows the new like state.
        for ((index, t) in items.withIndex()) {
            if (t.id() == smTransfer.id()) {
                items[index] = smTransfer
            }
        }
        (recyclerView?.adapter as PlayerTransferAdapter).onChangeData(items)
        // A full refresh is needed because onChangeData does not notify the adapter.
        recyclerView?.adapter?.notifyDataSetChanged()

    }

    override fun initList(transfers: TransferSummary) {

        if (player?.playerBasic() != null) {
            // This runs only when the player has basic data. It passes the parent controller, the
            // player's id and name, and TransferSummary as the content class.
            PlayerAnalyticsTracker.raise(
                    parentController, // Parent Controller
                    player?.playerBasic()?.id(), // playerId
                    player?.playerBasic()?.name()?.name, // playerName
                    TransferSummary::class.java
            )
        }
        view?.findViewById<LinearLayout>(R.id.vg_header)?.visibility = View.GONE
        this.transfers = transfers
        if(this.transfers== null)return
        val items: MutableList<Transfer> = ArrayList()
        // The !! operators throw if the summary has no transfer list or the list holds a null
        // entry.
        for (smTransfer in transfers.transfers()!!) {
            items.add(smTransfer!!)
        }
        // For [A, B, C] the list becomes [A, slot, B, C], and [A] becomes [A, slot]. In both cases
        // the slot is at position 1, where the adapter expects the ad.
        addAdsPlaceholder(items)
        // The controller serves as both the like listener and the filter listener, and the year is
        // passed as an empty string.
        recyclerView?.adapter = PlayerTransferAdapter(items, this,this, "")

    }

    // the ad slot goes right after the first transfer, or at the end if there is only one
    private fun addAdsPlaceholder(items: MutableList<Transfer>): List<Transfer> {
        // An empty list gets no slot, so no ad row is shown.
        if (items.size > 0) {
            if (items.size == 1) {
                items.add(Transfer.builder().build())
            } else {
                items.add(1, Transfer.builder().build())
            }
        }
        return items
    }

}
