/*
 * Shows the results of a generic search as a ViewPager with one page and one tab per result
 * category. After the view is created, a lifecycle listener binds the views, connects this
 * controller to the presenter of a GenericSearchViewModel scoped to the activity, sets the title
 * from the query keys and requests results. The presenter then calls back into showLoading,
 * hideLoading, showSearchResult, showEmptyView or showError. Tab order and the start page follow
 * the layout direction, and tab selections are reported to analytics. While the controller is
 * attached, a user observer reloads the results when the user's role changes.
 */
package com.lanravia.medal.universe.search.genericsearch

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.common.empty.EmptyController
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.user.AppUser
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.medal.universe.search.SearchRequest
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import app.controller.ToolbarController
import com.fenvidor.smx.misc.platform.AppServices.ErrorMessages as ErrorHelper
import app.search.item.GenericSearch
import app.search.item.SearchResultTab
import com.lanravia.medal.universe.search.genericsearch.GenericSearch as GenericSearchElement
import com.lanravia.medal.universe.search.genericsearch.SearchView2 as GenericSearchView

class GenericSearchController : ToolbarController<GenericSearchElement>,
    GenericSearchView {

    /**
     * Registered in onCreateView and does all view setup once the view exists, so the lateinit
     * view fields are only safe to use after postCreateView.
     */
    private val viewReadyListener = ViewReadyListener()
    private val userObserver = UserRoleObserver(this)
    private lateinit var viewModel: GenericSearchViewModel
    /**
     * Null until the first non-null user is observed, then used to detect later role changes.
     */
    private var userRole: String? = null
    private lateinit var rootView: ViewGroup
    private lateinit var backButton: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var titleView: RtlTextView
    private lateinit var loadingView: DefaultLoadingView
    private lateinit var viewPager: ViewPager
    /**
     * Replaced with a fresh list on each buildTabs call.
     */
    private lateinit var tabs: MutableList<SearchResultTab<*>>
    /**
     * Kept so a later showSearchResult can remove the old listener before adding a new one,
     * instead of stacking them.
     */
    private var tabAnalyticsListener: TabAnalyticsListener? = null

    constructor(element: GenericSearchElement) : super(element) {
        // With RETAIN_DETACH, Conductor keeps the view while the controller is detached, so
        // returning to it does not rerun view setup or the search request.
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    constructor(args: Bundle) : super(args) {
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.m_generic_search_controller, container, false)
        addLifecycleListener(viewReadyListener)
        return view
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return rootView
    }

    override fun showLoading() {
        loadingView.start()
    }

    override fun hideLoading() {
        loadingView.stop()
    }

    override fun showEmptyView() {
        val controller = EmptyController(EmptyType.DEFAULT)
        // Puts an EmptyController at the root of a child router hosted in the tab layout's parent,
        // on top of the tabs and pager.
        getChildRouter(rootView)
            .setRoot(RouterTransaction.with(controller))
    }

    @SuppressLint("CheckResult")
    override fun showSearchResult(genericSearch: GenericSearch) {
            var startingTabIndex = 0

            val tabList = buildTabs(genericSearch)

            if (RtlUtils.isRtl())
                tabList.asReversed()

            //rtl: set the start page to last item
            startingTabIndex = if (RtlUtils.isRtl()) tabList.size - 1 else 0


            // Keeps every result page alive, so switching tabs does not recreate pages.
            viewPager.offscreenPageLimit = tabList.size
            viewPager.adapter = SearchPagerAdapter(this, tabList, startingTabIndex)
            viewPager.currentItem = startingTabIndex


            /*
            * fixed tabs for up to three results, scrollable beyond that
            * */
            if (tabList.size <= 3) {
                tabLayout.tabMode = TabLayout.MODE_FIXED
            } else {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }

            /*
            * showing tabs custom view
            **/
            for (i in 0 until tabList.size) {
                // This loop must run after the adapter is set. setupWithViewPager makes the
                // TabLayout build its tabs from the adapter, so getTabAt(i) finds a tab here.
                val inflater = LayoutInflater.from(tabLayout.context)
                val tabView =
                    inflater.inflate(R.layout.m_generic_search_custom_tab,tabLayout, false)
                tabView.layoutDirection = if (RtlUtils.isRtl()) 1 else 0
                val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)
                val tvCount = tabView.findViewById<TextView>(R.id.tv_count)
                // Titles are built as label#count, so "Teams#12" gives the title "Teams" and the
                // count "12". Any other number of parts, for example a label containing '#', shows
                // only the first part and no count.
                val tabData = tabList[i].title.split("#")
                if (tabData.size == 2) {
                    tvTitle.text = tabData[0]
                    tvCount.text = tabData[1]
                } else {
                    /*tab with no count */
                    tvTitle.text = tabData[0]
                }
                tabLayout.getTabAt(i)?.customView = tabView
            }

        // Child 0 of the TabLayout is cast to the LinearLayout tab strip. Its gravity aligns
        // scrollable tabs to the right in RTL and to the left otherwise.
        if (tabLayout.tabMode == TabLayout.MODE_SCROLLABLE) {
            if (RtlUtils.isRtl()){
                (tabLayout.getChildAt(0) as LinearLayout).gravity = Gravity.RIGHT
                (tabLayout.getChildAt(0) as LinearLayout).invalidate()
            }else {
                (tabLayout.getChildAt(0) as LinearLayout).gravity = Gravity.LEFT
                (tabLayout.getChildAt(0) as LinearLayout).invalidate()
            }
        }


            // Replaces the analytics listener so it indexes into the new tab list.
            tabAnalyticsListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabAnalyticsListener = TabAnalyticsListener(tabList).also { tabLayout.addOnTabSelectedListener(it) }


        }

    /**
     * Adds one tab per category present in the result: leagues, matches, news, players and teams.
     * Each tab title is the localized label, '#', then the result count. Absent categories get no
     * tab.
     */
    private fun buildTabs(genericSearch: GenericSearch): List<SearchResultTab<*>> {
        tabs = arrayListOf()
        genericSearch.league()?.let { leagueSearchResult ->
            tabs.add(SearchResultTab<SearchRequest>(App.get().getString(R.string.mdl_st_common_leagues) + "#" + leagueSearchResult.count, leagueSearchResult))
        }
        genericSearch.match()?.let { leagueSearchResult ->
            tabs.add(SearchResultTab<SearchRequest>(App.get().getString(R.string.mdl_st_common_matches) + "#" + leagueSearchResult.count, leagueSearchResult))
        }
        genericSearch.news()?.let { leagueSearchResult ->
            tabs.add(SearchResultTab<SearchRequest>(App.get().getString(R.string.mdl_st_common_news) + "#" + leagueSearchResult.count, leagueSearchResult))
        }
        genericSearch.player()?.let { leagueSearchResult ->
            tabs.add(SearchResultTab<SearchRequest>(App.get().getString(R.string.mdl_st_common_players) + "#" + leagueSearchResult.count, leagueSearchResult))
        }
        genericSearch.team()?.let { leagueSearchResult ->
            tabs.add(SearchResultTab<SearchRequest>(App.get().getString(R.string.mdl_st_common_teams) + "#" + leagueSearchResult.count, leagueSearchResult))
        }

        // Example with orders 1, 3, 2: LTR sorts them 3, 2, 1, and RTL sorts them 1, 2, 3, so
        // reading direction sees the same sequence.
        tabs.sortWith(TabOrderComparator)
        return tabs
    }

    // ascending result order in rtl, descending otherwise
    private object TabOrderComparator: Comparator<SearchResultTab<*>>{
        override fun compare(o1: SearchResultTab<*>?, o2: SearchResultTab<*>?): Int {
            if (RtlUtils.isRtl()){
                return o1!!.searchResult.order.compareTo(o2!!.searchResult.order)
            }else{
                return o2!!.searchResult.order.compareTo(o1!!.searchResult.order)
            }
        }

    }


    /**
     * Does nothing if the view is gone. Otherwise it builds an error message from
     * ErrorHelper.getMessage, or else a builder with the error image. It adds a try-again button
     * that repeats the search with the same keys and shows the message in the loading view.
     */
    override fun showError(exception: Exception) {
        val rootView = view
        rootView?.let {
            val builder : LoadingMessage.LoadingMessageBuilder? = ErrorHelper.getMessage(exception)
                ?:LoadingMessage.builder().image((ErrorHelper.getImage(it.context,exception)))
            builder?.button(this@GenericSearchController.activity!!.getString(R.string.mdl_st_common_phrase_try_again))
            builder?.message(AppServices.ErrorMessages.getMessageString(exception))
            builder?.buttonClick(View.OnClickListener {
                viewModel.presenter.getSearchResult(searchKey, categoryKey)
            })
            loadingView.message(builder!!.build())
        }
    }

    /**
     * With keys ["a", "b"] the title is the prefix followed by "a" - "b". With one key only "a" is
     * shown, and keys after the second are never shown.
     */
    private fun notifyTargetController() {
        val searchKeys = searchKey
        if (searchKeys.size > 1)
            titleView.text =
                    App.get().getString(R.string.mdl_st_common_phrase_search_result_for)+' ' + '"' + searchKeys[0] + '"' + " - " + '"' + searchKeys[1] + '"'
        else
            titleView.text =
                    App.get().getString(R.string.mdl_st_common_phrase_search_result_for)+' ' + '"' + searchKeys[0] + '"'
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.tv_title)
        loadingView = DefaultLoadingView(view.findViewById(R.id.loading))
        viewPager = view.findViewById(R.id.viewpager)
        tabLayout = view.findViewById(R.id.tab_layout)
        // The tab layout's parent hosts the child router used by showEmptyView.
        rootView = tabLayout.parent as ViewGroup
        // Links the tabs to the pager, so tabs follow whatever adapter showSearchResult sets
        // later.
        tabLayout.setupWithViewPager(viewPager)

        backButton = view.findViewById(R.id.iv_back)

        if (RtlUtils.isRtl()) {
            // Flips the back arrow so it points toward the start edge in RTL.
            backButton.rotation = 180f
        } else {
            backButton.rotation = 0f
        }
        backButton.setOnClickListener {
            activity?.onBackPressed()
        }



    }

    private fun initPresenter() {
        initViewModel()
        viewModel.presenter.setView(this)
    }

    private fun initViewModel() {
        if (activity == null)
            return
        // The ViewModel is scoped to the hosting activity, so its presenter outlives this
        // controller's view and is shared within that activity.
        viewModel = ViewModelProviders.of((activity as AppCompatActivity?)!!).get(GenericSearchViewModel::class.java)
    }

    private inner class ViewReadyListener : Controller.LifecycleListener() {
        /**
         * The order matters. The views are bound and this controller is set as the presenter's
         * view before the request is made, so the presenter's callbacks find initialized views.
         */
        override fun postCreateView(controller: Controller, view: View) {
            bindViews(view)
            initPresenter()
            notifyTargetController()
            viewModel.presenter.getSearchResult(searchKey, categoryKey)
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        /*analytics*/
        if (searchKey.isNotEmpty()) {
            // Only the first search key is logged.
            App.environment().analytics().genericSearch().viewSearchResults(searchKey[0])
        }
        // The observer is added on attach and removed in onDetach, so role changes reload results
        // only while the controller is attached.
        UserManager.get().user.observe(this@GenericSearchController, userObserver)
        // The keyboard is hidden after a 200 ms delay, once attachment has settled.
        Handler().postDelayed(HideKeyboardRunnable, 200)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        UserManager.get().user.removeObserver(userObserver)
    }

    /**
     * Reads the element's query on every access and casts it to ArrayList<String>. The title,
     * analytics and every presenter request use these keys.
     */
    val searchKey: ArrayList<String>
        get() = element.query()!! as  ArrayList<String>


    val categoryKey: String
        get() = element.category()

    /**
     * Returns no toolbar host. The layout supplies its own title and back button.
     */
    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        return null
    }

    class TabAnalyticsListener constructor(private val tabs: List<SearchResultTab<*>>) :
        TabLayout.OnTabSelectedListener{

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab maps to -1 and is ignored.
            val position = tab?.position ?: -1
            if (position >=0){
                // The event is chosen from the search type of the tab's first result item. An
                // empty result list or an unlisted type logs nothing.
                when(tabs[position].searchResult.data()?.firstOrNull()?.searchType()){
                    SearchType.TEAM -> App.environment().analytics().genericSearch().genericSearchTeamResults()
                    SearchType.MATCH -> App.environment().analytics().genericSearch().genericSearchMatchResults()
                    SearchType.NEWS -> App.environment().analytics().genericSearch().genericSearchNewsResults()
                    SearchType.LEAGUE -> App.environment().analytics().genericSearch().genericSearchLeagueResults()
                    SearchType.PLAYER ->App.environment().analytics().genericSearch().genericSearchPlayerResults()
                    else -> {}
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    private object HideKeyboardRunnable : Runnable {
        override fun run() {
          AppServices.KeyboardUtils.hideKeyboard()
        }
    }

    private class UserRoleObserver(private val controller: GenericSearchController) :
        Observer<AppUser> {

        /**
         * Null users are ignored. The first user only records a role, and later users trigger a
         * reset only when user.role() differs from the stored value.
         */
        override fun onChanged(user: AppUser?) {
            if (user != null) {
                if (controller.userRole != null) {
                    if (controller.userRole != user.role()) {
                        //role changed: reload the search results
                        controller.userRole = user.role()
                        // Reloads the results with the same keys and category under the new role.
                        controller.viewModel.presenter.reset(controller.searchKey, controller.categoryKey)
                    }
                } else {
                    /*first observation*/
                    controller.userRole = UserManager.get().userRole.serializedName()
                }

            }
        }
    }

}
