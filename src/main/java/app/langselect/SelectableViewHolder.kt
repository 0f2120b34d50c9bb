/*
 * Binds one selectable language entry in the grid and shows whether it is selected. bind fills the
 * image and name from a LangItem. A Boolean tag on the item view decides whether bind applies the
 * selection at once or animates it. Clicking an unselected entry passes a selected copy of its
 * LangItem to the caller's callback.
 */
package app.langselect

import android.animation.ValueAnimator
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.factory2.toPx
import chooselang.LangItem
import app.theme.AndroidUtils
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils

internal class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var ivImage: ImageView? = itemView.findViewById(R.id.image)
    var tvName: AppCompatTextView? = itemView.findViewById(R.id.name)
    private var maskView: ViewGroup? = itemView.findViewById(R.id.cl_mask)
    private var ivStar: ImageView? = itemView.findViewById(R.id.iv_approved)
    private lateinit var data: LangItem

    /**
     * The accent-coloured mask is built once per holder; selection only changes its alpha.
     */
    init {
        val accentColor =
            AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.colorAccent)
        maskView!!.background = AppUtils.DrawableBuilder.builder(3f.toPx(), 6f.toPx(), accentColor, Color.TRANSPARENT)
    }

    /**
     * The item view's tag must already hold a Boolean before the first bind, or the cast below
     * throws.
     */
    fun bind(data: LangItem, updateData: (LangItem) -> Unit) {
        this.data = data
        this.ivImage?.setImageResource(this.data.image)
        this.tvName?.text = this.data.nativeName
        this.tvName?.isSelected = this.data.isSelected

        // A true tag applies the state directly, otherwise the change is animated
        (itemView.tag as Boolean).run {
            if (this) {
                setSelectedState(this@SelectableViewHolder.data.isSelected)
            } else {
                animateSelection(this@SelectableViewHolder.data.isSelected)
            }
        }

        itemView.setOnClickListener {
            with(this.data) {
                // Clicks on an already selected entry do nothing; the listener reads the data from
                // the latest bind, since each bind replaces it.
                if (isSelected) return@with
                // Update state
                val arg1 = LangItem(langCode, nativeName, image, isSelected = true)
                updateData.invoke(arg1)
                tvName!!.isSelected = true
            }
        }

        // Resetting the tag makes every later bind of this holder animate, until the caller sets
        // it to true again.
        itemView.tag = false
    }

    private fun setSelectedState(state: Boolean) {
        if (state) {
            ivStar?.visibility = View.VISIBLE
            maskView?.alpha = 1f
        } else {
            ivStar?.visibility = View.GONE
            maskView?.alpha = 0f
        }
    }

    private fun animateSelection(selected: Boolean) {
        // Runs from 0 to 1 over 150 ms. When selecting, the mask alpha and star scale follow the
        // value; when deselecting they follow 1 - value, so at 0.4 both are 0.6 and the star stays
        // visible until the end.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 150
            addUpdateListener {
                val value = (it.animatedValue as Float)
                if (selected) {
                    maskView?.alpha = value
                    ivStar?.scaleX = value
                    ivStar?.scaleY = value
                    if (value == 0f) ivStar?.visibility = View.VISIBLE
                } else {
                    maskView?.alpha = 1 - value
                    ivStar?.scaleX = 1 - value
                    ivStar?.scaleY = 1 - value
                    if (value == 1f) {
                        ivStar?.visibility = View.GONE
                    } else {
                        ivStar?.visibility = View.VISIBLE
                    }
                }
                // The last frame hands over to setSelectedState, so the final visibility and alpha
                // match the non-animated path.
                if (value == 1f) setSelectedState(selected)
            }
            start()
        }
    }
}
