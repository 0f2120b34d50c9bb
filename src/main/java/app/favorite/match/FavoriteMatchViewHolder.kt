/*
 * Renders one favorite match row and ties its updates to the row's attach and detach. bind only
 * stores the controller. onAttach then draws any cached match data, or shows a skeleton, and
 * subscribes to match and channel changes before calling onAttachToView. Live matches get
 * coverage, half-time and an animated live indicator, and any other status hides all four. A
 * failure shows an error view whose retry button redraws the row and subscribes again. onDetach
 * releases the controller and stops the animation.
 */
package app.favorite.match

import ads.favorites.EditActionClick
import android.animation.ValueAnimator
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.channels2.SubscribableItem
import app.favorable.FavorableViewHolder
import app.model3.MatchItem
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.fenvidor.smx.content.home.tabs.favorite.tabs.team.MatchView
import com.fenvidor.smx.content.matchrow.MatchStatus
import app.match.model.MatchStatusChecks
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.AppNavigation
import com.lanravia.medal.R
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.rtlizer.RtlTextView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject

class FavoriteMatchViewHolder(view: View, clickSubject: PublishSubject<EditActionClick>,
                              editModeSubject: BehaviorSubject<Boolean>?) : FavorableViewHolder(view, clickSubject, editModeSubject) {

    /**
     * Null until bind receives a FavoriteMatchController, and onAttach does nothing while it is
     * null.
     */
    private var item: FavoriteMatchController? = null
    private var leagueNameView: RtlTextView? = view.findViewById(R.id.tv_league_name)
    private var skeletonScreen: ViewSkeletonScreen? = null
    private var matchView: MatchView? = view.findViewById(R.id.match_view)
    private var liveCoverageView: ImageView? = view.findViewById(R.id.iv_live_coverage)
    private var liveBackView: ImageView? = view.findViewById(R.id.iv_live_back)
    private var liveForegroundView: ImageView? = view.findViewById(R.id.iv_live_foreground)
    private var liveHalfTimeView: ImageView? = view.findViewById(R.id.iv_live_half_time)

    /**
     * Kept so onDetach can cancel a running live animation.
     */
    private var colorAnimator: ValueAnimator? = null

    override fun bind(obj: Any) {
        // Objects of any other type are ignored, so the previously bound item stays.
        if (obj is FavoriteMatchController)
            item = obj
    }

    private fun showLoading() {
        exitFromEditMode()
        errorView?.visibility = View.GONE
        // The skeleton is built on the first load only and reused on later calls.
        if (skeletonScreen != null) {
            skeletonScreen?.show()
        } else {
            // The skeleton shimmers for 2000 ms at a 30 degree angle.
            skeletonScreen = SkeletonBinder.bind(itemView.findViewById(R.id.skeleton_container) as FrameLayout)
                    .load(R.layout.m_favorite_match_skeleton_item)
                    .duration(2000)
                    .shimmer(true)
                    .angle(30)
                    .show()
        }
    }

    private fun updateMatch(channels: SubscribableItem, match: MatchItem) {
        skeletonScreen?.hide()
        errorView?.visibility = View.GONE
        // Passes whether the match has any subscribed channels.
        setupNotificationIcon(channels.channels().isNotEmpty())
        // Any null along this chain leaves the league text null.
        leagueNameView?.text = match.league()?.league()?.name()?.shortNameOrFullName()

        if (MatchStatusChecks.isMatchLive(match.smBasicMatch().status())) {
            updateLiveCoverage(match)
            startLiveAnimation()
            updateHalfTimeIcon(match)
        } else {
            // Not live, so every live indicator is hidden.
            liveBackView?.visibility = View.GONE
            liveHalfTimeView?.visibility = View.GONE
            liveCoverageView?.visibility = View.GONE
            liveForegroundView?.visibility = View.GONE
        }


        matchView?.setupMatch(match)


        // The listener is replaced on each update. Clicks are ignored only while edit mode is
        // true, and a null subject counts as not editing.
        itemView?.setOnClickListener {
            if (editModeSubject?.value == true) return@setOnClickListener
            App.environment().analytics().home().favoriteTab().FavoritePageSelectItemInMatchTab(match.smBasicMatch().id())
            AppNavigation.matchDetailNavigator(match)
        }
    }

    private fun updateLiveCoverage(match: MatchItem) {
        // Missing coverage counts as 0.
        val coverageValue = match.liveCoverage()?.value() ?: 0
        // A value of 10 hides the icon, and 11 shows it.
        liveCoverageView?.visibility = when {
            (coverageValue) <= 10 -> View.GONE
            else -> View.VISIBLE
        }

    }

    private fun startLiveAnimation() {
        liveBackView?.visibility = View.VISIBLE
        liveForegroundView?.visibility = View.VISIBLE

        // The foreground fades from transparent to the red color over 500 ms.
        colorAnimator = AppServices.AnimationHelper.createColorTransitionAnim(liveForegroundView, Color.TRANSPARENT, ContextCompat.getColor(itemView.context, R.color.mdl_nc_generic_red), 500)
        colorAnimator?.start()
    }

    private fun updateHalfTimeIcon(match: MatchItem) {
        // Only the first-half-ended status shows the half-time icon.
        if (match.smBasicMatch().status() == MatchStatus.FIRST_HALF_ENDED.key) {
            liveHalfTimeView?.visibility = View.VISIBLE
        } else {
            liveHalfTimeView?.visibility = View.GONE
        }
    }


    override fun changeToEditMode() {
        super.changeToEditMode()
        matchView?.setEnableItemClick(false)
    }

    override fun exitFromEditMode() {
        super.exitFromEditMode()
        matchView?.setEnableItemClick(true)
    }

    fun showError(t: Throwable, data: FavoriteMatchController) {
        exitFromEditMode()
        errorView?.visibility = View.VISIBLE
        tvErrorMessage?.text = t.message
        // Retry draws the cached data if there is any, subscribes again and hides the error.
        tvRetry?.setOnClickListener {
            data.dataModel()?.let {
                updateMatch(data.favorableItem, it)
            }
            data.subscribeToDataModelChange(this, { channels: SubscribableItem, match: MatchItem ->
                updateMatch(channels, match)
            }, { t -> showError(t, data) })
            errorView?.visibility = View.GONE
        }
    }

    override fun onAttach() {
        super.onAttach()
        item?.let { data ->
            data.dataModel()?.let {
                updateMatch(data.favorableItem, it)
            } ?: run {
                showLoading()
            }
            data.subscribeToDataModelChange(this, { channels: SubscribableItem, match: MatchItem ->
                updateMatch(channels, match)
            }, { t -> showError(t, data) })
            // Channel list changes only refresh the notification icon.
            data.subscribeToChannelListChange(this, { channels, _ ->
                setupNotificationIcon(channels.channels().isNotEmpty())
            }, { t -> showError(t, data) })

            // Called after both subscriptions are registered.
            data.onAttachToView()
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Pairs with the onAttachToView call in onAttach.
        item?.onDetachView()
        colorAnimator?.cancel()
    }

}
