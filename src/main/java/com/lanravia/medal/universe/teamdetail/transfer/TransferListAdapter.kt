/*
 * Shows a transfer summary in a RecyclerView as one header row followed by one row per transfer.
 * Position 0 is the header and gets the filter listener and year; every later position is a
 * transfer row. The list is expected to hold the same summary once for the header plus once per
 * transfer, because each row reads its own entry. Callers replace data through changeData and must
 * notify the adapter themselves.
 */
package com.lanravia.medal.universe.teamdetail.transfer

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanravia.medal.R
import com.lanravia.medal.universe.teamdetail.transfer.filter.FilterStateListener
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary as SMTransfer

open class TransferListAdapter(
        var items: List<Any>,
        var transferActionListener: TransferLikeListener,
        var onClickFiltersListener: FilterStateListener,
        var year: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {

        private val typeTransfer = 2
        private val typeHeader = 1
    }


    /**
     * Only swaps the list reference, so the caller has to call notifyDataSetChanged afterwards, as
     * the controller does.
     */
    fun changeData(data: List<Any>) {
        items = data

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Every view type other than typeTransfer gets the header layout and holder.
        return if (viewType == typeTransfer) {
            val view = inflater.inflate(R.layout.m_team_detail_transfer_item, parent, false)
            TransferViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.m_team_detail_transfer_header, parent, false)
            TransferViewHolder2(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is TransferViewHolder -> {
                // row 0 is the header, so transfer rows are shifted by one
                val transferSummary = items[position] as SMTransfer
                val transfer = transferSummary.transfers()!!
                // For example, position 3 reads items[3] and binds transfers()[2]; the !! throws
                // if the summary has no transfer list.
                val positionTransfer = position - 1
                val data = transfer[positionTransfer]
                holder.bindData(data, transferActionListener)
            }
            is TransferViewHolder2 -> {
                // The header always reads the first entry; with an empty list there are no rows,
                // so this is not reached.
                val transferSummary = items[0] as SMTransfer
                holder.bind(transferSummary, onClickFiltersListener, year)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Only the position decides the type, not the content of the entry.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return typeHeader
        return typeTransfer
    }
}
