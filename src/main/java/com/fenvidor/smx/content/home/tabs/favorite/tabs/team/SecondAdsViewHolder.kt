/*
 * Row holder for the second ad slot: bind ignores its item and has the favorite ad service's
 * second team slot create an ad inside this row's view.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.team

import android.view.View
import android.view.ViewGroup
import app.favorable.FavorableViewHolder
import com.fenvidor.smx.misc.platform.App

class SecondAdsViewHolder(itemView: View) : FavorableViewHolder(itemView) {
    override fun bind(item: Any) {
        App.environment().adsService().favorite().teamSecond().create(itemView as ViewGroup, true)
    }

}
