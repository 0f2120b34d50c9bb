/*
 * Shows one favorite-team row: the team image, its name, a recent-results strip, a last-match cell
 * and a live-or-upcoming-match cell, each opening a detail screen when tapped. bind only stores
 * the controller. The real rendering happens in onAttach, which draws the cached data model or a
 * skeleton, then subscribes to data-model and channel-list changes and calls onAttachToView.
 * onDetach calls onDetachView on the controller. Failures go to showError, whose retry button
 * repeats the draw-or-skeleton step and subscribes again. While editModeSubject holds true, taps
 * do not navigate and the match cells do not take clicks.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.team

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.channels2.SubscribableItem
import app.favorable.FavorableViewHolder
import ads.favorites.EditActionClick
import ads.favorites.FavoriteTeam
import com.ethanhua.skeleton.SkeletonScreen
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.AppNavigation.MatchDetailNavigation as MatchNavigator
import com.lanravia.medal.AppNavigation.TeamDetailNavigation as TeamNavigator
import com.lanravia.medal.universe.matchdetail.event.LatestResultHistoryView
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
class FavoriteTeamViewHolder(
    itemView: View,
    clickSubject: PublishSubject<EditActionClick>,
    editMode: BehaviorSubject<Boolean>?
) : FavorableViewHolder(itemView, clickSubject, editMode) {
    /**
     * Stays null until a FavoriteTeamController is bound. While it is null, onAttach does nothing.
     */
    private var data: FavoriteTeamController? = null
    /**
     * Built by the first showSkeleton call, then only shown again or hidden.
     */
    private var skeleton: SkeletonScreen? = null

    private var arrowView: ImageView? = null
    private var teamImage: SMImageView? = null
    private var teamNameView: RtlTextView? = null
    private var latestMatchView: LatestResultHistoryView? = null
    private var lastMatchView: MatchView? = null
    private var upcomingMatchView: MatchView? = null
    private var teamContainerView: View? = null

    init {
        arrowView = itemView.findViewById(R.id.iv_arrow)
        // Turned 180 degrees in right-to-left layouts, so the arrow points along the reading
        // direction.
        arrowView?.rotation = if (RtlUtils.isRtl()) 180.0f else 0.0f
        teamImage = itemView.findViewById(R.id.iv_team)
        teamNameView = itemView.findViewById(R.id.tv_team_name)
        latestMatchView = itemView.findViewById(R.id.latest_match_view)
        lastMatchView = itemView.findViewById(R.id.last_match)
        upcomingMatchView = itemView.findViewById(R.id.upcoming_match)
        teamContainerView = itemView.findViewById(R.id.team_container_view)
    }

    /**
     * Stores the item but updates no views. An item of another type leaves the previous data in
     * place.
     */
    override fun bind(item: Any) {
        if (item is FavoriteTeamController) {
            this.data = item
        }
    }

    private fun showSkeleton() {
        // leave edit mode and hide the error view before showing the skeleton
        exitFromEditMode()
        errorView?.visibility = View.GONE
        // Reuses the skeleton that was already built instead of inflating it again.
        if (skeleton != null) {
            skeleton?.show()
            return
        }
        // On the first call, the skeleton layout is loaded into skeleton_container with shimmer, a
        // 2000 duration and a 30 angle.
        skeleton = SkeletonBinder.bind(itemView.findViewById<View>(R.id.skeleton_container) as FrameLayout)
            .load(R.layout.m_favorite_team_match_skeleton)
            .duration(2000).shimmer(true).angle(30).show()
    }

    private fun bindTeam(item: SubscribableItem, dataModel: FavoriteTeam) {
        // Hides the skeleton and the error view so that real content replaces them. The
        // notification icon is switched on when the item has at least one channel.
        skeleton?.hide()
        errorView?.visibility = View.GONE
        setupNotificationIcon(item.channels().isNotEmpty())

        dataModel.team.team().imageUrl()?.let {
            teamImage?.load(it)
        }
        teamNameView?.text = dataModel.team.team().name().shortNameOrFullName()
        // The strip is updated only when a latest match exists. Otherwise it keeps whatever it
        // showed from an earlier bind.
        if (dataModel.team.latestMatch() != null) {
            latestMatchView?.bind(dataModel.team.latestMatch(), slideDirection)
        }

        lastMatchView?.setupMatch(dataModel.finishedMatch)
        lastMatchView?.setupEmptyMessage(itemView.context.getString(R.string.mdl_st_common_phrase_no_data))

        val liveMatch = dataModel.liveMatch
        // A live match takes precedence over the upcoming match in the same cell.
        // openLiveOrUpcomingMatch follows the same precedence, so the tap opens the match that is
        // shown.
        if (liveMatch != null && upcomingMatchView != null) {
            upcomingMatchView?.setupMatch(liveMatch)
        } else {
            upcomingMatchView?.setupMatch(dataModel.upcomingMatch)
        }

        // Listeners are set again on each bind and capture the current data model, so a tap always
        // uses the latest data.
        teamContainerView?.setOnClickListener { openTeamDetail(dataModel) }

        lastMatchView?.setOnClickListener { openFinishedMatch(dataModel) }

        upcomingMatchView?.setOnClickListener { openLiveOrUpcomingMatch(dataModel) }
    }

    private fun openTeamDetail(dataModel: FavoriteTeam) {
        // Because the check is "!= true", navigation also proceeds when the subject is null or
        // holds no value. Only a true value blocks it.
        if (editModeSubject?.value != true) {
            val team = dataModel.team.team()
            App.environment().analytics().home().favoriteTab()
                .FavoritePageSelectItemInTeamTab(team.id())
            TeamNavigator.teamDetailNavigator(team)
        }
    }

    private fun openFinishedMatch(dataModel: FavoriteTeam) {
        if (editModeSubject?.value != true) {
            val match = dataModel.finishedMatch
            // With no finished match the tap does nothing, and no analytics event is sent.
            if (match != null) {
                App.environment().analytics().home().favoriteTab()
                    .FavoriteContentSelectLatestMatchInTeam(match.smBasicMatch().id())
                MatchNavigator.matchDetailNavigator(match)
            }
        }
    }

    private fun openLiveOrUpcomingMatch(dataModel: FavoriteTeam) {
        if (editModeSubject?.value != true) {
            val liveMatch = dataModel.liveMatch
            if (liveMatch != null) {
                App.environment().analytics().home().favoriteTab()
                    .FavoriteContentSelectLiveMatchInTeam(liveMatch.smBasicMatch().id())
                MatchNavigator.matchDetailNavigator(liveMatch)
            } else {
                val upcomingMatch = dataModel.upcomingMatch
                if (upcomingMatch != null) {
                    App.environment().analytics().home().favoriteTab()
                        .FavoriteContentSelectUpcomingMatchInTeam(upcomingMatch.smBasicMatch().id())
                    MatchNavigator.matchDetailNavigator(upcomingMatch)
                }
            }
        }
    }

    private val slideDirection: LatestResultHistoryView.Direction
        /**
         * Worked out on each access: TO_LEFT in right-to-left layouts and TO_RIGHT otherwise.
         */
        private get() = if (RtlUtils.isRtl()) LatestResultHistoryView.Direction.TO_LEFT else LatestResultHistoryView.Direction.TO_RIGHT

    override fun exitFromEditMode() {
        // The base edit-mode handling runs first, and then clicks on the two match cells are
        // turned back on. showSkeleton and showError both call this method, so edit mode is left
        // before either state is shown.
        super.exitFromEditMode()
        lastMatchView?.setEnableItemClick(true)
        upcomingMatchView?.setEnableItemClick(true)
    }

    override fun changeToEditMode() {
        super.changeToEditMode()
        // Clicks on the match cells are turned off so that taps during edit mode do not start
        // navigation from them.
        lastMatchView?.setEnableItemClick(false)
        upcomingMatchView?.setEnableItemClick(false)
    }

    /**
     * Shows the error message from the throwable and sets a retry action. Errors during a retry
     * call this method again, which sets a fresh retry listener.
     */
    fun showError(throwable: Throwable, favorableItem: FavoriteTeamController?) {
        exitFromEditMode()
        errorView?.visibility = View.VISIBLE
        tvErrorMessage?.text = throwable.message
        tvRetry?.setOnClickListener {
            val dataModel = favorableItem?.dataModel()
            // Draws the cached data model when there is one, or shows the skeleton while waiting.
            // It then subscribes again with the same bind and error callbacks.
            if (favorableItem != null && dataModel != null) {
                bindTeam(favorableItem.favorableItem, dataModel)
            } else {
                showSkeleton()
            }
            favorableItem?.let {
                it.subscribeToDataModelChange(
                    this@FavoriteTeamViewHolder,
                    { item, team -> bindTeam(item, team) },
                    { t -> showError(t, favorableItem) })
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        if (data != null) {
            // Same flow as a retry: draw the cached model, or show the skeleton until the
            // subscription delivers one.
            val dataModel = data!!.dataModel()
            if (dataModel != null) {
                bindTeam(data!!.favorableItem, dataModel)
            } else {
                showSkeleton()
            }

            // Both subscriptions are registered before onAttachToView, so changes that follow it
            // reach this holder. The error callbacks pass the holder's current data to showError.
            data?.let { item ->
                item.subscribeToDataModelChange(
                    this@FavoriteTeamViewHolder,
                    { fa, team -> bindTeam(fa, team) },
                    { showError(it, data) })
                item.subscribeToChannelListChange(this@FavoriteTeamViewHolder,
                    { fa, _ -> setupNotificationIcon(fa.channels().isNotEmpty()) },
                    { showError(it, data) })
                item.onAttachToView()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with onAttachToView in onAttach, and is skipped when no controller was bound.
        data?.onDetachView()
    }
}
