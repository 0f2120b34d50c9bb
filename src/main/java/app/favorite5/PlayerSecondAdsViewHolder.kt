/*
 * Ad row for the second player slot. Each bind ignores the item and creates the player-second
 * placement inside the row's view.
 */
package app.favorite5

import android.view.View
import android.view.ViewGroup
import app.favorable.FavorableViewHolder
import com.fenvidor.smx.misc.platform.App

internal class PlayerSecondAdsViewHolder(view: View) : FavorableViewHolder(view) {
    override fun bind(item: Any) {
        val adsPlacement = App.environment().adsService().favorite().playerSecond()
        adsPlacement.create(itemView as ViewGroup, true)
    }
}
