/*
 * Base view holder for favorable rows. It turns taps on the row and on its bin, notification and
 * move icons into EditActionClick events carrying the adapterPosition at the moment of the tap.
 * Between onAttach and onDetach it listens to editModeSubject on the main thread, sliding the
 * action panel in or out and fading its background. The editing flag makes repeated emissions of
 * the same mode do nothing. It also sets RTL or LTR layout direction on attach and gives visual
 * feedback while a row is dragged.
 */
package app.favorable

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import ads.favorites.AttachableView
import ads.favorites.EditActionClick

import app.factory2.DensityUtils
import app.theme.AndroidUtils

import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils

import touch.ItemTouchViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * An abstract view holder can support edit mode animation, attach recycler view notification and layout direction setup.
 */

abstract class FavorableViewHolder(view: View,
                                   clickSubject: PublishSubject<EditActionClick>? = null,
                                   protected val editModeSubject: BehaviorSubject<Boolean>? = null)
    : RecyclerView.ViewHolder(view), ItemTouchViewHolder, AttachableView {

    /**
     * Whether the action panel is currently shown; it guards both animations so each runs only on
     * a real change.
     */
    private var editing = false
    private var attached = false
    /**
     * Disposed on detach so a recycled or off-screen holder stops reacting to mode changes.
     */
    private var editModeDisposable: Disposable? = null
    private var binIcon: ImageView? = null
    private var notificationIcon: ImageView? = null
    private var moveIcon: ImageView? = null
    private var actionBackView: ViewGroup? = null
    protected var errorView: View? = null
    protected var tvErrorMessage: RtlTextView? = null
    protected var tvRetry: RtlTextView? = null

    init {
        binIcon = view.findViewById(R.id.iv_bin)
        notificationIcon = view.findViewById(R.id.iv_notification)
        moveIcon = view.findViewById(R.id.iv_move)
        actionBackView = view.findViewById(R.id.action_back_view)
        // The color animation later casts this background to GradientDrawable and recolors it, so
        // it must stay one.
        actionBackView?.background = createBackground(Color.TRANSPARENT)
        errorView = view.findViewById(R.id.error_view)
        tvErrorMessage = view.findViewById(R.id.tv_error_message)
        tvRetry = view.findViewById(R.id.tv_retry)
        val accentColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.colorAccent)
        // Gives the retry button a background built from the theme accent color.
        tvRetry?.background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(3.0f),
                Color.TRANSPARENT, accentColor)
        binIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // adapterPosition is read at tap time, so it reflects moves; it can be -1, which
                // the adapter ignores.
                clickSubject?.onNext((EditActionClick(adapterPosition, R.id.iv_bin)))
            }
        })
        notificationIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickSubject?.onNext((EditActionClick(adapterPosition, R.id.iv_notification)))
            }
        })
        moveIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickSubject?.onNext((EditActionClick(adapterPosition, R.id.iv_move)))
            }
        })
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A row tap carries the root view's id as the action id, which sets it apart from
                // the three icon ids.
                clickSubject?.onNext((EditActionClick(adapterPosition, view.id)))
            }
        })
    }

    fun setupLayoutDirection() {
        // Runs on every attach, so a recycled row picks up the current direction.
        itemView.layoutDirection = if (RtlUtils.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    open fun onAttach() {
        setupLayoutDirection()
        // The subject replays its current value on subscribe, so a row attached during edit mode
        // animates into it at once unless already editing.
        editModeDisposable = editModeSubject?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Consumer<Boolean?> {
                    override fun accept(isInEditMode: Boolean?) {
                        // A null emission throws here.
                        if (isInEditMode!!) changeToEditMode()
                        else exitFromEditMode()
                    }
                })
        attached = true
    }

    open fun onDetach() {
        editModeDisposable?.dispose()
        attached = false
    }

    abstract fun bind(favoriteQueryModel: Any)

    //Setup notification icon as filled or outlined
    fun setupNotificationIcon(notifyToggle: Boolean) {
        if (notifyToggle) {
            notificationIcon?.setImageResource(R.drawable.ic_notify_fill)
        } else {
            notificationIcon?.setImageResource(R.drawable.ic_notify_out_line)
        }
    }

    protected open fun changeToEditMode() {
        if (!editing) {
            // Slides the panel from -85dp to 0 and fades its background from the window color to
            // the section color.
            val toStartBGColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(binIcon?.context, R.attr.sectionBackground)
            val fromStartMargin = DensityUtils.toPx(85.0f) * -1
            val fromStartBGColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(binIcon?.context, android.R.attr.windowBackground)
            val toStartMargin = 0
            animateEditMode(fromStartMargin, toStartMargin, fromStartBGColor, toStartBGColor)
            editing = true
        }
    }

    private fun createBackground(color: Int): GradientDrawable {
        // Mirrored 8dp corner arrays pick the rounded side from the selected language's direction.
        // That is a different check from RtlUtils.isRtl(), which the margin animation uses.
        return if (App.environment().language().getSelectedLanguage().rtl()) {
            AppUtils.DrawableBuilder.builder(0, floatArrayOf(
                    0f, 0f, DensityUtils.DP8.toFloat(), DensityUtils.DP8.toFloat(),
                    DensityUtils.DP8.toFloat(), DensityUtils.DP8.toFloat(), 0f, 0f), 0, color)
        } else {
            AppUtils.DrawableBuilder.builder(0, floatArrayOf(
                    DensityUtils.DP8.toFloat(), DensityUtils.DP8.toFloat(), 0f, 0f,
                    0f, 0f, DensityUtils.DP8.toFloat(), DensityUtils.DP8.toFloat()), 0, color)
        }
    }

    protected open fun exitFromEditMode() {
        if (editing) {
            // Reverses the entry animation: margin 0 to -85dp and section color back to window
            // color.
            val fromStartBGColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(binIcon?.context, R.attr.sectionBackground)
            val fromStartMargin = 0
            val toStartBGColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(binIcon?.context, android.R.attr.windowBackground)
            val toStartMargin = DensityUtils.toPx(85.0f) * -1
            animateEditMode(fromStartMargin, toStartMargin, fromStartBGColor, toStartBGColor)
            editing = false
        }
    }

    private fun animateEditMode(fromStartMargin: Int, toStartMargin: Int, fromStartBGColor: Int, toStartBGColor: Int) {
        // AnticipateOvershootInterpolator first pulls back past the start, then overshoots the end
        // before settling.
        val startMarginAnimation = ValueAnimator.ofInt(fromStartMargin, toStartMargin)
        startMarginAnimation.interpolator = AnticipateOvershootInterpolator()
        startMarginAnimation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                // Needs LinearLayout params from the parent, or the cast throws. The margin goes
                // on the left in RTL and on the right in LTR.
                val lps = actionBackView?.layoutParams as LinearLayout.LayoutParams
                if (RtlUtils.isRtl()) {
                    lps.leftMargin = animator?.animatedValue as Int
                } else {
                    lps.rightMargin = animator?.animatedValue as Int
                }
                actionBackView?.layoutParams = lps
            }

        })
        val bgColorAnimation = ValueAnimator.ofInt(fromStartBGColor, toStartBGColor)
        // ArgbEvaluator blends each color channel separately; plain int interpolation between two
        // packed colors would pass through unrelated colors.
        bgColorAnimation.setEvaluator(ArgbEvaluator())
        bgColorAnimation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                val gd = actionBackView?.background as GradientDrawable
                gd.setColor(animator?.animatedValue as Int)
                actionBackView?.background = gd
            }

        })
        val animatorSet = AnimatorSet()
        // Runs the margin and color animations together.
        animatorSet.play(startMarginAnimation).with(bgColorAnimation)
        animatorSet.start()
    }

    override fun onItemSelected() {
        // Drag start: highlight the row and shrink it to 92%. onItemClear restores both.
        itemView.setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.sectionBackground))
        itemView.animate().scaleX(.92f).scaleY(.92f).start()
    }

    override fun onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT)
        itemView.animate().scaleX(1f).scaleY(1f).start()
    }

    override fun isAttach(): Boolean {
        // True only between onAttach and onDetach.
        return attached
    }

}
