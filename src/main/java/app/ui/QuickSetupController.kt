/*
 * Runs a three-step setup screen where the user picks local teams, then popular teams, then
 * players as favorites. Presenter data arrives in applyDataToView and is split into cached lists
 * (nationalTeam, localTeams, trendTeams, trendPlayers). ModeChangeHandler then sets the titles,
 * buttons and search hint for the current mode and chooses which list the shared trend grid shows.
 * Toggling an item in the grid mirrors it into the horizontal favorites strip through
 * onTrendItemNotify, and removing one from the strip goes back through onTrendItemRemoveNotify.
 * The search bar animates upward and then pushes a search controller; its picks come back through
 * LiveFlags.quicksetuSearchItem, which onAttach observes. initViews must run before
 * applyDataToView, because mode rendering dereferences tvSkip with !!.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import app.atom.Universe
import app.base.PresentedDataView
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.factory2.toPx
import app.home.GridSpacingDecoration
import app.home.HomeView
import okhttp3.HttpUrl
import provider.DataProvider as NetworkDataProvider
import app.quicksetup.QuickSetupPresenter
import app.quicksetup.adapters.FavoriteSetupAdapter
import app.quicksetup.adapters.SearchModelAdapter
import app.quicksetup.adapters.TrendTeamAdapter
import app.quicksetup.search.QuickSetupSearchController
import app.quicksetup.search.SearchState
import app.sports.ChannelSubscription
import app.target.PageElement
import app.theme.AndroidUtils
import observer.LiveFlags

import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.boot.BootNavigator
import app.quicksetup2.PlayerItem as PlayerSelectableModel
import app.quicksetup2.QuickSetupData
import app.quicksetup2.ListItem as SelectableModel
import app.quicksetup2.TeamItem as TeamSelectableModel
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.medalviews.loading.SMLoading
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import app.model3.PlayerItem as SMPlayer
import app.model3.TeamItem as SMTeam
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.medal.universe.search.SearchRequest as Searchable
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import com.lanravia.nargeel.toolbar.view.StatusBarView
import com.lanravia.universe.conductor.base.ConductorActivity
import app.basic.ContentElement as NetworkElement

/**
 * A presentable Conductor Controller for picking favorite teams and players in quick setup
 */
class QuickSetupController : PresentedDataView<QuickSetupData, QuickSetupPresenter>, HomeView {

    /**
     * Assigned only in createPresenter; presenter() and every click path that reaches it throw if
     * they run before that.
     */
    lateinit var presenter: QuickSetupPresenter

    private var ivBack: AppCompatImageView? = null
    private var rlNext: ViewGroup? = null
    private var tvNext: RtlTextView? = null
    private var tvSkip: RtlTextView? = null
    private var tvTitleLeft: AppCompatTextView? = null
    private var tvTitleRight: AppCompatTextView? = null
    private var emptyContentView: EmptyContentView? = null
    private var loadingView: SMLoading? = null
    private var searchText: RtlTextView? = null
    private var search: ConstraintLayout? = null
    private var searchInnerContainer: ConstraintLayout? = null
    private var statusBar2: StatusBarView? = null
    private var favoriteItemsRecycler: RecyclerView? = null
    private var trendItemsRecycler: RecyclerView? = null
    private var favoriteAdapter: FavoriteSetupAdapter? = null
    private var trendItemAdapter: TrendTeamAdapter? = null
    /**
     * Saved and restored under "no_back". When true, back presses on the first reachable step act
     * like the Skip button instead of letting the router pop this controller.
     */
    private var noBack: Boolean = false

    /**
     * To Determine the mode of view based for now; Teams & Players
     */
    var mode = Mode.LOCAL_TEAM
    /**
     * When the payload has a national team, it arrives already marked subscribed and pushed into
     * favorites by notifyTargetController.
     */
    private var nationalTeam: TeamSelectableModel? = null
    /**
     * localTeams and trendTeams are rebuilt on every applyData, and replaceItemInLists swaps in
     * new instances whenever a selection changes.
     */
    private var localTeams = ArrayList<TeamSelectableModel>()
    private var trendTeams = ArrayList<TeamSelectableModel>()
    private var trendPlayers = ArrayList<PlayerSelectableModel>()
    /**
     * Created once per controller; it reads and writes this controller's mode and lists, so it
     * must be called on the main thread after the views exist.
     */
    private val modeHandler: ModeChangeHandler = ModeChangeHandler()

    /**
     * Create new instance with element
     */
    constructor(element: PageElement) : super(element) {
        // RETAIN_DETACH keeps the inflated view while another controller is pushed on top. The
        // grid, the strip and the animated search bar therefore survive the trip to the search
        // screen.
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    /**
     * Create New Instance with args
     */
    constructor(args: Bundle?) : super(args) {
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    /**
     * Returns presenter
     */
    override fun presenter(): QuickSetupPresenter {
        return presenter
    }

    /**
     * Apply Data
     */
    override fun applyDataToView(data: QuickSetupData) {
        // initViews disables the search bar, so search cannot open before the lists it hands to
        // the search screen are filled.
        search?.isEnabled = true
        this.applyData(data)
        // Re-renders the current mode with the fresh lists. If the mode is LOCAL_TEAM and there
        // are no local teams and no national team, the handler moves on to POPULAR_TEAM.
        modeHandler.modeChanged(mode)
    }

    /**
     * Clears all four caches first, so a section missing from a later payload leaves an empty list
     * rather than stale entries. Each section is adapted only when it is present.
     */
    private fun applyData(data: QuickSetupData) {
        nationalTeam = null
        localTeams.clear()
        trendTeams.clear()
        trendPlayers.clear()
        data.nationalTeam?.let {
            nationalTeam = SearchModelAdapter.adaptTeam(it)
            notifyTargetController()
        }
        data.localTeam?.data()?.let {
            localTeams.addAll(SearchModelAdapter.adaptTeam(it))
        }
        data.team?.data()?.let {
            trendTeams.addAll(SearchModelAdapter.adaptTeam(it))
        }
        data.player?.data()?.let {
            trendPlayers.addAll(SearchModelAdapter.adaptPlayer(it))
        }
    }

    /**
     * Rebuilds the national team with a subscription flag and routes it through onTrendItemNotify.
     * That call adds it to or removes it from favorites according to its isSelected value.
     */
    private fun notifyTargetController() {
        // mark the national team as subscribed and select it
        nationalTeam?.let {
            // smTeam and its team are immutable builder-based values, so the subscription is set
            // by copying both levels with toBuilder and writing the result back.
            it.smTeam = it.smTeam.toBuilder().team(it.smTeam.team().toBuilder()
                    .subscription(ChannelSubscription(true))
                    .build()).build()
            onTrendItemNotify(it)
        }
    }

    /**
     * Create Presenter
     */
    override fun createPresenter() {
        // The data provider fetches QuickSetupData from the carrier-enriched URL; applyView links
        // the presenter back to this view for the callbacks below.
        presenter = QuickSetupPresenter(NetworkDataProvider<QuickSetupData>(buildNetworkUrl(), QuickSetupData::class.java))
        presenter.applyView(this)
    }

    /**
     * Build Network Url
     */
    private fun buildNetworkUrl(): String {
        // Appends iso_country, operator_code and operator_name from TelephonyManager, each only
        // when it is non-null. For example, a base URL and an iso value "fr" become
        // base?iso_country=fr&operator_code=…&operator_name=…. Any exception falls back to the
        // unmodified element URL, such as a failed cast, a null parse result hitting !!, or a
        // missing service.
        return try {
            val telephonyManager = App.get().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val isoCountry = telephonyManager.networkCountryIso
            val operatorCode = telephonyManager.networkOperator
            val operatorName = telephonyManager.networkOperatorName
            val builder = HttpUrl.parse((element as NetworkElement).url())!!.newBuilder()

            (if (isoCountry != null) builder.addQueryParameter("iso_country", isoCountry) else builder)
                    .apply { if (operatorCode != null) this.addQueryParameter("operator_code", operatorCode) }
                    .apply { if (operatorName != null) this.addQueryParameter("operator_name", operatorName) }
                    .build().toString()
        } catch (ex: Exception) {
            (element as NetworkElement).url()
        }
    }

    /**
     * Create View
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // Inflates the layout without attaching it; Conductor attaches the returned view itself.
        return ViewInflaterKt.inflate(R.layout.m_quick_setup_controller, inflater, container, false)
    }

    /**
     * Init Views
     */
    override fun initViews(view: View) {
        // Views are looked up before the setup helpers run, because those helpers use !! on these
        // fields.
        loadingView = view.findViewById(R.id.progress)
        statusBar2 = view.findViewById(R.id.ssbar)
        favoriteItemsRecycler = view.findViewById(R.id.rv_favorite_items)
        trendItemsRecycler = view.findViewById(R.id.rv_trendItems)
        searchText = view.findViewById(R.id.tv_search)

        tvTitleLeft = view.findViewById(R.id.tv_title_left)
        tvTitleRight = view.findViewById(R.id.tv_title_right)

        search = view.findViewById(R.id.search)
        // Stays disabled until applyDataToView re-enables it.
        search!!.isEnabled = false
        searchInnerContainer = view.findViewById(R.id.searchInnerContainer)
        emptyContentView = view.findViewById(R.id.empty_content)
        ivBack = view.findViewById(R.id.iv_back)
        tvSkip = view.findViewById(R.id.tv_skip)
        tvNext = view.findViewById(R.id.tvNext)
        rlNext = view.findViewById(R.id.rl_next)
        // Must follow the lookups above, because it sets the drawables on tvSkip, rlNext and
        // searchInnerContainer.
        applyBackgrounds(view.context)
        setupTrendItems(view.context)
        setupFavoriteItems(view.context)

        // Registers the tab click handlers; both only switch mode when the tap changes something.
        bindPopularTeamsTab()
        bindLocalTeamsTab()

        rlNext!!.setOnClickListener(ModeClickListener())
        tvSkip!!.setOnClickListener(SkipClickListener())
        search!!.setOnClickListener(SearchClickListener())
        ivBack!!.setOnClickListener(BackClickListener())
        // Flips the direction arrows by 180 degrees in right-to-left layouts.
        updateArrowRotation(view)

        // Configures the empty-state view for quick setup; it stays hidden until showEmptyView is
        // called.
        emptyContentView?.bind(EmptyType.QUICK_SETUP, 13, false, true)

        // The retry button re-runs presenter().fetchData(); the listener is set on the next view
        // loop pass.
        view.post {
            emptyContentView?.setOnButtonClickListener {
                presenter().fetchData()
            }
        }
    }

    /**
     * Bind Local Teams Tab
     */
    private fun bindLocalTeamsTab() {
        // Only acts from POPULAR_TEAM. In PLAYER mode the left title reads as the players label,
        // so tapping it does nothing.
        tvTitleLeft?.setOnClickListener {
            if (mode == Mode.POPULAR_TEAM) {
                mode = Mode.LOCAL_TEAM
                modeHandler.modeChanged(mode)
            }
        }
    }

    /**
     * Bind Popular teams
     */
    private fun bindPopularTeamsTab() {
        // Switches to POPULAR_TEAM from any other mode, although the right title is hidden in
        // PLAYER mode.
        tvTitleRight?.setOnClickListener {
            // go to trended items
            if (mode != Mode.POPULAR_TEAM) {
                mode = Mode.POPULAR_TEAM
                modeHandler.modeChanged(mode)
            }
        }
    }

    /**
     * Update arrow
     */
    private fun updateArrowRotation(view: View) {
        // The arrow is looked up here rather than kept as a field, because only its rotation is
        // ever set.
        val arrow = view.findViewById<SMImageView>(R.id.arrow)
        arrow.rotation = if (RtlUtils.isRtl()) 180f else 0f
        ivBack?.rotation = if (RtlUtils.isRtl()) 180f else 0f
    }

    /**
     * Setup trend items
     */
    private fun setupTrendItems(context: Context) {
        // A grid with GRID_ITEM_COL_COUNT (3) columns serves all three modes; the adapter's show
        // methods swap its contents.
        val gridLayoutManager = GridLayoutManager(context, GRID_ITEM_COL_COUNT)
        trendItemsRecycler!!.layoutManager = gridLayoutManager
        trendItemsRecycler!!.addItemDecoration(GridSpacingDecoration(3))
        // Grid toggles call onTrendItemNotify, which keeps the favorites strip in sync.
        trendItemAdapter = TrendTeamAdapter(ArrayList(),
                this::onTrendItemNotify)
        trendItemsRecycler!!.adapter = trendItemAdapter
    }

    /**
     * Setup favorite items
     */
    private fun setupFavoriteItems(context: Context) {
        favoriteItemsRecycler!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The strip starts empty and fills only through onTrendItemNotify. Removing an item here
        // calls onTrendItemRemoveNotify so the grid can clear its selection.
        favoriteAdapter = FavoriteSetupAdapter(ArrayList(),
                this::onTrendItemRemoveNotify)
        favoriteItemsRecycler!!.adapter = favoriteAdapter
    }

    /**
     * Set Bg
     */
    private fun applyBackgrounds(context: Context) {
        // Builds rounded, bordered backgrounds from theme attributes, so they follow the current
        // theme.
        val bgColor = AndroidUtils.readColor(context, R.attr.colorBackground)
        val shapeColor = AndroidUtils.readColor(context, R.attr.sectionBackground)
        tvSkip!!.background = AppUtils.DrawableBuilder.builder(
                1.5f.toPx(),
                6f.toPx(),
                shapeColor,
                bgColor)
        val primeColor = AndroidUtils.readColor(context, R.attr.colorAccent)
        rlNext!!.background = AppUtils.DrawableBuilder.builder(
                1,
                6f.toPx(),
                primeColor,
                primeColor)

        val sectionColor = AndroidUtils.readColor(context, R.attr.sectionBackground)
        searchInnerContainer!!.background = AppUtils.DrawableBuilder.builder(
                1,
                5f.toPx(),
                sectionColor,
                sectionColor)
    }

    /**
     * Start loading data
     */
    override fun startLoadingData() {
        // The spinner overlays the content; it is shown and hidden around fetches by the
        // presenter.
        loadingView!!.visibility = View.VISIBLE
    }

    /**
     * Stop loading data
     */
    override fun stopLoadingData() {
        // INVISIBLE rather than GONE keeps the spinner's layout space, so the surrounding views do
        // not shift.
        loadingView!!.visibility = View.INVISIBLE
    }

    /**
     * Show error
     */
    override fun showError(exception: Exception, message: String) {
    }

    /**
     * The Elvis to Unit keeps the return type Unit when emptyContentView is null.
     */
    override fun showEmptyView() = emptyContentView?.show() ?: Unit

    override fun hideEmptyView() = emptyContentView?.hide() ?: Unit

    /**
     * Get Search Type
     */
    private fun getSearchType(): String {
        // Both team modes search teams; only PLAYER searches players.
        return when (mode) {
            Mode.PLAYER -> SearchType.PLAYER.getKey()
            else -> SearchType.TEAM.getKey()
        }
    }

    /**
     * Get Favorite Items
     */
    fun getFavoriteItems(): ArrayList<Searchable>? {
        // Returns null when the adapter or its data is missing. Otherwise it keeps only the
        // favorites that match the mode's type. For example, favorites [teamA, playerB] in PLAYER
        // mode yield only playerB, converted to a search model.
        return favoriteAdapter?.data?.let { data ->
            when (mode) {
                Mode.LOCAL_TEAM, Mode.POPULAR_TEAM -> {
                    SearchModelAdapter.adaptTeamSelectToSm(data.filterIsInstance<TeamSelectableModel>()) as ArrayList<Searchable>
                }
                Mode.PLAYER -> {
                    SearchModelAdapter.adaptPlayerSelectToSm(data.filterIsInstance<PlayerSelectableModel>()) as ArrayList<Searchable>
                }
            }
        }
    }

    /**
     * Get Default Items
     */
    private fun getDefaultItems(): ArrayList<Searchable> {
        // Snapshots the grid's current contents for the search screen: teams in either team mode,
        // players in PLAYER mode.
        return when (mode) {
            Mode.LOCAL_TEAM, Mode.POPULAR_TEAM -> {
                SearchModelAdapter.adaptTeamSelectToSm(trendItemAdapter?.data?.filterIsInstance<TeamSelectableModel>() as ArrayList<TeamSelectableModel>) as ArrayList<Searchable>
            }
            Mode.PLAYER -> {
                SearchModelAdapter.adaptPlayerSelectToSm(trendItemAdapter?.data as ArrayList<PlayerSelectableModel>) as ArrayList<Searchable>
            }
        }
    }

    /**
     * Navigate to home
     */
    override fun navigateHome() {
        // Leaves setup for the home screen; Skip and, presumably, the presenter after syncing lead
        // here.
        BootNavigator.navigateHome(activity)
    }

    /**
     * Add Analytics
     */
    override fun addAnalytics() {
        // Sends one analytics event per favorite, using the team id or the player id depending on
        // the item's runtime type.
        favoriteAdapter?.data?.let {
            for (listItem in it) {
                if (listItem is TeamSelectableModel) {
                    App.environment().analytics().favorite().favoriteTeam().favoriteTeamInQuickSetting(listItem.smTeam.team().id())
                }
                if (listItem is PlayerSelectableModel) {
                    App.environment().analytics().favorite().favoritePlayer().favoritePlayerInQuickSetting(listItem.smPlayer.playerBasic().id())
                }
            }
        }
    }

    /**
     * Sync favorites
     */
    private fun syncFavorites() {
        // Records a guest login event for users with Role.NONE, then hands the whole favorites
        // list, which may be null, to the presenter to sync.
        val userManager = UserManager.get()
        if (userManager.userRole == Role.NONE) {
            App.environment().analytics().login().loginInQuickSetting("quicksetting_guest")
        }
        presenter.syncData(favoriteAdapter?.data)
    }

    private fun setSearchHintText(hint: String) {
        searchText?.text = hint
    }

    /**
     * Handle Back in base of the mode
     */
    override fun handleBack(): Boolean {
        // Returns true when the back press is consumed. PLAYER steps back to POPULAR_TEAM.
        // POPULAR_TEAM steps back to LOCAL_TEAM unless there is no local data, in which case it
        // behaves like LOCAL_TEAM. LOCAL_TEAM defers to clickSkipIfAllowed.
        return when (mode) {
            Mode.LOCAL_TEAM -> {
                clickSkipIfAllowed()
            }
            Mode.POPULAR_TEAM -> {
                // if user doesn't have local team back pressing will make them go to skip
                if (localTeams.isEmpty() && nationalTeam == null) {
                    clickSkipIfAllowed()
                } else {
                    mode = Mode.LOCAL_TEAM
                    modeHandler.modeChanged(mode)
                    true
                }
            }
            else -> {
                mode = Mode.POPULAR_TEAM
                modeHandler.modeChanged(mode)
                true
            }
        }
    }

    /**
     * With noBack set, back triggers the Skip listener (home navigation plus analytics) and is
     * consumed. Otherwise it returns false, so the router handles back normally.
     */
    private fun clickSkipIfAllowed(): Boolean {
        if (noBack) {
            tvSkip!!.callOnClick()
            return true
        }
        return false
    }

    /**
     * On Save Instance State
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only noBack is persisted; the mode and the lists are rebuilt from presenter data.
        outState.putBoolean("no_back", noBack)
    }

    /**
     * On Restore Instance State
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        noBack = savedInstanceState.getBoolean("no_back")
    }

    /**
     * Remove favorite item
     */
    private fun onTrendItemRemoveNotify(listItem: SelectableModel) {
        // Reverse path of the favorites strip: tells the grid that this item was removed so it can
        // update its selection.
        trendItemAdapter?.updateDataWithRemove(listItem)
    }

    /**
     * On click to favorite toggled
     */
    private fun onTrendItemNotify(item: SelectableModel) {
        // Selected items join the favorites strip, which scrolls back to its first position;
        // deselected items leave it. Either way the cached team lists receive the updated
        // instance.
        if (item.isSelected) {
            favoriteAdapter?.addData(item)
            favoriteItemsRecycler?.scrollToPosition(0)
        } else {
            favoriteAdapter?.removeData(item)
        }
        replaceItemInLists(item)
    }

    private fun replaceItemInLists(item: SelectableModel) {
        // Replaces entries that are equal to item with item itself, so the next mode render shows
        // the new selection state. trendPlayers is not updated here; refreshTrendPlayers covers
        // players coming from search.
        localTeams = localTeams.map { if (it == item) item else it as SelectableModel } as ArrayList<TeamSelectableModel>
        trendTeams = trendTeams.map { if (it == item) item else it as SelectableModel } as ArrayList<TeamSelectableModel>
    }

    /**
     * Observe when user is coming back from search
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        // Fires with the item the search screen chose. If the grid already holds an item with the
        // same id, the grid entry is updated and the player cache is refreshed. Otherwise the item
        // only goes through onTrendItemNotify, which reaches favorites but not the grid.
        LiveFlags.quicksetuSearchItem.observe(this, Observer<Searchable> { data ->
            data?.let {
                if (containsItem(it)) {
                    trendItemAdapter?.updateData(toItem(it))
                    refreshTrendPlayers()
                } else {
                    onTrendItemNotify(toItem(it))
                }
            }
        })
    }

    /**
     * Animation and navigate to search
     */
    fun animateToBottom() {
        // Reverse of the search-click animation: moves the bar from a 48 to a 158 top margin while
        // fading its first child in. It then makes the bar visible and clickable again.
        animateSearchBar(false, { ValueAnimator.ofFloat(48f, 158f) })
        search?.visibility = View.VISIBLE
        search?.isEnabled = true
    }

    /**
     * Animate search Bar
     */
    private fun animateSearchBar(expanding: Boolean, animatorFactory: () -> ValueAnimator) {
        // Each run uses a new listener that knows the direction; expanding runs open the search
        // screen when they end.
        val valueAnimator = animatorFactory()
        valueAnimator.duration = ANIMATION_DURATION
        valueAnimator.interpolator = DecelerateInterpolator()
        val listener = SearchBarAnimationListener(expanding)
        valueAnimator.addUpdateListener(listener)
        valueAnimator.addListener(listener)
        valueAnimator.start()
    }

    /**
     * Pass all trend items to players
     */
    private fun refreshTrendPlayers() {
        // Copies the grid back into trendPlayers only in PLAYER mode, so search picks persist when
        // the player list is shown again.
        if (mode == Mode.PLAYER) {
            trendPlayers.clear()
            trendPlayers.addAll(trendItemAdapter?.data as ArrayList<PlayerSelectableModel>)
        }
    }

    /**
     * Check whether list contains this item
     */
    private fun containsItem(item: Searchable): Boolean {
        // Matches by id, not equality, converting the search model with toItem for each element
        // compared. Returns false when the adapter or its data is null.
        return trendItemAdapter?.data?.any {
            it.id() == toItem(item).id()
        } ?: false
    }

    /**
     * To List Items
     */
    private fun toItem(item: Searchable): SelectableModel {
        // Any Searchable that is not an SMPlayer is cast to SMTeam, so another type throws
        // ClassCastException here.
        return when (item) {
            is SMPlayer -> PlayerSelectableModel(item)
            else -> TeamSelectableModel(item as SMTeam)
        }
    }

    /**
     * Reset global live data
     */
    override fun onDestroy() {
        // The search-result flag is a shared object observed in onAttach, so it is reset when this
        // controller is destroyed.
        LiveFlags.quicksetuSearchItem.reset()
        super.onDestroy()
    }

    /**
     * Mode to be No Back
     */
    fun noBack() {
        // Besides enabling skip-on-back, it turns off the first-run, quick-setting,
        // quick-setting-favorite and language-prompt runtime flags.
        noBack = true
        AppServices.RuntimeFlags.disableFirstRun()
        AppServices.RuntimeFlags.disableQuickSetting()
        AppServices.RuntimeFlags.disableQuickSettingFavorite()
        AppServices.RuntimeFlags.disableAskingForLanguage()
    }

    /**
     * Show Left Title Only
     */
    fun showLeftTitleOnly() {
        // Weight 1 against 0 gives the left title the full row; a cast to LinearLayout params that
        // fails leaves the weight unchanged.
        val lp = tvTitleLeft?.layoutParams
        (lp as? LinearLayout.LayoutParams)?.weight = 1f

        val lp2 = tvTitleRight?.layoutParams
        (lp2 as? LinearLayout.LayoutParams)?.weight = 0f
    }

    /**
     * Show Right Title Only
     */
    fun showRightTitleOnly() {
        // Mirror of showLeftTitleOnly, used when there are no local teams to show.
        val lp = tvTitleLeft?.layoutParams
        (lp as? LinearLayout.LayoutParams)?.weight = 0f

        val lp2 = tvTitleRight?.layoutParams
        (lp2 as? LinearLayout.LayoutParams)?.weight = 1f
    }

    /**
     * Split TitleWidths
     */
    fun splitTitleWidths() {
        // Gives 45% of the row to the left title and 55% to the right title.
        val lp = tvTitleLeft?.layoutParams
        (lp as? LinearLayout.LayoutParams)?.weight = 0.45f

        val lp2 = tvTitleRight?.layoutParams
        (lp2 as? LinearLayout.LayoutParams)?.weight = 0.55f
    }

    /**
     * Provide Toolbar
     */
    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        // Returning null means this screen draws its own header instead of a host toolbar.
        return null
    }

    /**
     * Skip Click listener
     */
    inner class SkipClickListener : View.OnClickListener {
        /**
         * Navigates home first, then logs the guest login for Role.NONE users and the skip click.
         */
        override fun onClick(p0: View?) {
            navigateHome()
            val userManager = UserManager.get()
            if (userManager.userRole == Role.NONE) {
                App.environment().analytics().login().loginInQuickSetting("quicksetting_guest")
            }
            App.environment().analytics().getStartedAndQuickSetup().quickSetupSkipClick()
        }
    }

    /**
     * ModeClick Listener
     */
    inner class ModeClickListener : View.OnClickListener {
        /**
         * The Next button steps LOCAL_TEAM to POPULAR_TEAM to PLAYER. In PLAYER mode, where it
         * reads "done", it logs the click and syncs favorites instead of changing mode.
         */
        override fun onClick(p0: View?) {
            when (mode) {
                Mode.LOCAL_TEAM -> {
                    mode = Mode.POPULAR_TEAM
                    modeHandler.modeChanged(mode)
                }
                Mode.POPULAR_TEAM -> {
                    mode = Mode.PLAYER
                    modeHandler.modeChanged(mode)
                }
                Mode.PLAYER -> {
                    App.environment().analytics().getStartedAndQuickSetup().quickSetupDoneClick()
                    syncFavorites()
                }
            }
        }
    }

    /**
     * SearchClick Listener
     */
    inner class SearchClickListener : View.OnClickListener {
        /**
         * Disables the bar so a second tap cannot start another animation. It then moves the bar
         * up from a 158 to a 48 top margin; the end of that animation opens the search screen.
         */
        override fun onClick(p0: View?) {
            search?.isEnabled = false
            animateSearchBar(true, { ValueAnimator.ofFloat(158f, 48f) })
            when (mode) {
                Mode.LOCAL_TEAM, Mode.POPULAR_TEAM -> {
                    App.environment().analytics().getStartedAndQuickSetup().quickSetupSearchClickInTeam()
                }
                Mode.PLAYER -> {
                    App.environment().analytics().getStartedAndQuickSetup().quickSetupSearchClickInPlayer()
                }
            }
        }
    }

    /**
     * Back Click
     */
    inner class BackClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Routes through the activity so handleBack decides the outcome, the same as a
            // hardware back press.
            activity?.onBackPressed()
        }
    }

    /**
     * Mode Change Handler
     */
    inner class ModeChangeHandler {
        /**
         * Renders the titles, buttons, search hint and grid contents for selectedMode. The
         * LOCAL_TEAM branch may switch to POPULAR_TEAM and call itself once; that recursion ends
         * because the POPULAR_TEAM branch never recurses.
         */
        fun modeChanged(selectedMode: QuickSetupController.Mode) {
            when (selectedMode) {
                Mode.LOCAL_TEAM -> {
                    // With no local teams and no national team, the local tab is hidden and the
                    // mode is written back to the controller so later back and Next presses see
                    // POPULAR_TEAM.
                    if (localTeams.isEmpty() && nationalTeam == null) {
                        tvTitleLeft?.visibility = View.GONE
                        showRightTitleOnly()
                        this@QuickSetupController.mode = Mode.POPULAR_TEAM
                        modeChanged(this@QuickSetupController.mode)
                        return
                    } else {
                        splitTitleWidths()

                        // The selected tab gets the primary text color and the other tab gets the
                        // hint color, marking the active step.
                        tvTitleLeft?.let { tv ->
                            tv.isSelected = true
                            tv.visibility = View.VISIBLE
                            tv.text = App.get().getString(R.string.mdl_st_common_phrase_local_teams)
                            tv.setTextColor(AndroidUtils.readColor(tv.context, R.attr.textColorPrimary))
                        }

                        tvTitleRight?.let {
                            it.isSelected = false
                            it.visibility = View.VISIBLE
                            it.text = App.get().getString(R.string.mdl_st_common_phrase_world_populars)
                            it.setTextColor(AndroidUtils.readColor(it.context, R.attr.textColorHint))
                        }

                        tvNext?.text = App.get().getString(R.string.mdl_st_common_next)

                        setSearchHintText(App.get().getString(R.string.mdl_st_common_phrase_search_in_teams))
                        tvSkip!!.visibility = View.VISIBLE

                        // The national team is passed separately from localTeams; it may be null.
                        trendItemAdapter?.showLocalTeams(localTeams, nationalTeam)
                    }
                }
                Mode.POPULAR_TEAM -> {
                    // The split set here is overridden by showRightTitleOnly below when there are
                    // no local teams.
                    splitTitleWidths()
                    tvNext?.text = App.get().getString(R.string.mdl_st_common_next)
                    tvTitleLeft?.let {
                        if (localTeams.isEmpty() && nationalTeam == null) {
                            showRightTitleOnly()
                            it.visibility = View.GONE
                        } else {
                            splitTitleWidths()
                            it.visibility = View.VISIBLE
                        }
                        it.isSelected = false
                        it.text = App.get().getString(R.string.mdl_st_common_phrase_local_teams)
                        it.setTextColor(AndroidUtils.readColor(it.context, R.attr.textColorHint))
                    }
                    tvTitleRight?.let {
                        it.isSelected = true
                        it.visibility = View.VISIBLE
                        it.text = App.get().getString(R.string.mdl_st_common_phrase_world_populars)
                        it.setTextColor(AndroidUtils.readColor(it.context, R.attr.textColorPrimary))
                    }
                    setSearchHintText(App.get().getString(R.string.mdl_st_common_phrase_search_in_teams))
                    tvSkip!!.visibility = View.VISIBLE

                    trendItemAdapter?.showPopularTeams(trendTeams)
                }
                Mode.PLAYER -> {
                    // Player mode shows only the left title, relabelled as players, with the right
                    // tab hidden.
                    showLeftTitleOnly()
                    tvNext?.text = App.get().getString(R.string.mdl_st_common_done)

                    tvTitleLeft?.let {
                        it.visibility = View.VISIBLE
                        it.text = App.get().getString(R.string.mdl_st_common_players)
                        it.setTextColor(AndroidUtils.readColor(it.context, R.attr.textColorPrimary))
                    }

                    setSearchHintText(App.get().getString(R.string.mdl_st_common_phrase_search_in_players))

                    tvTitleRight?.visibility = View.GONE
                    // INVISIBLE keeps Skip's layout space, so the Next button does not move.
                    tvSkip!!.visibility = View.INVISIBLE

                    // The grid receives trendPlayers itself, so later refreshTrendPlayers calls
                    // write into the list it shows.
                    trendItemAdapter?.showPlayers(trendPlayers as ArrayList<SelectableModel>)
                }
            }
        }
    }

    /**
     * Search Bar Animation Listener
     */
    inner class SearchBarAnimationListener(private val expanding: Boolean) : Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        var lock = false
        /**
         * Only the expanding direction acts on end. After a 10 ms main-thread delay it hides the
         * bar's first child and opens search.
         */
        override fun onAnimationEnd(p0: Animator?) {
            if (expanding) {
                Handler(Looper.getMainLooper()).postDelayed({
                    search!!.getChildAt(0).alpha = 0f
                    openQuickSetupSearch()
                }, 10L)
            }
        }

        /**
         * Open Quick Setup Search
         */
        private fun openQuickSetupSearch() {
            // Captures the search type, a snapshot of the grid and the current favorites when the
            // search screen opens.
            val element = SearchState.builder()
                    .atom(Universe.atom("QuickSetupSearch"))
                    .searchType(getSearchType())
                    .defaultItems(getDefaultItems())
                    .favoriteItems(getFavoriteItems())
                    .build()
            val quickSetupSearchController = QuickSetupSearchController(element)
            // Sets this controller as the target so the search controller can refer back to it.
            quickSetupSearchController.targetController = this@QuickSetupController
            val transaction = RouterTransaction.with(quickSetupSearchController)
            // Both directions fade over ANIMATION_DURATION (240 ms), matching the search bar
            // animation.
            transaction.pushChangeHandler(FadeChangeHandler(ANIMATION_DURATION, false))
            transaction.popChangeHandler(FadeChangeHandler(ANIMATION_DURATION, false))
            (activity as ConductorActivity).router.pushController(transaction)
        }

        override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
            val lp = search!!.layoutParams as ViewGroup.MarginLayoutParams
            val value = valueAnimator!!.animatedValue as Float
            // Converts the animated value to pixels as the top margin. When collapsing (expanding
            // false), the first child's alpha follows animatedFraction: 0.5 of the way from 48 to
            // 158 gives alpha 0.5.
            lp.topMargin = value.toPx()
            if (!expanding) {
                search!!.getChildAt(0).alpha = valueAnimator.animatedFraction
            }
            // Reassigning the layout params requests a new layout pass so the margin change takes
            // effect.
            search!!.layoutParams = lp
            search!!.invalidate()
        }

        override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
        }
    }

    /**
     * The declaration order matches the Next button's order of steps.
     */
    enum class Mode {
        LOCAL_TEAM,
        POPULAR_TEAM,
        PLAYER
    }

    /**
     * Companion Object
     */
    companion object {
        /**
         * GRID_ITEM_COL_COUNT sets the grid width; ANIMATION_DURATION, in milliseconds, is shared
         * by the bar animation and the fade transitions.
         */
        const val GRID_ITEM_COL_COUNT = 3
        const val ANIMATION_DURATION = 240L
    }
}
