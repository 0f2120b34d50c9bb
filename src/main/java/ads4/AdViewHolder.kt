/*
 * Recycler view holder that builds an ad placement into its item view, passing true.
 */
package ads4

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import app.ads2.AdsPlacement

open class AdViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {

    fun bind(adsFactory: AdsPlacement) {
        adsFactory.create(itemView as ViewGroup,true)
    }
}
