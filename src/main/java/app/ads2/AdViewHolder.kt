package app.ads2

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

/**
 * ViewHolder for the ad item: the AdsPlacement creates the ad inside this holder's itemView.
 */
open class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(adsFactory: AdsPlacement) {
        // itemView must be a ViewGroup, or this cast throws.
        adsFactory.create(itemView as ViewGroup, true)
    }

}
