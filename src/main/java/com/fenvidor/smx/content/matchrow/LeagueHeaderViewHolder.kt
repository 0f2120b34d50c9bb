/*
 * Binds one league header row: it sets title alignment and layout direction from the RTL check,
 * shows the league logo only when the league has an image URL, sends logo and arrow taps to the
 * league detail screen, and writes an uppercased title. Holders are reused, so each bind call
 * resets the tap listeners and logo visibility before it applies the new league.
 */
package com.fenvidor.smx.content.matchrow

import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import com.fenvidor.smx.smviews.SMTextView
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.AppNavigation.LeagueDetailNavigation.leagueDetailNavigator
import com.lanravia.nargeel.rtlizer.RtlUtils
import app.model3.League

class LeagueHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val logoImage: SMImageView = view.findViewById(R.id.iv_logo)
    private val arrowImage: SMImageView = view.findViewById(R.id.iv_arrow)
    private val titleText: SMTextView = view.findViewById(R.id.tv_title)

    fun bind(title: String, league: League?) {
        if (RtlUtils.isRtl()) {
            titleText.gravity = Gravity.END
            titleText.gravity = Gravity.CENTER
            titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            titleText.gravity = Gravity.START
            titleText.gravity = Gravity.CENTER
            titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            itemView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        // Cleared first, so a recycled holder that is bound with a null league keeps no taps from
        // its previous league.
        logoImage.setOnClickListener(null)
        arrowImage.setOnClickListener(null)
        logoImage.visibility = if (league?.league()?.imageUrl() != null) View.VISIBLE else View.INVISIBLE
        league?.apply { league()?.imageUrl()?.let { logoImage.load(it) } }
        league?.apply {
            logoImage.setOnClickListener { leagueDetailNavigator(this) }
            arrowImage.setOnClickListener { leagueDetailNavigator(this) }
        }
        // The league name is prefixed with its country when one is known
        titleText.text = (league?.run {
            if (league()?.country()?.name() == null) league()?.name()?.fullName()
            else league().country()?.name() + " - " + league()?.name()?.fullName()
        } ?: title).uppercase()
        titleText.setAllCaps(true)
    }
}
