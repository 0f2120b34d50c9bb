/*
 * Resizes and styles each card in a multi-column RecyclerView grid as the list lays it out.
 * getItemOffsets leaves the offsets to the superclass and sets the item's width to a share of 70%
 * of the screen width. Then styleLayout gives the two nested ConstraintLayouts rounded backgrounds
 * and margins: the outer one is transparent and the inner one uses the theme's section colour.
 */
package app.langselect

import android.graphics.Color
import android.graphics.Rect
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import app.factory2.toPx
import app.theme.AndroidUtils
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils

internal class CardSizeDecoration(private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    companion object Spaces {
        const val BAND_WIDTH = 8f
        /**
         * This is 9.6, so the outer layout's margins are 1.2 times the inner layout's BAND_WIDTH
         * margins before toPx is applied.
         */
        const val BAND_WIDTH_EXTRA = BAND_WIDTH * 1.2f

    }

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(rect, view, parent, state)

        if (view == null) return

        // Every item root must be a ConstraintLayout; any other view makes this cast throw.
        val layout = view as ConstraintLayout
        val displayMetrics = layout.context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val preferredWidth = 0.7 * screenWidth
        val columnCount = spanCount
        // With a 1080-pixel screen, spanCount 2 and 20f.toPx() giving 60, this is (756 - 60) / 2 =
        // 348, and toInt below drops any fraction.
        val itemWidth = (preferredWidth - 20f.toPx()) / columnCount

        val layoutParam = layout.layoutParams
        layoutParam.width = itemWidth.toInt()
        styleLayout(layout)

    }

    private fun styleLayout(layout: ConstraintLayout) {
        // Throws if the item has no cl_parent_outer, as the later lookup does for cl_parent.
        val outerLayout = layout.findViewById<ConstraintLayout>(R.id.cl_parent_outer)!!
        outerLayout.background =
                AppUtils.DrawableBuilder.builder(null, 6f.toPx(), Color.TRANSPARENT, Color.TRANSPARENT)

        val outerLayoutParams = outerLayout.layoutParams as ConstraintLayout.LayoutParams
        outerLayoutParams.apply {
            leftMargin = BAND_WIDTH_EXTRA.toPx()
            rightMargin = BAND_WIDTH_EXTRA.toPx()
            topMargin = BAND_WIDTH_EXTRA.toPx()
            bottomMargin = BAND_WIDTH_EXTRA.toPx()
        }
        // Assigning the params back is what makes the view request a new layout with the changed
        // margins.
        outerLayout.layoutParams = outerLayoutParams


        val parentLayout = layout.findViewById<ViewGroup>(R.id.cl_parent)
        val cardBgColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(layout.context, R.attr.sectionBackground)
        parentLayout!!.background =
                AppUtils.DrawableBuilder.builder(null, 6f.toPx(), cardBgColor, cardBgColor)


        val layoutParams = parentLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.apply {
            leftMargin = BAND_WIDTH.toPx()
            rightMargin = BAND_WIDTH.toPx()
            topMargin = BAND_WIDTH.toPx()
            bottomMargin = BAND_WIDTH.toPx()
        }
        parentLayout.layoutParams = layoutParams
    }
}
