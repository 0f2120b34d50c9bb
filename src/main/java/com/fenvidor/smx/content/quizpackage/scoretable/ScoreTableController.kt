/*
 * Runs a leaderboard screen. It builds a presenter around a data provider, asks it for a segment
 * URL made from the element's base URL, and gets results back through the ScoreTableModel
 * callbacks such as startLoadingData, setData, showEmptyView and showError. setData splits each
 * page of standings between two views: the podium view takes the first three list entries, and a
 * paginated recycler gets the rest with ranks one to three removed. The daily, weekly and monthly
 * tabs, the empty view button, the error retry button and a user role change all request data
 * again by turning a tab position into a query URL. A main-thread handler loops a fade animation
 * on the winners banner from view setup until the view is destroyed.
 */
package com.fenvidor.smx.content.quizpackage.scoretable

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import com.bluelinelabs.conductor.Controller
import com.google.gson.reflect.TypeToken
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.R.id as Ids
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.user.AppUser
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.medal.misc.widget.SegmentedTab
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import app.basic.ContentController
import app.element4.UrlElement
import app.target.PageElement
import app.quiz.Leaderboard as ScoreTable
import app.quiz.Standing as Winner
import app.atom.Universe
import app.group.PageResponse
import app.group.Paginator
import provider.DataProvider
import response.ApiResponse
import app.base.BaseScreen
import app.theme.AndroidUtils
import app.factory2.ViewUtils

/**
 * this view shows top three users in the first three winners view and the other users in winners recycler view
 */
class ScoreTableController : BaseScreen, ScoreTableModel {

    /**
     * Held through the listener interface and null until createPresenter runs, so every fetch call
     * before then does nothing.
     */
    private var presenter: ScoreTableListener? = null
    /**
     * Set by setupTabsOnce so that repeated setData calls do not add more tabs, relabel them or
     * register a second selection listener.
     */
    private var tabsInitialized: Boolean = false

    private var baseUrl: String = ""

    private var meScoreView: MeScoreView? = null
    private var winnersImage: ImageView? = null
    private var firstThreeWinnersView: FirstThreeWinnersView? = null
    private var segmentedTab: SegmentedTab? = null
    private var winnersAdapter: ScoreTableAdapter? = null
    private var emptyContentView: EmptyContentView? = null
    private var loadingView: DefaultLoadingView? = null
    private var winnersRecycler: RecyclerView? = null
    /**
     * Filled from the element's winnersTarget; while it stays empty the banner gets no click
     * handler.
     */
    private var winnerTargetUrl = ""
    private val blinkHandler = Handler(Looper.getMainLooper())
    /**
     * Reruns notifyTargetController, which schedules this runnable again, so the loop lasts until
     * onDestroyView removes the callback.
     */
    private val blinkRunnable = Runnable { notifyTargetController() }

    /**
     * Holds the last leaderboard that had data; hideMeScore and showMeScore only animate when it
     * has a me entry.
     */
    private var scoreTableData: ScoreTable? = null
    private var llWinners: LinearLayout? = null
    /**
     * Holds the user's role at construction. UserChangeObserver compares each observed role with
     * it, and this class never reassigns it.
     */
    private var userRole: String? = ""

    constructor(bundle: Bundle) : super(bundle) {
        // Conductor keeps the view hierarchy while the controller is detached, so the view fields
        // here stay valid across detach and attach.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        userRole = UserManager.get().user.value?.role()
    }

    constructor(element: PageElement) : super(element) {
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        userRole = UserManager.get().user.value?.role()
    }

    override fun createPresenter() {
        // The cast throws ClassCastException if the element is not a ScoreTableTarget. Every
        // segment URL is built from baseUrl, which stays empty until this line runs.
        baseUrl = (element as ScoreTableTarget).url()
        val token = ScoreTableTypeToken().type
        // The provider gets an empty string and the Gson type used to parse the response; request
        // URLs reach the presenter later through fetchSegmentData.
        val dataProvider: DataProvider<ApiResponse<ScoreTable>> = DataProvider("", token)
        presenter = ScoreTablePresenterImpl(dataProvider)
        (presenter as ScoreTablePresenterImpl).applyView(this)

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View = inflater.inflate(R.layout.m_score_table_controller, container, false)

    override fun initViews(view: View) {
        loadingView = DefaultLoadingView(ViewUtils.findRequired(view(), Ids.loading))
        loadingView!!.view().setBackgroundColor(
                AndroidUtils.SystemUtils.ThemeUtils.readColor(
                        view.context,
                        R.attr.sectionBackground
                )
        )


        segmentedTab = view.findViewById(Ids.segmentedTab)
        firstThreeWinnersView = view.findViewById(Ids.firstThreeWinner)
        emptyContentView = view.findViewById(Ids.v_emptyContent)

        emptyContentView?.bind(EmptyType.QUESTIONS_PACKAGE_SCORE_TABLE, 13, false, true)
        meScoreView = view.findViewById(Ids.meScore)
        winnersRecycler = view.findViewById(Ids.rv_winners)
        llWinners = view.findViewById(Ids.ll_winner)
        winnersImage = view.findViewById(Ids.iv_winner)
        // Starts the banner blink loop before the click setup, so the banner animates whether or
        // not it has a target URL.
        notifyTargetController()
        winnersRecycler?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(view.context, LinearLayoutManager.VERTICAL)
        winnersRecycler?.addItemDecoration(dividerItemDecoration)
        setupBackButton(view)
        setupWinnersClick()
        // This button always reloads the daily segment at position 0, whichever tab is selected.
        emptyContentView?.setOnButtonClickListener {
            (0 buildSegmentUrl baseUrl).apply {
                presenter?.fetchSegmentData(this)
            }
        }
    }


    /**
     * blinks the winners layout and repeats it every two seconds
     */
    private fun notifyTargetController() {
        llWinners?.clearAnimation()
        // Fades the banner in; only when that fade ends does a second fade hide it, so each cycle
        // shows and then hides the banner.
        AppUtils.AnimationHelper.visibilityByAnimation(
                llWinners, View.VISIBLE, 1000,
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                    override fun onAnimationStart(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        AppUtils.AnimationHelper.visibilityByAnimation(
                                llWinners, View.GONE, 1000
                        )

                    }

                })
        // The repeat is scheduled at once, so the two-second delay counts from the start of the
        // fade-in, not from its end.
        scheduleBlink()
    }

    private fun scheduleBlink() {
        // The handler binds to the main looper, so the repeat runs on the UI thread.
        blinkHandler.removeCallbacks(blinkRunnable)
        blinkHandler.postDelayed(blinkRunnable, 2000)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Stops the self-rescheduling loop so the runnable no longer fires and animates a view
        // that has been torn down.
        blinkHandler.removeCallbacks(blinkRunnable)
        llWinners?.clearAnimation()
    }

    /**
     * fetches the data of the first segment
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Dot-form call of the same infix function; with baseUrl "b" it yields "b/?type=daily".
        0.buildSegmentUrl(baseUrl).apply {
            presenter?.fetchSegmentData(this)
        }
    }


    private fun setupWinnersClick() {
        // The type check guards the cast, so any other element type just leaves winnerTargetUrl
        // empty.
        if (element is ScoreTableTarget) {
            val iPageElement = element as ScoreTableTarget
            iPageElement.winnersTarget()?.let {
                winnerTargetUrl = it
            }
        }
        if (winnerTargetUrl.isNotEmpty()) {
            llWinners?.visibility = View.VISIBLE
            llWinners?.setOnClickListener {
                // Builds a URL element tagged with the Winners atom and passes it to the Universe
                // navigator; if the navigator is null, the tap does nothing.
                val click = UrlElement.builder()
                        .url(winnerTargetUrl)
                        .atom(Universe.atom("Winners"))
                        .build()
                val navigation = Universe.navigator(click)
                navigation?.navigate()
            }
        }
    }


    private fun setupBackButton(view: View) {
        val ivBack = view.findViewById<SMImageView>(Ids.iv_back)
        // In right-to-left layouts the arrow image is turned half a circle so that it points the
        // other way.
        if (RtlUtils.isRtl()) {
            ivBack.rotation = 180f
        }
        ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    private fun setupSegmentLabels() {
        val titles = ArrayList<String>()
        titles.add(App.get().getString(R.string.mdl_score_table_daily))
        titles.add(App.get().getString(R.string.mdl_score_table_weekly))
        titles.add(App.get().getString(R.string.mdl_score_table_monthly))
        segmentedTab?.setup(titles)
    }

    private fun setupTabsOnce() {
        if (tabsInitialized) return//prevent duplication
        ensureThreeTabs()
        setupSegmentLabels()
        setupTabListener()
        tabsInitialized = true
    }

    private fun setupTabListener() {
        segmentedTab?.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    // Each selection fetches its own segment: position 0, 1 or 2 picks daily,
                    // weekly or monthly.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        (tab.position buildSegmentUrl baseUrl).apply {
                            presenter?.fetchSegmentData(this)
                        }
                    }
                }
        )
    }

    /**
     * Maps a tab position to a query on baseUrl. For baseUrl "s", 1 gives "s/?type=weekly"; a
     * position outside 0 to 2, such as -1, returns baseUrl unchanged.
     */
    private infix fun Int.buildSegmentUrl(baseUrl: String) = when (this) {
        0 -> "$baseUrl/?type=daily"
        1 -> "$baseUrl/?type=weekly"
        2 -> "$baseUrl/?type=monthly"
        else -> baseUrl
    }

    override fun startLoadingData() {
        loadingView?.start()
    }

    override fun setData(data: ApiResponse<ScoreTable>) {
        // A response without data returns here and leaves the views and scoreTableData as they
        // were.
        val leaderboard = data.data() ?: return
        scoreTableData = leaderboard
        // When winners is null the leaderboard is still stored, but no view is refreshed and the
        // tabs are not set up.
        leaderboard.winners()?.let { page ->
            segmentedTab?.visibility = View.VISIBLE
            loadWinnersPage(page)
            bindTopWinners(page.data())
            bindMeScore(leaderboard.me())
            setupTabsOnce()
            attachScrollListener()
        }
    }


    private fun attachScrollListener() {
        // The listener is added only if the user is logged in when the data arrives; a later login
        // does not add it here.
        if (UserManager.get().isLogin())

            winnersRecycler?.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            when {
                                // Positive dy hides the user's own score bar and negative dy shows
                                // it. The visibility checks stop the animation from restarting on
                                // every scroll event.
                                dy > 0 -> meScoreView?.takeIf { it.visibility == View.VISIBLE }?.run { hideMeScore() }
                                dy < 0 -> if (meScoreView?.visibility != View.VISIBLE) showMeScore()
                            }
                        }
                    }
            )
    }

    private fun hideMeScore() {
        // Login is checked again because the scroll listener stays active after the login state it
        // was added under may have changed.
        scoreTableData?.me()?.let {
            if (UserManager.get().isLogin()) {
                AppUtils.AnimationHelper.setVisibilityAnimation(
                        meScoreView,
                        View.GONE
                )
            }
        }
    }

    private fun showMeScore() {
        scoreTableData?.me()?.let {
            if (UserManager.get().isLogin()) {
                AppUtils.AnimationHelper.setVisibilityAnimation(
                        meScoreView,
                        View.VISIBLE
                )
            }
        }
    }

    private fun bindMeScore(me: Winner?) {
        when {
            // The bar is hidden for anonymous users or when the response has no me entry.
            me != null && UserManager.get().isLogin() -> meScoreView?.bind(me)
            else -> meScoreView?.visibility = View.GONE
        }

    }

    override fun onAttach(view: View) {
        // Observing here and removing the observers in onDetach limits the role watch to the time
        // the view is attached.
        observeUser()

    }

    private fun observeUser() {
        UserManager.get().user.observe(this, UserChangeObserver())
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        UserManager.get().user.removeObservers(this)
    }

    private fun bindTopWinners(winners: List<Winner>?) {
        // The cast requires the page data to be an ArrayList at runtime.
        val topWinners = ArrayList(winners as ArrayList<Winner>)
        if (winners.isEmpty()) {
            firstThreeWinnersView?.visibility = View.GONE
            return
        }
        // The podium uses list positions, not rank values: a list of two entries binds first and
        // second and passes null for third.
        val first = topWinners[0]
        val second = if (winners.size > 1) topWinners[1] else null
        val third = if (winners.size > 2) topWinners[2] else null
        firstThreeWinnersView?.bind(first, second, third)
    }


    private fun ensureThreeTabs() {
        val tabs = segmentedTab ?: return
        // Tabs are added only when fewer than three exist, so a repeat call with three already
        // present returns early.
        if (tabs.tabCount >= 3) return
        tabs.addTab(tabs.newTab())
        tabs.addTab(tabs.newTab())
        tabs.addTab(tabs.newTab())
    }


    private fun loadWinnersPage(page: PageResponse<Winner>) {
        val token = WinnersTypeToken().type
        // Entries ranked 3 or better are left out because the podium shows them: ranks 1, 2, 3, 4
        // and 5 leave 4 and 5. The !! throws if the page has no data.
        val winnerSus = (page.data()!! as ArrayList<Winner>).filterTopThree()
        winnersAdapter = ScoreTableAdapter(winnerSus)
        // A new paginator is built for each loaded page, with the next page URL and the Gson type
        // used to parse further pages.
        Paginator<PageResponse<Winner>>(
                winnersAdapter,
                winnersRecycler,
                page.nextPageUrl(),
                token,
                null
        ).handle()
    }

    private fun ArrayList<Winner>.filterTopThree(): ArrayList<Winner> {
        val filtered = ArrayList(this)
        filtered.removeAll {
            // An entry whose rank is null yields false and is kept in the list.
            it.rank()?.toInt()?.let { tpe -> tpe <= 3 } ?: false
        }
        return filtered
    }


    override fun stopLoadingData() {
        loadingView?.stop()
    }

    override fun showEmptyView() {
        // The tab strip hides together with the empty view; setData shows it again when a later
        // response has winners.
        segmentedTab?.visibility = View.GONE
        emptyContentView?.show()
    }

    override fun hideEmptyView() {
        emptyContentView?.hide()
    }

    override fun showError(exception: Exception, message: String) {
        // Uses the prepared message for this exception when ContentController has one, otherwise a
        // new builder carrying an image for the exception.
        val msgBuilder = ContentController.getMessage(exception)
                ?: LoadingMessage.builder().image(ContentController.getImage(view().context, exception))
        msgBuilder.button(activity!!.getString(R.string.mdl_st_common_phrase_try_again))
        msgBuilder.message(AppServices.ErrorMessages.getMessageString(exception))
        msgBuilder.buttonClick {
            // Retry reloads the selected tab. A position with no match, such as -1, falls through
            // to the bare baseUrl, and a null segmentedTab makes the click do nothing.
            val tabPos = segmentedTab?.selectedTabPosition ?: return@buttonClick
            (tabPos buildSegmentUrl baseUrl)
                    .also { presenter?.fetchSegmentData(it) }
        }
        loadingView?.message(msgBuilder.build())
    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? = null

    private inner class UserChangeObserver : Observer<AppUser?> {
        override fun onChanged(user: AppUser?) {
            // Any role that differs from the one captured at construction reloads the selected
            // tab, including a null role. A null segmentedTab here throws NullPointerException.
            if (user?.role() != userRole) {
                presenter?.let {
                    (segmentedTab?.selectedTabPosition ?: throw NullPointerException()).buildSegmentUrl(baseUrl)
                            .also { url -> it.fetchSegmentData(url) }
                }
            }
        }
    }

    /**
     * The subclass captures the full generic type for Gson, which type erasure would otherwise
     * lose; WinnersTypeToken does the same for paged standings.
     */
    private class ScoreTableTypeToken : TypeToken<ApiResponse<ScoreTable>>()

    private class WinnersTypeToken : TypeToken<PageResponse<Winner>>()
}
