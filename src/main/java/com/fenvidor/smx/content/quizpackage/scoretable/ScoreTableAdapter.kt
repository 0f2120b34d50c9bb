/*
 * Binds a paged list of Standing rows to a RecyclerView, with FooterItem entries shown as progress
 * rows and every other entry shown as a winner row. getItemViewType chooses a type for each
 * position, onCreateViewHolder builds the holder for that type, and onBindViewHolder fills in only
 * the winner holders.
 */
package com.fenvidor.smx.content.quizpackage.scoretable

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.group.FooterItem
import app.group.PagingAdapter
import app.quiz.Standing
import com.lanravia.medal.R

class ScoreTableAdapter(data: List<Standing>) : PagingAdapter<Standing>(data) {

    /**
     * Type 0 marks winner rows and type 1 marks footer progress rows; getItemViewType returns
     * these values and onCreateViewHolder matches on them.
     */
    private var itemViewType: Int = 0
    private val headerViewType: Int = 1

    override fun getItemViewType(position: Int): Int {
        return if (data[position] is FooterItem)
            headerViewType
        else
            itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Progress holders are built straight from the parent, and winner holders inflate their
        // layout without attaching it to the parent; any other type throws.
        if (viewType == headerViewType)
            return ProgressViewHolder(parent)
        else if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.m_score_table_normal_winner_view_holder, parent, false)
            return WinnerViewHolder(view)
        } else {
            throw RuntimeException("there is no match type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataPort=data[position]

        // Entries that are not Standing are left unbound, and this return must come before the
        // WinnerViewHolder cast below.
        if (dataPort !is Standing)
            return

        val standing = data[position] as Standing
        val viewHolder = holder as WinnerViewHolder

        viewHolder.bind(standing)
    }
}
