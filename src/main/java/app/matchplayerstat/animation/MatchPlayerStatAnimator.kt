/*
 * Animates a copied label and image of the second player when they are picked for comparison. It
 * also picks a cover drawable for each stat type and flattens grouped stats into one list with
 * section headers. The flow starts in animateSelectedPlayer, which shows the dummy layout and
 * copied image at the screen positions of the originals and then posts a runnable. That runnable
 * slides the layout sideways; when the slide ends, two vertical slides start together. The
 * layout's slide hides it and calls the caller's callback, while the flag isOnAnimated, set when
 * the sideways slide begins, blocks later calls.
 */
package app.matchplayerstat.animation

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.universe.matchdetail.matchplayerstat.view.MatchPlayerStatHeader
import com.lanravia.nargeel.rtlizer.RtlTextView

import app.cards.DividerItem
import app.cards.MatchLineup
import app.cards.MatchPlayerStat
import app.cards.PlayerStatItem
import app.cards.StatHeaderItem

import app.factory2.DensityUtils

import app.model3.PlayerItem

import matchstats.compare.CompareStatsAdapter as MatchPlayerStatCompareAdapter

import presenter.ComparePlayerStatsPresenter

import android.support.v7.content.res.AppCompatResources
/**
 * This class animates views while selecting a player for comparison.
 * The process includes two steps.
 *
 * As the first step, [animateSelectedPlayer] slides the dummy player layout horizontally
 * next to imgPlayer2 of the header; then the copied player image and the dummy layout
 * slide vertically into place.
 *
 * It also provides the cover image for a stat type and flattens the stats into a list.
 *
 */
object MatchPlayerStatAnimator {

    // Set once the selection animation has started; later selections are ignored
    internal var isOnAnimated = false

    /**
     * Both "HighClaims" and any other value, null included, fall through to the high-claims cover,
     * so unknown stat types never return a missing-image result from this mapping.
     */
    fun getCoverImage(context: Context, statType: String?): Drawable? = when (statType) {
        "ShotsAccuracy" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_shots_accuracy_cover)
        "AccuratePasses" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_accurate_passes_cover)
        "TotalLongBalls" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_long_total_balls_cover)
        "Goal" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_goal_cover)
        "DuelsWon" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_duels_won_cover)
        "ChancesCreated" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_chances_created_cover)
        "SuccessfulTackles" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_successful_tackles_cover)
        "FouledOn" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_fouled_on_cover)
        "HighClaims" -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_high_claims_cover)
        else -> AppCompatResources.getDrawable(context, R.drawable.m_match_player_stats_high_claims_cover)
    }

    fun animateSelectedPlayer(animationDone: () -> Unit,
                              presenter: ComparePlayerStatsPresenter,
                              llPlayer2Dummy: LinearLayout,
                              llPlayer2: View,
                              ivSlideOut: ImageView?,
                              ivPlayer2: ImageView,
                              rvCompare: RecyclerView?,
                              header: MatchPlayerStatHeader?,
                              itemView: View,
                              matchPlayerStatTarget: MatchLineup,
                              player2: PlayerItem) {

        // The flag only turns true in the start action of the sideways slide, which runs after the
        // posted runnable, so two calls made before that point both get past this check.
        if (isOnAnimated)
            return

        // Binding and copying come first so both copies are visible over their originals before
        // any motion; posting defers the slide until the dummy has been laid out and its width can
        // be read.
        bindPlayer2Dummy(llPlayer2Dummy, player2, llPlayer2, rvCompare, itemView)
        copyPlayer2Image(ivSlideOut, ivPlayer2, rvCompare, itemView)
        llPlayer2Dummy.post(AnimateLayoutRunnable(header, llPlayer2Dummy, ivSlideOut, ivPlayer2, presenter, matchPlayerStatTarget, player2, animationDone))
    }

    /**
     * Returns absolute screen coordinates; the callers assign them directly to x and y of the
     * copies.
     */
    private fun getScreenLocation(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }


    /**
     * Fills the dummy with the player's position and short name, then pins it at the top-left
     * screen location of llPlayer2 and makes it visible.
     */
    private fun bindPlayer2Dummy(llPlayer2Dummy: LinearLayout, player2: PlayerItem, llPlayer2: View, pChildView: RecyclerView?, rv: View) {
        llPlayer2Dummy.findViewById<RtlTextView>(R.id.tv_player_2_position_dummy).text = player2.position()
        llPlayer2Dummy.findViewById<RtlTextView>(R.id.tv_player_2_name_dummy).text = player2.playerBasic().name().shortName()
        val location = getScreenLocation(llPlayer2)
        llPlayer2Dummy.x = location.x.toFloat()
        llPlayer2Dummy.y = location.y.toFloat()
        llPlayer2Dummy.visibility = View.VISIBLE
    }

    /**
     * A null ivPlayer2 skips the copy entirely; otherwise it shows the same drawable object as the
     * target, placed at the target's screen location.
     */
    private fun copyPlayer2Image(ivPlayer2: ImageView?, ivPlayer2Target: ImageView, pChildView: RecyclerView?, rv: View) {
        ivPlayer2?.let {
            it.setImageDrawable(ivPlayer2Target.drawable)
            val location = getScreenLocation(ivPlayer2Target)
            it.x = location.x.toFloat()
            it.y = location.y.toFloat()
            it.visibility = View.VISIBLE
        }
    }

    /**
     * The count is read before clearing because itemCount drops to zero afterwards; with 12 items
     * the adapter is told rows 0 to 11 were removed.
     */
    fun clearItemsAndNotify(rvCompare: RecyclerView?) {
        val size = (rvCompare?.adapter as MatchPlayerStatCompareAdapter).itemCount
        (rvCompare.adapter as MatchPlayerStatCompareAdapter).items.clear()
        rvCompare.adapter?.notifyItemRangeRemoved(0, size)
    }

    private fun createSlideOutAnimator(ivPlayer2: ImageView?,
                                       header: MatchPlayerStatHeader?,
                                       ivPlayer2Target: ImageView,
                                       pChildView: View,
                                       presenter: ComparePlayerStatsPresenter,
                                       matchPlayerStatTarget: MatchLineup,
                                       player2: PlayerItem): ViewPropertyAnimator? {

        // The offset is header imgPlayer2 y plus target height minus the image's top; for y 40,
        // height 56 and top 0 the image moves down 96 px over 300 ms, then HideImageViewRunnable
        // hides it.
        return ivPlayer2!!.animate()
                .translationY(header?.imgPlayer2?.y!! + ivPlayer2Target.height - ivPlayer2.top)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(300)
                .withStartAction(NoOpRunnable)
                .withEndAction(HideImageViewRunnable(ivPlayer2))
    }


    private fun getLinearLayoutAnimation(animationDone: () -> Unit, llPlayer2Dummy: View, header: MatchPlayerStatHeader?, ivPlayer2Target: ImageView): ViewPropertyAnimator? {

        // Uses the same offset formula as the image slide and the same 300 ms, so both land
        // together; the end action hides the layout and fires animationDone exactly once per
        // completed slide.
        return llPlayer2Dummy.animate()!!
                .translationY(header?.imgPlayer2?.y!! + ivPlayer2Target.height - llPlayer2Dummy.top)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction(HideViewAndNotifyRunnable(llPlayer2Dummy, animationDone))
    }

    /**
     * Groups go in the fixed order top, general, offensive, passing, defensive; each non-null
     * group adds a header, its items, then a divider, except defensive, which has no trailing
     * divider.
     */
    @JvmStatic
    fun makeStatsFlat(data: MatchPlayerStat): List<PlayerStatItem> {
        val items = ArrayList<PlayerStatItem>()
        // A non-null but empty group still yields a header and a divider; with only topStats of 3
        // items and defensiveStats of 2, the result holds 8 entries.
        if (data.topStats != null) {
            // Header text comes from the application context through App.get(), so this works
            // without a view context.
            items.add(createHeaderItem(App.get().getString(R.string.mdl_st_common_phrase_top_stats)))
            items.addAll(data.topStats!!)
            items.add(DividerItem())
        }
        if (data.generalStats != null) {
            items.add(createHeaderItem(App.get().getString(R.string.mdl_st_common_general)))
            items.addAll(data.generalStats!!)
            items.add(DividerItem())
        }

        if (data.offensiveStats != null) {
            items.add(createHeaderItem(App.get().getString(R.string.mdl_st_common_phrase_offensive_stats)))
            items.addAll(data.offensiveStats!!)
            items.add(DividerItem())
        }

        if (data.passingStats != null) {
            items.add(createHeaderItem(App.get().getString(R.string.mdl_st_common_phrase_passing_stats)))
            items.addAll(data.passingStats!!)
            items.add(DividerItem())
        }

        if (data.defensiveStats != null) {
            items.add(createHeaderItem(App.get().getString(R.string.mdl_st_common_phrase_defencive_stats)))
            items.addAll(data.defensiveStats!!)
        }
        return items
    }

    private fun createHeaderItem(s: String): PlayerStatItem {
        return StatHeaderItem(s)
    }

    private object SetAnimatedRunnable : Runnable {
        override fun run() {
            // Runs as the start action of the sideways slide, so the guard engages only once
            // motion begins.
            isOnAnimated = true
        }
    }

    private class AnimateLayoutRunnable(val header: MatchPlayerStatHeader?,
                                        val layout: LinearLayout,
                                        val ivPlayer2: ImageView?,
                                        val ivPlayer2Target: ImageView,
                                        val presenter: ComparePlayerStatsPresenter,
                                        val matchPlayerStatTarget: MatchLineup,
                                        val player2: PlayerItem,
                                        val animationDone: () -> Unit) : Runnable {

        override fun run() {
            // Offset from the layout's left edge that puts the dummy 8 dp plus its own width to
            // the left of imgPlayer2's x; for x 300, 8 dp as 24 px and width 120, it translates by
            // 156 px.
            val translationInSmall = header?.imgPlayer2?.x!! - DensityUtils.toPx(8f) - layout.width
            layout.animate()
                    .translationX(translationInSmall)
                    .setDuration(300)
                    .setInterpolator(AccelerateInterpolator())
                    .withStartAction(SetAnimatedRunnable)
                    .withEndAction {
                        val animatorSet = createSlideOutAnimator(ivPlayer2, header, ivPlayer2Target, layout, presenter, matchPlayerStatTarget, player2)
                        val animatorSet2 = getLinearLayoutAnimation(animationDone, layout, header, ivPlayer2Target)
                        animatorSet?.start()
                        animatorSet2?.start()
                    }
                    .start()
        }
    }

    /**
     * Supplied as the start action of the image slide and does nothing.
     */
    private object NoOpRunnable : Runnable {
        override fun run() {
        }

    }

    private class HideImageViewRunnable(val view: ImageView) : Runnable {
        override fun run() {
            // INVISIBLE hides the copy but keeps its space in the layout, so surrounding views do
            // not shift.
            view.visibility = View.INVISIBLE
        }
    }

    private class HideViewAndNotifyRunnable(val view: View, private val animationDone: () -> Unit) : Runnable {
        override fun run() {
            view.visibility = View.INVISIBLE
            // The callback runs after hiding, so the caller sees the dummy already gone when it
            // reacts.
            animationDone.invoke()
        }

    }
}
