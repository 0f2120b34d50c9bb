/*
 * A row view with a start title and subtitle, an end title and subtitle, and one image. It
 * inflates its own layout into itself and fills each slot through its own setter, so callers never
 * touch the child views.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.league

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.ImageView

import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.universe.image.basic.ImageSpec

class LeagueItemLeaderItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Kotlin runs init blocks and property initializers in declaration order. The layout must
        // be inflated here, before the findViewById fields below, or those non-null fields would
        // get no views.
        inflate(context, R.layout.m_favorite_league_leader_row, this)
    }

    private val startTitleView: RtlTextView = findViewById(R.id.tv_start_title)

    private val startSubtitleView: RtlTextView = findViewById(R.id.tv_start_subtitle)

    private val endTitleView: RtlTextView = findViewById(R.id.tv_end_title)

    private val endSubtitleView: RtlTextView = findViewById(R.id.tv_end_subtitle)

    private val imageView: ImageView = findViewById(R.id.iv_image)

    fun setStartTitle(title: String) {
        startTitleView.text = title
    }

    fun setStartSubtitle(title: String) {
        startSubtitleView.text = title
    }

    fun setEndTitle(title: String) {
        endTitleView.text = title
    }

    fun setEndSubtitle(title: String) {
        endSubtitleView.text = title
    }

    /**
     * With a URL, the image is loaded through AppUtils.setImageBinder along with the placeholder
     * and index (index defaults to 0). With a null URL, the placeholder's resource is set
     * directly, and resId() must not be null there or the assertion throws.
     */
    fun setImage(url: String?, placeHolder: ImageSpec.Placeholder, index: Int = 0) {
        url?.let {
            AppUtils.setImageBinder(it, this, imageView, placeHolder, index)
        } ?: imageView.setImageResource(placeHolder.resId()!!)
    }
}
