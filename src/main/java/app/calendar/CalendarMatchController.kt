/*
 * Shows a list of matches for a selected day, grouped under league headers, with a filter bar,
 * pull-to-refresh and a pinned league header. User events (date pick, filter buttons, pull, retry)
 * go to a MatchListPresenter, which answers through the MatchListView callbacks below to switch
 * between skeleton, empty view, error message and list. The adapter is built on the first
 * showMatchList and updated in place after that; picking a new date drops the adapter and its
 * decorations so the next result builds them again. The filterChanged flag is set by a filter
 * change and read and cleared by the next showMatchList, or cleared by showError.
 */
package app.calendar

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basic.ContentElement
import app.basic.ContentController.getImage
import app.basic.ContentController.getMessage
import com.bluelinelabs.conductor.Controller
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.fenvidor.smx.content.home.AttachListener
import com.fenvidor.smx.content.home.Detachable
import com.fenvidor.smx.content.matchrow.CalendarListBuilder
import com.fenvidor.smx.content.matchrow.LeagueHeaderItem
import com.fenvidor.smx.content.matchrow.CalendarMatchItem as MatchItem
import com.fenvidor.smx.content.matchrow.MatchListAdapter
import com.fenvidor.smx.content.matchrow.MatchRowItem
import com.fenvidor.smx.content.matchrow.MatchStatusHelper
import com.fenvidor.smx.content.matchrow.CalendarItemListKt.copyCalendarItemList
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.LineItemDecoration
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.AppNavigation
import com.lanravia.medal.R
import com.lanravia.medal.misc.calendar.FilterCalendarView
import com.lanravia.medal.misc.calendar.calendar.DateSelectionListener
import com.lanravia.medal.misc.medalviews.MedalSwipeRefreshLayout
import com.lanravia.medal.universe.match.stickyHeader.ScrollStateListener
import com.lanravia.medal.universe.match.stickyHeader.StickyHeadContainer
import com.lanravia.medal.universe.match.stickyHeader.StickyHeaderController
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlTextView
import app.controller.ToolbarController
import app.factory2.DensityUtils
import app.factory2.ViewUtils
import app.match.MatchFilter
import app.model3.MatchItem as Match
import app.target.PageElement
import app.theme.AndroidUtils

class CalendarMatchController : ToolbarController<ContentElement>, MatchListView, AttachListener, Detachable, DateSelectionListener {

    /**
     * Created once in createView and kept after the view is destroyed; until then every presenter
     * call is skipped through ?. calls.
     */
    private var presenter: MatchListPresenter? = null

    private lateinit var loading: DefaultLoadingView
    private lateinit var filterCalendarView: FilterCalendarView
    private lateinit var emptyView: ViewGroup
    private lateinit var emptyTextView: RtlTextView
    private lateinit var showAllMatches: RtlTextView
    lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: MedalSwipeRefreshLayout

    /**
     * Null means no list is built yet: showMatchList builds a new adapter and decorations only in
     * that case, and initRecyclerView and clearMatchList set it back to null.
     */
    private var matchListAdapter: MatchListAdapter? = null

    /**
     * Kept as fields so clearMatchList can remove the same decoration objects before new ones are
     * added.
     */
    private var dividerDecoration: LineItemDecoration? = null
    private var stickyHeaderController: StickyHeaderController? = null
    /**
     * Adapter index of the league header now shown in the sticky container, written by
     * onDataChange and read by the container's click handler; -1 until a header has been bound.
     */
    private var stickyHeaderPosition = -1
    private lateinit var stickyHeaderName: RtlTextView
    private lateinit var stickyHeaderImage: SMImageView
    private lateinit var stickyHeaderArrow: SMImageView
    private lateinit var container: StickyHeadContainer
    private var filterChanged = false
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    private var scrollToTop = true

    constructor(bundle: Bundle) : super(bundle) {
        // RETAIN_DETACH keeps the view when the controller is detached, so the lateinit views stay
        // bound and createView does not run again on each attach.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    constructor(element: ContentElement) : super(element) {
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {

        // The presenter is built only when null, so a view created again reuses the same presenter
        // and its state, such as lastSelectedDate.
        if (presenter == null) {
            val repository = MatchCalendarRepository(
                    instanceId,
                    App.environment().constantsProvider().calendarMatchListUrl()
            )
            presenter = MatchListPresenter(repository)

        }

        val view = inflater.inflate(R.layout.m_match_list_controller, container, false)
        view?.let {
            initViews(it)
        }

        return view
    }

    override fun setupFilterView(filterModel: MatchFilter) {
        filterCalendarView.setUpView(filterModel)
    }

    /**
     * initFilterView must run before initRecyclerView, which sets the filter view's visibility;
     * container is only read inside a posted block there, which runs after initStickyHeader has
     * assigned it.
     */
    private fun initViews(view: View) {
        initEmptyViews(view)
        initShowAllButton(view)
        initFilterView(view)
        initRecyclerView(view)
        initSwipeRefresh(view)
        initLoading(view)
        initStickyHeader(view)
    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.rcl_match)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addOnScrollListener(TopScrollListener())
        // A new view starts without an adapter, so the first showMatchList after it builds one for
        // this RecyclerView.
        matchListAdapter = null
        skeletonScreen = SkeletonBinder.bind(recyclerView)
                .adapter(recyclerView.adapter)
                .duration(2000)
                .shimmer(true)
                .load(R.layout.m_calendar_child_skeleton)
                .load(R.layout.m_calendar_child_skeleton)
                .show()
        filterCalendarView.visibility = View.GONE
        // Posted because container is assigned later, in initStickyHeader; the block runs after
        // initViews has finished.
        view.post { container.visibility = View.GONE }
    }

    private fun initEmptyViews(view: View) {
        emptyTextView = view.findViewById(R.id.txt_empty_message)
        emptyView = view.findViewById(R.id.lin_empty_view)
    }

    private fun initShowAllButton(view: View) {
        showAllMatches = view.findViewById(R.id.btn_show_all_match)
        // Turns off the live, favourite and play-time buttons, then asks the presenter to filter
        // with a default MatchFilter.
        showAllMatches.setOnClickListener { notifyTargetController() }
    }

    private fun initFilterView(view: View) {
        filterCalendarView = view.findViewById(R.id.filterCalendarView)
        filterCalendarView.setSelectedButtonListener(this::filterModelChange)
    }

    private fun initSwipeRefresh(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.pullToRefresh)
        swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes false, while the retry button in showError passes true.
            presenter?.refresh(false)
        }
    }

    private fun initLoading(view: View) {
        loading = DefaultLoadingView(ViewUtils.findRequired(view, R.id.match_loading))
        loading.stop()
    }

    private fun initStickyHeader(view: View) {
        container = view.findViewById<View>(R.id.header_container) as StickyHeadContainer
        stickyHeaderName = view.findViewById(R.id.tv_title)
        stickyHeaderImage = view.findViewById(R.id.iv_logo)
        stickyHeaderArrow = view.findViewById(R.id.iv_arrow)
        // Called with an adapter index; only a LeagueHeaderItem updates the pinned title, image
        // and stickyHeaderPosition, and any other item leaves them as they were.
        container.setDataCallback(object : StickyHeadContainer.DataCallback {
            override fun onDataChange(position: Int) {
                matchListAdapter?.items?.get(position)?.let {
                    when (it) {
                        is LeagueHeaderItem -> {
                            val title = bindStickyHeaderName(it)
                            stickyHeaderPosition = position
                            bindStickyHeaderImage(it, title)
                        }
                    }
                }
            }
        })
        // Opens league details and logs the league id for the last bound header; a header whose
        // league is null does nothing.
        container.setOnClickListener {
            matchListAdapter?.items?.get(stickyHeaderPosition)?.let {
                when (it) {
                    is LeagueHeaderItem -> it.league?.let { league ->
                        AppNavigation.Navigators.leagueDetailNavigator(league)
                        App.environment().analytics().home().matchTab().calendarLeagueRowSelected(league.league().id())
                    }
                }
            }
        }
    }

    /**
     * Example: country "Spain" and league "LaLiga" give "Spain - LaLiga", shown as "SPAIN -
     * LALIGA"; with no country only the league name is used, and with no league name the item's
     * title. At least one of these must be non-null for the !! to pass. The returned title is not
     * uppercased, so bindStickyHeaderImage can compare it with the favourite string.
     */
    private fun bindStickyHeaderName(it: LeagueHeaderItem): String? {
        val country = it.league?.league()?.country()?.name()
        val league = it.league?.league()?.name()?.fullName() ?: it.title
        val title = country?.let { "$country - $league" } ?: league
        stickyHeaderName.text = title!!.uppercase()
        return title
    }

    /**
     * With an image URL the logo loads and the arrow shows; with no URL and the favourite title
     * the favourite icon shows and the arrow hides; otherwise the image and arrow keep their
     * previous state.
     */
    private fun bindStickyHeaderImage(it: LeagueHeaderItem, title: String?) {
        val url = it.league?.league()?.imageUrl()
        if (url != null) {
            stickyHeaderImage.load(url)
            stickyHeaderArrow.visibility = View.VISIBLE
        } else if (App.get().getString(R.string.mdl_st_common_favorite) == title) {
            stickyHeaderImage.load("res://ic_favorite")
            stickyHeaderArrow.visibility = View.GONE
        }
        if (App.get().getString(R.string.mdl_st_common_favorite) == title) {
            // Loads the favourite icon once more, after the current message on this thread's
            // looper.
            Handler().post { stickyHeaderImage.load("res://ic_favorite") }
        }
    }

    /**
     * Resets the three filter buttons and lists all matches with a default filter.
     */
    private fun notifyTargetController() {
        filterCalendarView.setupLive(false)
        filterCalendarView.setupFavorite(false)
        filterCalendarView.setupPlayTime(false)
        presenter?.filterMatchList(MatchFilter())
    }

    /**
     * The skeleton is the loading indicator here, so the default loading view is stopped, and the
     * filter bar and pinned header are hidden until data arrives.
     */
    override fun showLoading() {
        emptyView.visibility = View.GONE
        loading.stop()
        skeletonScreen.show()
        filterCalendarView.visibility = View.GONE
        container.visibility = View.GONE
    }

    /**
     * Ends any pull-to-refresh spinner and shows the filter bar again.
     */
    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
        filterCalendarView.visibility = View.VISIBLE
        loading.stop()
    }

    /**
     * Hides the list and pinned header and shows the message from the given string resource.
     */
    override fun showEmptyView(messageResId: Int) {
        hideLoading()
        recyclerView.visibility = View.GONE
        emptyTextView.setText(messageResId)
        emptyView.visibility = View.VISIBLE
        container.visibility = View.GONE
    }

    /**
     * Like showEmptyView, but also hides the show-all button, leaving only the message.
     */
    override fun absolutelyEmptyList(messageResId: Int) {
        showEmptyView(messageResId)
        showAllMatches.visibility = View.GONE
    }

    /**
     * The first call builds the adapter, attaches the sticky header controller and divider, then
     * sets the adapter; later calls replace the adapter's data in place.
     */
    override fun showMatchList(matchList: List<Match>, reset: Boolean, filterModel: MatchFilter) {
        hideLoading()
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        if (matchListAdapter == null) {
            val items = copyCalendarItemList(CalendarListBuilder.getCalendarList(matchList as MutableList<Match>, filterModel))
            matchListAdapter = MatchListAdapter(items, this@CalendarMatchController)
            // The controller pins items of the VH_STICKY_HEADER view type into container and
            // reports through StickyChangeListener.
            stickyHeaderController = StickyHeaderController(container, MatchListAdapter.VH_STICKY_HEADER)
            stickyHeaderController?.setOnStickyChangeListener(StickyChangeListener())
            recyclerView.addItemDecoration(stickyHeaderController!!)
            // The divider is added only while the controller has an activity; it is 0.5 in width,
            // uses the theme's divider colour and has DP16 side padding.
            activity?.let {
                dividerDecoration = LineItemDecoration(
                        recyclerView.context,
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(recyclerView.context, android.R.attr.divider),
                        0.5f
                )
                dividerDecoration?.setHorizontalPadding(DensityUtils.DP16)
                recyclerView.addItemDecoration(dividerDecoration!!)
            }
            recyclerView.adapter = matchListAdapter
        } else {
            val calendarList = CalendarListBuilder.getCalendarList(matchList as MutableList<Match>, filterModel)
            // Must run before setData, because it reads live times from the adapter's current
            // items.
            val newList = refreshLiveMatches(calendarList)
            // Compared with the old items before setData replaces them; true when a filter changed
            // or the count of headers without a league differs.
            val itemsChanged = hasLeagueChanged(newList, matchListAdapter!!.items)
            matchListAdapter?.setData(copyCalendarItemList(newList), reset)
            stickyHeaderController?.enableStickyHead(reset)
            // Example: an old list with one header without a league and a new list with two
            // scrolls back to the top.
            if (itemsChanged) recyclerView.scrollToPosition(0)
        }
        // Cleared here so a later refresh with the same filter does not force a scroll to the top.
        filterChanged = false
    }

    private fun hasLeagueChanged(calendarList: List<MatchRowItem>, items: List<MatchRowItem>): Boolean {
        return filterChanged || calendarList.countLeagueChange(items)
    }

    // Compares how many league headers without a league both lists hold
    private fun List<MatchRowItem>.countLeagueChange(items: List<MatchRowItem>): Boolean {
        val countNewList = this.filterIsInstance<LeagueHeaderItem>().filter { it.league == null }.size
        val countOldList = items.filterIsInstance<LeagueHeaderItem>().filter { it.league == null }.size
        return countNewList != countOldList
    }

    // Keeps the live time already shown for matches that are still live
    private fun refreshLiveMatches(list: List<MatchRowItem>): List<MatchRowItem> {
        // For each new row, the old rows are searched in order, so the cost grows with both list
        // sizes.
        return list.map {
            val liveItem = matchListAdapter!!.items.firstOrNull { i -> i.isSameLiveMatch(it) }
            if (liveItem != null) {
                // Both casts hold because isSameLiveMatch returns true only when both items are
                // MatchItem.
                var copiedItem = it as MatchItem
                val liveTime = (liveItem as MatchItem).match.liveTime()
                val match = copiedItem.match
                val newTime = match.toBuilder().liveTime(liveTime).build()
                // Rebuilds the new match with only its live time taken from the old row, keeping
                // the new row's priority and other fields.
                copiedItem = MatchItem(newTime, copiedItem.priority)
                copiedItem
            } else {
                it
            }
        }
    }

    /**
     * The receiver is the old row and the argument the new one; only the new match's status is
     * checked for live, and the ids must be equal.
     */
    private fun MatchRowItem.isSameLiveMatch(newItem: MatchRowItem): Boolean {
        if (this is MatchItem && newItem is MatchItem) {
            val itemNew = newItem as MatchItem
            val matchNew = itemNew.match
            val itemOld = this as MatchItem

            return (MatchStatusHelper.INSTANCE.isMatchLive(matchNew.smBasicMatch().status()) &&
                    matchNew.smBasicMatch().id() == itemOld.match.smBasicMatch().id())
        }
        return false
    }

    override fun enableLiveFilter(b: Boolean) {
        // Marks the selected date as the current date and passes b on; disableLiveFilter passes
        // false for both values.
        filterCalendarView.setIsCurrentDate(true, b)
    }

    override fun disableLiveFilter() {
        filterCalendarView.setIsCurrentDate(false, false)
    }

    override fun showError(exception: Exception?) {
        // The view updates run only while an activity exists, but filterChanged is cleared in
        // every case.
        activity?.let {
            container.visibility = View.GONE
            loading.stop()
            val error = exception ?: Exception("undefined error")
            // Uses the message from getMessage when there is one, otherwise a builder whose image
            // is picked for the error; the text comes from the original exception, which may be
            // null.
            val button = getMessage(error)
                    ?: LoadingMessage.builder().image(getImage(this.view().context, error))
            button?.button(it.getString(R.string.mdl_st_common_phrase_try_again))
            button?.message(AppServices.ErrorMessages.getMessageString(exception))
            button?.buttonClick(View.OnClickListener {
                // Retry reloads through the presenter with true.
                presenter?.refresh(true)
            })
            loading.message(button?.build())
        }
        filterChanged = false
    }

    override fun onDateSelected(date: Long) {
        // Ignored when there is no view or presenter, when the date equals the presenter's last
        // selected date, or before the swipe layout is bound.
        if (view == null || presenter == null) return
        if (presenter?.lastSelectedDate != null && presenter!!.lastSelectedDate!! == date) return
        if (!this::swipeRefreshLayout.isInitialized) return
        // Clearing first makes the next showMatchList build a new adapter instead of merging with
        // the previous day's rows.
        clearMatchList()
        scrollToTop = true
        swipeRefreshLayout.isRefreshing = false
        App.environment().analytics().home().matchTab().calendarDateSelection(date)
        presenter?.fetchMatchesList(date)
    }

    private fun clearMatchList() {
        recyclerView.adapter = null
        matchListAdapter = null
        // Removed so that rebuilding the adapter adds only one divider and one sticky header
        // decoration.
        dividerDecoration?.let { recyclerView.removeItemDecoration(it) }
        stickyHeaderController?.let { recyclerView.removeItemDecoration(it) }
    }

    /**
     * A null list is ignored; without a presenter filterChanged becomes true, so the next list
     * scrolls to the top.
     */
    private fun filterModelChange(filters: List<String>?) {
        if (filters == null) return
        val matchFilter = MatchFilter()
        matchFilter.isFavoriteFilterEnable = filters.hasFilter(FilterCalendarView.Filter2.MY_FAVOURITE)
        matchFilter.isPlayTimeFilterEnable = filters.hasFilter(FilterCalendarView.Filter2.PLAY_TIMES)
        matchFilter.isLiveMatchFilterEnable = filters.hasFilter(FilterCalendarView.Filter2.LIVE)
        filterChanged = presenter?.isFilterChange(matchFilter) ?: true
        presenter?.filterMatchList(matchFilter)
    }

    /**
     * Matches on the filter's value string, not on the enum itself.
     */
    private fun List<String>.hasFilter(filter: FilterCalendarView.Filter2) = this.contains(filter.value)

    /**
     * The presenter gets this view while the view is attached and loses it on detach, so callbacks
     * reach only an attached view.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter?.attachView(this)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter?.detachView()
    }

    /**
     * These no-argument hooks come from AttachListener and Detachable, apart from the view attach
     * calls above, and only resume or pause the presenter.
     */
    override fun onAttach() {
        presenter?.resumeView()
    }

    override fun onDetach() {
        presenter?.pauseView()
    }

    /**
     * The presenter is released only when the controller itself is destroyed, not when its view
     * is.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    inner class StickyChangeListener : ScrollStateListener {
        /**
         * Moves the pinned header to follow the given position and shows it.
         */
        override fun onScrollable(position: Int) {
            container.scrollChild(position)
            container.visibility = View.VISIBLE
        }

        override fun onInVisible() {
            // INVISIBLE keeps the container's space, unlike the GONE used elsewhere.
            container.reset()
            container.visibility = View.INVISIBLE
        }
    }

    inner class TopScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Pull-to-refresh works only when the first item is fully visible: after scrolling so
            // item 3 is first, or when no item is fully visible (-1), it is disabled.
            val firstVisibleItemPosition = (recyclerView!!.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            swipeRefreshLayout.isEnabled = (firstVisibleItemPosition == 0)
        }

    }

}
