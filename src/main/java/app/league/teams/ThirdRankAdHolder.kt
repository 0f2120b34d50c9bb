/*
 * bind has the ads service build the league detail thirdRankItem ad inside this holder's root,
 * which must be a ViewGroup.
 */
package app.league.teams

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.fenvidor.smx.misc.platform.App

class ThirdRankAdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind() {
        App.environment().adsService().leagueDetail().thirdRankItem().create(itemView as ViewGroup, true)
    }

}
