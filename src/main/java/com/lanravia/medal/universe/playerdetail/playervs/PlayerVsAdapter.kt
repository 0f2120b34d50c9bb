/*
 * Feeds a RecyclerView from a mutable list of KeyValueInfo rows, splitting them into group headers
 * and plain key-value rows. getItemViewType picks the view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder's class. updateView swaps the
 * list contents and lets DiffUtil animate the change.
 */
package com.lanravia.medal.universe.playerdetail.playervs

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.model3.KeyValueInfo
import com.lanravia.medal.R

class PlayerVsAdapter(
    var items: ArrayList<KeyValueInfo>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The match is case-sensitive (ignoreCase is false), so "Group" becomes view type 1, a
        // normal row.
        return if (item.type().equals("group", false)) {
            0
        }
        else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val v = LayoutInflater.from(parent.getContext())
                    .inflate(
                        R.layout.m_player_vs_header_item,
                        parent,
                        false
                    )

                return KeyValueDividerViewHolder(
                    v
                )
            }
            else -> {
                val v = LayoutInflater.from(parent.getContext())
                    .inflate(
                        R.layout.m_player_vs_item,
                        parent,
                        false
                    )

                return KeyValueViewHolder(
                    v
                )
            }
        }
    }

    fun updateView(new: List<KeyValueInfo>) {
        // The diff is computed while items still holds the old rows. Dispatch comes after the swap
        // so the adapter's count matches the new list when RecyclerView applies the updates.
        val diffResult = DiffUtil.calculateDiff(PlayerDiffCallback(items, new))
        items.clear()
        items.addAll(new)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only the header holder receives the position; a holder of any other class is left
        // unbound.
        when (holder) {
            is KeyValueDividerViewHolder -> holder.bind(items[position], position)
            is KeyValueViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
    }
}
