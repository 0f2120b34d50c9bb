package com.fenvidor.smx.content.matchrow

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import app.ads2.AdsPlacement

/**
 * The calendar's ad rows, one holder class per ad slot of the list (MatchListAdapter tells them
 * apart by class when binding). Each row inflates ad_google_banner; bind puts the slot's banner
 * into the row's container and lets the placement load an ad.
 */
class CalendarAdViewHolders {

    abstract class CalendarAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(placement: AdsPlacement) {
            val container = itemView.findViewById<ViewGroup?>(com.lanravia.medal.R.id.container)
                    ?: itemView as ViewGroup
            placement.create(container, true)
        }
    }

    class NoFilterAfterFavoriteBoxViewHolder(itemView: View) : CalendarAdViewHolder(itemView)

    class NoFilterAfterTwoLeaguesViewHolder(itemView: View) : CalendarAdViewHolder(itemView)

    class NoFilterAfterSecondTwoLeaguesViewHolder(itemView: View) : CalendarAdViewHolder(itemView)

    class LiveFilterAfterFirstLeaguesViewHolder(itemView: View) : CalendarAdViewHolder(itemView)

    class FavoriteFilterAfterFirstLeaguesViewHolder(itemView: View) : CalendarAdViewHolder(itemView)

    class TimeFilterAfterFirstSixthViewHolder(itemView: View) : CalendarAdViewHolder(itemView)

    class TimeFilterAfterSecondSixthViewHolder(itemView: View) : CalendarAdViewHolder(itemView)

    class TimeFilterAfterThirdSixthViewHolder(itemView: View) : CalendarAdViewHolder(itemView)
}
