/*
 * Builds and refreshes the transfer tab list of a team detail screen. initList stores the summary,
 * raises a team event carrying the team name, and installs a TransferListAdapter. It does this
 * only when titleSpinnerSelected is set. onLikeClick reports the like or dislike to analytics and
 * swaps the clicked transfer into the stored summary. It then pushes a rebuilt list into the
 * existing adapter. applyTeamDetail should run first: while teamDetail is null, the event and the
 * analytics calls are skipped.
 */
package com.lanravia.medal.universe.teamdetail.transfer

import android.os.Bundle
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.universe.ContentItem
import response.ApiResponse
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary as SMTransfer
import app.team.TeamInfoPage
import app.team2.TeamDetailAware
import app.team2.TeamEventHandler

class TransferListController : TransferTabController, TransferLikeListener, TeamDetailAware {

    override fun onLikeClick(smTransfer: Transfer, liked: Boolean) {
        // Clicks that arrive before initList has stored a summary are ignored.
        if(transfers==null) return

        if (liked)
            // Analytics fires only when both the team id and the player id are present; the
            // transfer id is forced non-null.
            teamDetail?.teamInfo()?.team()?.id()?.let { teamId ->
                smTransfer.player()?.playerBasic()?.id()?.let {playerId->
                    App.environment().analytics().transfer().likeInTeam(smTransfer.id()!!, playerId, teamId) }
            }
        else teamDetail?.teamInfo()?.team()?.id()?.let { teamId ->
            smTransfer.player()?.playerBasic()?.id()?.let {playerId->
                App.environment().analytics().transfer().disLikeInTeam(smTransfer.id()!!, playerId, teamId) }
        }

        // Keeps the original order and replaces each entry whose id matches, so the clicked
        // transfer's new liked state takes the old entry's place.
        val listtemp = ArrayList<Transfer>()
        transfers!!.transfers()!!.forEach {
            if (it.id() == smTransfer.id())
                listtemp.add(smTransfer)
            else
                listtemp.add(it)
        }
        // Stores a rebuilt summary holding the new list, so later clicks start from the updated
        // state.
        transfers = transfers!!.toBuilder().transfers(listtemp).build()

        // one header row plus one row per transfer, each row carrying the whole summary
        val list = ArrayList<SMTransfer>()
        list.add(transfers!!)
        listtemp.forEach { it2 -> list.add(transfers!!) }

        (recyclerView?.adapter as TransferListAdapter).changeData(list)
        // The cast assumes the adapter created in initList. For example, three transfers give four
        // entries, one header and three rows, and they are all redrawn.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    constructor(bundle: Bundle?) : super(bundle)

    constructor(tabContent: ContentItem<ApiResponse<SMTransfer>>, index: Int) : super(tabContent, index) {
    }

    override fun initList(transfers: SMTransfer) {
        teamDetail?.teamInfo()?.let {
            it.team()?.name()?.let { title ->

                TeamEventHandler.Companion
                        .raise(parentController,
                                teamDetail?.teamInfo()!!.team().id(),
                                title,
                                SMTransfer::class.java)
            }
        }

        this.transfers = transfers

        if(this.transfers==null) return

        // one header row plus one row per transfer, each row carrying the whole summary
        val list = ArrayList<SMTransfer>()
        list.add(transfers)
        transfers.transfers()!!.forEach { value ->
            list.add(transfers)
        }

        // Without a selected year no adapter is set, so the list stays empty.
        titleSpinnerSelected?.let {
            recyclerView?.adapter = TransferListAdapter(
                    list, this, this, it)
        }


    }

    override fun applyTeamDetail(teamInfo: TeamInfoPage?) {
        this.teamDetail = teamInfo
    }

    /**
     * Set only through applyTeamDetail.
     */
    private var teamDetail: TeamInfoPage? = null

}
