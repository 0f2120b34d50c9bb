/*
 * Sets each grid item's width, padding and inner card styling. getItemOffsets sets the item width
 * to the display width divided by spanCount. It then picks horizontal padding from the item's
 * position modulo 3 and the layout direction. Last, it calls applyCardStyles, which sets
 * backgrounds and margins on the inner containers it finds. All spacing goes on the view as
 * padding and margins; outRect keeps the zero offsets from super.
 */
package app.home

import android.graphics.Color
import android.graphics.Rect
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import app.factory2.DensityUtils
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlUtils

/**
 * spanCount must not be zero, since the column width divides by it.
 */
class GridSpacingDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        view ?: return

        val context = view.context
        val displayMetrics = context.resources.displayMetrics
        // The width comes from the whole display, not from the RecyclerView, so the parent's
        // padding is not taken off. For example, 1080 px across 3 spans gives 360 px.
        val columnWidth = displayMetrics.widthPixels / spanCount

        val layoutParams = view.layoutParams
        layoutParams.width = columnWidth

        var paddingLeft = DensityUtils.toPx(8f) //DP8
        val paddingBottom = DensityUtils.toPx(2f) //DP2
        val paddingTop = DensityUtils.toPx(2f) //DP2
        var paddingRight = DensityUtils.toPx(8f) //DP8

        // Gets the column slot from the adapter position; for example, position 7 gives 7 rem 3 =
        // 1, the middle slot. This throws if the RecyclerView has no layout manager.
        val position = parent?.layoutManager?.getPosition(view)!!.rem(3)

        when (position) {
            // First slot: 8dp on the outer edge and 1dp toward its neighbour. In right-to-left
            // layouts the outer edge is the right side, so the values swap.
            0 -> {
                if (RtlUtils.isRtl()) {
                    paddingLeft = DensityUtils.toPx(1f) //DP1
                    paddingRight = DensityUtils.toPx(8f) //DP8
                } else {
                    paddingRight = DensityUtils.toPx(1f) //DP1
                    paddingLeft = DensityUtils.toPx(8f) //DP8
                }
            }

            1 -> {
                paddingLeft = DensityUtils.toPx(4f) //DP4
                paddingRight = DensityUtils.toPx(4f) //DP4
            }

            2 -> {
                if (RtlUtils.isRtl()) {
                    paddingLeft = DensityUtils.toPx(8f) //DP8
                    paddingRight = DensityUtils.toPx(1f) //DP1
                } else {
                    paddingLeft = DensityUtils.toPx(1f) //DP1
                    paddingRight = DensityUtils.toPx(8f) //DP8
                }
            }
        }

        // This padding replaces any padding declared in the item layout. Reassigning layoutParams
        // makes the new width take effect.
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        view.layoutParams = layoutParams

        // Style the inner containers of the item, where present.
        applyCardStyles(view)
    }

    /**
     * Each lookup is optional, so an item without either id is left unchanged. The outer
     * container's cast needs its parent to be a ConstraintLayout.
     */
    private fun applyCardStyles(view: View?) {
        view?.findViewById<ConstraintLayout>(R.id.cl_parent_outer)?.let {
            // Passes a transparent fill and stroke, with BAND_WIDTH - 2 (6dp in pixels) as the
            // size argument.
            it.background = AppUtils.DrawableBuilder.builder(null, DensityUtils.toPx(BAND_WIDTH - 2), Color.TRANSPARENT, Color.TRANSPARENT)

            with(it.layoutParams as ConstraintLayout.LayoutParams) {
                leftMargin = DensityUtils.toPx(BAND_WIDTH_EXTRA)
                rightMargin = DensityUtils.toPx(BAND_WIDTH_EXTRA)
                topMargin = DensityUtils.toPx(BAND_WIDTH_EXTRA)
                bottomMargin = DensityUtils.toPx(BAND_WIDTH_EXTRA)
                it.layoutParams = this
            }
        }

        view?.findViewById<ViewGroup>(R.id.cl_parent)?.let {
            val color = ContextCompat.getColor(it.context, R.color.mdl_nc_generic_cast_skill_white)
            // Passes the same colour resource as both colour arguments. The inner container's
            // margins are 8dp, 1.6dp less than the outer container's.
            it.background = AppUtils.DrawableBuilder.builder(null, DensityUtils.toPx(BAND_WIDTH - 2), color, color)

            with(it.layoutParams as ViewGroup.MarginLayoutParams) {
                leftMargin = DensityUtils.toPx(BAND_WIDTH)
                rightMargin = DensityUtils.toPx(BAND_WIDTH)
                topMargin = DensityUtils.toPx(BAND_WIDTH)
                bottomMargin = DensityUtils.toPx(BAND_WIDTH)
                it.layoutParams = this
            }
        }
    }

    /**
     * These sizes are in dp and are converted to pixels with DensityUtils.toPx where they are
     * used.
     */
    companion object Spaces {
        const val BAND_WIDTH = 8f
        const val BAND_WIDTH_EXTRA = 9.6f
    }
}
