/*
 * Shows one player's match statistics and lets the user pick a second player from the same lineup
 * to compare against, as a Conductor controller driven by ComparePlayerStatsPresenter. The
 * presenter pushes flattened stats into applyDataToView and comparison rows into setCompareData.
 * Loading and empty states arrive through the start/stop callbacks. The header's HeaderMode (STAT,
 * SELECT_PLAYER, PRE_COMPARE, COMPARE) is the shared state that decides which list the single
 * RecyclerView shows, how retry and back behave, and whether late compare results are accepted.
 * Each compare request carries a fresh UUID, so only the newest one's results reach the view.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.ethanhua.skeleton.SkeletonScreen
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.universe.matchdetail.matchplayerstat.view.MatchPlayerStatHeader.HeaderMode
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.toolbar.ToolbarHost
import app.base.PresentedDataView
import app.factory2.DensityUtils
import app.net.NetworkUtils
import app.model3.PlayerItem
import app.atom.Universe
import app.matchplayerstat.animation.MatchPlayerStatAnimator
import app.matchplayerstat.animation.MatchPlayerStatAnimator.clearItemsAndNotify
import app.matchplayerstat.animation.MatchPlayerStatAnimator.makeStatsFlat
import app.stats.adapter.StatsAdapter
import app.target.PageElement
import app.theme.AndroidUtils
import app.theme.AndroidUtils.SystemUtils.ThemeUtils.readColor
import app.cards.MatchLineup as MatchPlayerStatTarget
import app.cards.MatchPlayerStat
import app.cards.PlayerStatItem
import app.cards.PlayerStatsProvider
import presenter.ComparePlayerStatsPresenter
import matchstats.compare.CompareStatsAdapter as MatchPlayerStatCompareAdapter
import java.util.UUID

class MatchPlayerStatController : PresentedDataView<MatchPlayerStat, ComparePlayerStatsPresenter>, CompareView {

    lateinit var presenter: ComparePlayerStatsPresenter
    private var rootView: ViewGroup? = null
    private var containerLayout: ConstraintLayout? = null
    private var dismissButton: RtlTextView? = null
    private var playerDetailButton: RtlTextView? = null
    private var playerStatHeader: MatchPlayerStatHeader? = null
    private var rvPlayerStat: RecyclerView? = null
    private var compareSkeleton: SkeletonScreen? = null
    private var selectedPlayerDummyImage: ImageView? = null
    private lateinit var llPlayer2Dummy: LinearLayout
    private var statsAdapter: StatsAdapter? = null
    private var skeletonContainer: ViewGroup? = null
    private var emptyView: EmptyContentView? = null
    /**
     * Last accepted comparison rows; written only when both the request id and the COMPARE mode
     * match in setCompareData.
     */
    private var compareData: List<Any?>? = null
    /**
     * Cached flattened stats; back and cancel rebind from it, and while it is null
     * bindStatsAdapter refetches instead.
     */
    private var statsData: List<PlayerStatItem>? = null
    private var statSkeleton: SkeletonScreen? = null
    /**
     * True while animateStatsIn runs its fade-out/fade-in cycle, so overlapping calls are skipped.
     */
    private var isOnAnimated = false
    // Identifies the latest compare request; results of older requests are ignored
    private var pendingRequestId = UUID.randomUUID().toString()

    /**
     * RETAIN_DETACH makes Conductor keep the view when the controller is detached; both
     * constructors set it, so restored and freshly created instances behave the same.
     */
    constructor(bundle: Bundle) : super(bundle) {
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    constructor(element: PageElement) : super(element) {
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    /**
     * Builds the presenter from the page element, which must be the lineup type because the hard
     * cast throws otherwise; applyView then connects the presenter back to this controller as its
     * view.
     */
    override fun createPresenter() {
        val lineup = element  as MatchPlayerStatTarget
        val provider = PlayerStatsProvider(lineup)
        presenter = ComparePlayerStatsPresenter(provider)
        presenter.applyView(this)
    }

    override fun presenter(): ComparePlayerStatsPresenter {
        return presenter
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_match_player_stat_controller, container, false)
    }

    /**
     * All view fields are found first because the styling, header, listener and empty-view steps
     * that follow read them.
     */
    override fun initViews(view: View) {
        rootView = view.findViewById(R.id.root)
        selectedPlayerDummyImage = view.findViewById(R.id.iv_selected_player_dummy)
        llPlayer2Dummy = view.findViewById(R.id.ll_player2_dummy)
        emptyView = view.findViewById(R.id.empty_content)
        skeletonContainer = view.findViewById(R.id.cl_skeleton_container)
        containerLayout = view.findViewById(R.id.cl_container)
        dismissButton = view.findViewById(R.id.tv_dismiss)
        playerDetailButton = view.findViewById(R.id.tv_playerDetail)
        playerStatHeader = view.findViewById(R.id.playerStatHeader)
        rvPlayerStat = view.findViewById(R.id.rv_statItems)
        val linearLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        rvPlayerStat?.layoutManager = linearLayoutManager
        styleDismissButton()
        stylePlayerDetailButton()
        styleDismissButtonAccent()
        bindHeaderCallbacks()
        applyThemeBackground(view)
        bindClickListeners()
        notifyTargetController()
        setupEmptyView()
    }

    /**
     * The empty view's button acts as a retry whose action depends on the header mode: COMPARE
     * reissues the compare request for the chosen second player under a new request id,
     * SELECT_PLAYER rebuilds the player list, and STAT marks stats as pending and refetches.
     */
    private fun setupEmptyView() {
        emptyView?.let {
            it.bind(EmptyType.MATCH_PLAYER_STAT, 10, false, true)
            it.setOnButtonClickListener(View.OnClickListener {
                if (playerStatHeader?.headerMode == HeaderMode.COMPARE) {
                    val lineup = element as? MatchPlayerStatTarget ?: return@OnClickListener
                    // Clearing the adapter first makes showCompareItems create a fresh compare
                    // adapter instead of appending to the old rows.
                    rvPlayerStat?.adapter = null
                    playerStatHeader?.selectedSecondPlayer?.let { player ->
                        pendingRequestId = UUID.randomUUID().toString()
                        presenter().getCompareStatsData(lineup, player, pendingRequestId)
                    }
                } else if (playerStatHeader?.headerMode == HeaderMode.SELECT_PLAYER) {
                    showPlayerSelection()
                    animateStatsIn()
                } else if(playerStatHeader?.headerMode == HeaderMode.STAT){
                    // While statShown is true, the header's back, cancel and compare actions are
                    // ignored until applyDataToView clears it.
                    statShown = true
                    presenter().fetchData()
                }
            })
        }
    }

    /**
     * Builds the compare skeleton only once and reuses it; later calls just show it again.
     */
    private fun showCompareSkeleton() {
        if (compareSkeleton == null) {
            compareSkeleton = SkeletonBinder.bind(skeletonContainer)
                .load(R.layout.m_match_plater_stat_compare_skeleton)
                .duration(2000)
                .shimmer(true)
                .show()
        }
        compareSkeleton?.show()
    }

    /**
     * Same lazy build-once pattern as showCompareSkeleton, using the stats-list skeleton layout.
     */
    private fun showStatSkeleton() {
        if (statSkeleton == null) {
            statSkeleton = SkeletonBinder.bind(skeletonContainer)
                .load(R.layout.m_match_plater_stat_skeleton)
                .duration(2000)
                .shimmer(true)
                .show()
        }
        statSkeleton?.show()
    }

    /**
     * Player detail navigation stops quietly at the first missing link: no lineup element, no
     * selected player, no target, or no navigator provider.
     */
    private fun bindClickListeners() {
        playerDetailButton?.setOnClickListener {
            val lineup = element as? MatchPlayerStatTarget ?: return@setOnClickListener
            val player = lineup.selectedPlayer() ?: return@setOnClickListener
            val target = player.playerBasic().target() ?: return@setOnClickListener
            val locator = Universe.get().navigatorProvider() ?: return@setOnClickListener
            val navigator = locator.navigator(target)
            navigator?.navigate()
        }
        dismissButton?.setOnClickListener {
            closeController()
        }
        // Tapping the root outside the card closes the controller, the same as the dismiss button.
        rootView?.setOnClickListener { closeController() }
    }

    private fun closeController() {
        router.popCurrentController()
        // The flag is reset after the pop, so it no longer blocks header actions.
        statShown = false
    }

    /**
     * Gives the content card a drawable built from the theme's colorBackground and a 12 dp value
     * converted to pixels.
     */
    private fun applyThemeBackground(view: View) {
        val color =
            AndroidUtils.SystemUtils.ThemeUtils.readColor(view.context, R.attr.colorBackground)
        val pxOf12 = DensityUtils.toPx(12f)
        containerLayout?.background = AppUtils.DrawableBuilder.builder(
            1, pxOf12, color, color
        )
    }

    /**
     * Back, cancel and compare are ignored while statShown is true. That holds from creation, or
     * from a retry, until applyDataToView delivers stats. Close always works.
     */
    private fun bindHeaderCallbacks() {
        playerStatHeader?.let {
            it.onBackClick {
                if (!statShown) {
                    showPlayerSelection()
                    animateStatsIn()
                }
            }
            it.onCancelClick {
                if (!statShown) {
                    // Cancel returns to the cached stats, or refetches when none were loaded yet.
                    bindStatsAdapter(statsData)
                    animateStatsIn()
                }
            }
            it.onCompareClick {
                if (!statShown) {
                    showPlayerSelection()
                    animateStatsIn()
                }
            }
            it.onCloseClick {
                closeController()
            }
        }
    }

    /**
     * Drops results from superseded requests, and results that arrive after the user left COMPARE
     * mode. For example, picking player A issues id X, then going back and picking B issues id Y,
     * so a late response tagged X is discarded.
     */
    override fun setCompareData(
        data: List<Any?>,
        requestId: String?
    ) {
        if (requestId != pendingRequestId) return
        if (playerStatHeader?.headerMode != HeaderMode.COMPARE) return
        this.compareData = data
        showCompareItems(compareData?.toMutableList())
    }

    /**
     * Stale request ids are ignored here too, so an older request finishing cannot hide the
     * skeleton of the current one.
     */
    override fun stopLoadingCompareData(pendingReqId: String, showEmpty: Boolean) {
        if (pendingReqId != pendingRequestId) return
        skeletonContainer?.removeAllViews()
        compareSkeleton?.hide()
        if (showEmpty) {
            showEmptyView()
        }
    }

    /**
     * Clears whatever skeleton is in the shared container before showing the compare skeleton.
     */
    override fun startLoadingCompareData() {
        skeletonContainer?.removeAllViews()
        showCompareSkeleton()
    }

    /**
     * Flattens the stats for the adapter and caches them for later back and cancel. It then
     * refreshes the header for the selected player and clears statShown so header actions work
     * again, passing the same flag to the header.
     */
    override fun applyDataToView(data: MatchPlayerStat) {
        statsData = makeStatsFlat(data)
        bindStatsAdapter(statsData)
        notifyTargetController()
        statShown = false
        playerStatHeader?.setIsPendingForStatData(statShown)
    }

    private var statShown = true

    /**
     * The header is initialized and shown only when the lineup has a selected player; otherwise it
     * is hidden.
     */
    private fun notifyTargetController() {
        if ((element as MatchPlayerStatTarget).selectedPlayer() != null) {
            playerStatHeader?.initHeader((element as MatchPlayerStatTarget).selectedPlayer()!!)
            playerStatHeader?.visibility = View.VISIBLE
        } else {
            playerStatHeader?.visibility = View.GONE
        }
    }

    /**
     * A null list means stats were never loaded, so it asks the presenter to fetch instead; the
     * result comes back through applyDataToView.
     */
    private fun bindStatsAdapter(data: List<PlayerStatItem>?) {
        if (data == null) {
            presenter().fetchData()
            return
        }
        statsAdapter = StatsAdapter(data)
        rvPlayerStat?.adapter = statsAdapter
    }

    /**
     * Switches the list to the pick-a-second-player view. It hides the empty state, the dummy
     * placeholders and both skeletons. It then lists the home team, home players, away team and
     * away players, leaving out the already selected player. For example, with selected home
     * player H and teams T1 and T2, the list is T1, the other home players, T2, then all away
     * players.
     */
    private fun showPlayerSelection() {
        emptyView?.hide()
        llPlayer2Dummy.visibility = View.INVISIBLE
        selectedPlayerDummyImage?.visibility = View.INVISIBLE
        skeletonContainer?.removeAllViews()
        compareSkeleton?.hide()
        statSkeleton?.hide()
        (element as? MatchPlayerStatTarget)?.let { lineup ->
            val playerItems = mutableListOf<Any?>()
            playerItems.add(lineup.homeTeam())
            playerItems.addAll(lineup.homePlayers()?.filter { it != lineup.selectedPlayer() }!!
                .toList())
            playerItems.add(lineup.awayTeam())
            playerItems.addAll(lineup.awayPlayers()?.filter { it != lineup.selectedPlayer() }!!
                .toList())
            showCompareList(playerItems)
        }
    }

    /**
     * When the list already holds a compare adapter, the rows are appended to its items; otherwise
     * a new adapter takes them with no navigator. Null data shows the empty view instead.
     */
    private fun showCompareItems(data: List<Any?>?) {
        data?.let {
            if (rvPlayerStat?.adapter is MatchPlayerStatCompareAdapter) {
                (rvPlayerStat?.adapter as MatchPlayerStatCompareAdapter).items.addAll(it)
                rvPlayerStat?.adapter?.notifyItemRangeInserted(0, it.size)
            } else {
                rvPlayerStat?.adapter = MatchPlayerStatCompareAdapter(it, null)
            }
            animateStatsIn()
        } ?: emptyView?.show()
    }

    /**
     * Tapping a player row stores it as the header's second player, moves the header to
     * PRE_COMPARE while the animator clears the rows, and then starts the comparison.
     */
    private fun showCompareList(data: List<Any?>) {
        val adapter = MatchPlayerStatCompareAdapter(data, object : CompareStatsNavigator {
            override fun goToCompareStats(
                itemView: View,
                llPlayer2: View,
                ivPlayer2: ImageView,
                player2: PlayerItem
            ) {
                playerStatHeader?.selectedSecondPlayer = player2
                val lineup = element as? MatchPlayerStatTarget ?: return
                playerStatHeader?.updateView(HeaderMode.PRE_COMPARE)
                clearItemsAndNotify(rvPlayerStat)
                startCompare()
            }
        })
        rvPlayerStat?.adapter = adapter
    }

    /**
     * Clears the list, resets the animator's flag and asks the header for COMPARE. The request is
     * sent only if the header then reports COMPARE and a second player is set. A new request id is
     * issued first, so earlier responses are discarded in setCompareData. Without a lineup
     * element, the empty view is shown.
     */
    private fun startCompare() {
        rvPlayerStat?.adapter = null
        MatchPlayerStatAnimator.isOnAnimated = false
        playerStatHeader?.updateView(HeaderMode.COMPARE)
        if (playerStatHeader?.headerMode != HeaderMode.COMPARE) return
        if (playerStatHeader?.selectedSecondPlayer != null) {
            (element as? MatchPlayerStatTarget)?.let {
                pendingRequestId = UUID.randomUUID().toString()
                presenter().getCompareStatsData(
                    it,
                    playerStatHeader?.selectedSecondPlayer!!,
                    pendingRequestId
                )
            } ?: emptyView?.show()
        }
    }

    private fun styleDismissButton() {
        val surface = readColor(dismissButton?.context, R.attr.colorBackground)
        dismissButton?.background =
            AppUtils.DrawableBuilder.builder(1, DensityUtils.toPx(6f), surface, surface)
        dismissButton?.setTextColor(
            dismissButton?.context?.resources?.getColor(R.color.mdl_nc_generic_white)!!
        )
    }

    /**
     * The stat skeleton is shown only outside COMPARE mode; compare loading uses its own skeleton
     * through startLoadingCompareData.
     */
    override fun startLoadingData() {
        if (playerStatHeader?.headerMode != HeaderMode.COMPARE) {
            showStatSkeleton()
        }
    }

    override fun stopLoadingData() {
        statSkeleton?.hide()
    }

    /**
     * No network takes priority and shows the connection error. Otherwise, the generic empty
     * message is shown in every mode except SELECT_PLAYER.
     */
    override fun showEmptyView() {
        if (!NetworkUtils.isNetworkConnected(applicationContext)) {
            emptyView?.setIcon("m_ic_error_connect")
            emptyView?.setMessage(App.get().getString(R.string.mdl_st_common_sentence_error_no_internet))
            emptyView?.show()
        } else if (playerStatHeader?.headerMode != HeaderMode.SELECT_PLAYER) {
            emptyView?.setIcon(EmptyType.MATCH_PLAYER_STAT.icon())
            emptyView?.setMessage(App.get().getString(EmptyType.MATCH_PLAYER_STAT.message()))
            emptyView?.show()
        }
    }

    override fun hideEmptyView() {
        emptyView?.hide()
    }

    override fun showError(exception: Exception, message: String) {}

    /**
     * Back steps one mode toward STAT and returns true when it handles the press. SELECT_PLAYER
     * restores the cached stats, and COMPARE returns to player selection and resets compare state.
     * PRE_COMPARE swallows the press, while STAT returns false so the router handles it. Without a
     * header, nothing is handled.
     */
    override fun handleBack(): Boolean {
        val header = playerStatHeader ?: return false
        val mode = header.headerMode
        return when (mode) {
            HeaderMode.SELECT_PLAYER -> {
                skeletonContainer?.removeAllViews()
                statSkeleton?.hide()
                bindStatsAdapter(statsData)
                playerStatHeader!!.updateView(HeaderMode.STAT)
                animateStatsIn()
                true
            }

            HeaderMode.COMPARE -> {
                showPlayerSelection()
                playerStatHeader!!.resetCompareMode()
                playerStatHeader!!.updateView(HeaderMode.SELECT_PLAYER)
                animateStatsIn()
                true
            }

            HeaderMode.PRE_COMPARE -> {
                true
            }

            HeaderMode.STAT -> {
                false
            }
        }
    }

    /**
     * Plays a 250 ms slide down by 20 dp with a fade to GONE. When the fade ends, it fades back to
     * VISIBLE and slides back to 0 over another 250 ms, about 500 ms in total. isOnAnimated is set
     * in the start action and cleared in the final end action, so calls during the cycle return at
     * once.
     */
    private fun animateStatsIn() {
        if (isOnAnimated) return
        rvPlayerStat?.animate()
            ?.translationYBy(DensityUtils.toPx(20f).toFloat())
            ?.withStartAction {
                isOnAnimated = true
            }
            ?.setDuration(250)
            ?.start()
        AppServices.AnimationHelper.visibilityByAnimation(
            rvPlayerStat,
            View.GONE,
            250,
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    AppServices.AnimationHelper.visibilityByAnimation(
                        rvPlayerStat,
                        View.VISIBLE,
                        250
                    )
                    rvPlayerStat?.animate()
                        ?.translationY(0f)
                        ?.setDuration(250)
                        ?.withEndAction {
                            isOnAnimated = false
                        }
                        ?.start()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
    }

    /**
     * No toolbar is provided for this controller.
     */
    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        return null
    }

    /**
     * Unlike the dismiss button, this passes a color resource and the theme background as two
     * separate colors, with 1 dp and 6 dp values, and uses the secondary text color.
     */
    private fun stylePlayerDetailButton() {
        val surface = readColor(playerDetailButton?.context, R.attr.colorBackground)
        val color =
            ContextCompat.getColor(playerDetailButton!!.context, R.color.mdl_nc_generic_cast_geyser)
        val textColor =
            readColor(playerDetailButton?.context, R.attr.textColorSecondary)
        playerDetailButton?.setTextColor(textColor)
        playerDetailButton?.background = AppUtils.DrawableBuilder.builder(
            DensityUtils.toPx(1f), DensityUtils.toPx(6f), color, surface
        )
    }

    /**
     * Called last among the styling steps in initViews, so the accent background and white text
     * set here are what the dismiss button keeps.
     */
    private fun styleDismissButtonAccent() {
        val surface = readColor(dismissButton?.context, R.attr.colorAccent)
        dismissButton?.background = AppUtils.DrawableBuilder.builder(
            1, DensityUtils.toPx(6f), surface, surface
        )
        dismissButton?.setTextColor(
            dismissButton?.context?.resources?.getColor(R.color.mdl_nc_generic_white)!!
        )
    }
}
