/*
 * A full-screen search over teams or players for the quick setup flow, built on a Conductor
 * controller and a presenter. Typing in the search field reaches the presenter through
 * SearchQueryListener, which passes the query and the resolved SearchType. The presenter answers
 * through the SearchView2 callbacks: loading state, results and empty state. Tapping a favorite in
 * the adapter updates the presenter and patches defaultItems, so clearing the query shows the new
 * favorite state. The presenter is lateinit, so createPresenter must run before any query or
 * favorite tap reaches it.
 */
package app.quicksetup.search

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.medalviews.loading.SMLoading
import com.lanravia.medal.universe.search.SearchEditText
import com.lanravia.medal.universe.search.SearchType
import com.lanravia.medal.universe.search.SearchRequest as Searchable
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.toolbar.ToolbarHost

import app.base.BaseScreen
import app.factory2.ViewUtils
import app.model3.PlayerItem
import app.model3.TeamItem
import app.target.PageElement
import app.ui.QuickSetupController

class QuickSetupSearchController : BaseScreen , SearchView2 {

    private var searchItemsRecycler: RecyclerView? = null
    private lateinit var presenter: QuickSetupSearchPresenter
    private var closeButton: RtlTextView? = null
    private var searchEditText: SearchEditText? = null
    private var emptyItemView: RtlTextView? = null
    private var parentLayout: ConstraintLayout? = null
    private var loadingView: SMLoading? = null
    private var searchIcon: ImageView? = null
    private var adapter: SearchResultsAdapter? = null
    /**
     * The element's default list is stored as given, while the adapter gets its own ArrayList
     * copy. Replacements made here only appear when noQuery resets the adapter. It stays null when
     * the element has no defaults.
     */
    private var defaultItems: ArrayList<Searchable>? = null

    /**
     * Both constructors register the same change listener, so the pop animation of the target
     * controller runs whether the screen is restored from a bundle or created from an element.
     */
    constructor(bundle: Bundle) : super(bundle) {
        addLifecycleListener(ControllerChangeListener())
    }

    constructor(element: PageElement) : super(element) {
        addLifecycleListener(ControllerChangeListener())
    }


    override fun createPresenter() {
        this.presenter = QuickSetupSearchPresenter()
        presenter.applyView(this)
        // The cast throws if the element is another type; favorites are forwarded only when the
        // element supplies them.
        val favoriteItems = (element as QuickSetupSearchElement).favoriteItems()
        if (favoriteItems != null) {
            presenter.setFavoriteItems(favoriteItems)
        }
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_quick_search_controller, container, false)
    }

    override fun initViews(view: View) {
        searchIcon = view.findViewById(R.id.iv_search)
        loadingView = view.findViewById(R.id.pb_search)
        closeButton = view.findViewById(R.id.tv_cancel)
        this.parentLayout = view.findViewById(R.id.cl_parent)
        this.searchEditText = view.findViewById(R.id.et_search)
        this.emptyItemView = view.findViewById(R.id.emptyItemSearch)
        this.searchItemsRecycler = view.findViewById(R.id.rv_searchItems)

        searchEditText!!.setOnQuerySender(SearchQueryListener())
        searchEditText!!.setOnEditorActionListener(KeyboardHideOnEnterListener)
        closeButton!!.setOnClickListener(this::closeClick)
        // A tap on the background layout closes the screen the same way as the cancel button.
        parentLayout!!.setOnClickListener(this::closeClick)
        setupRecyclerView(view.context)
        focusSearchAndShowKeyboard()
        notifyTargetController()
    }

    private fun notifyTargetController() {
        // The raw type string is compared exactly, so any value other than the team key, including
        // one differing only in case, gets the players hint; getSearchType instead lowercases
        // before the lookup.
        val searchType = (element as QuickSetupSearchElement).searchType()
        val hint: String? = if (searchType == SearchType.TEAM.key) App.get()
                .getString(R.string.mdl_st_common_phrase_search_in_teams)
        else App.get().getString(R.string.mdl_st_common_phrase_search_in_players)
        searchEditText?.hint = hint
    }

    private fun setupRecyclerView(context: Context) {
        searchItemsRecycler!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val quickSetupSearchElement = element as QuickSetupSearchElement
        val elementDefaultItems = quickSetupSearchElement.defaultItems()
        adapter = if (elementDefaultItems != null) {
            defaultItems = elementDefaultItems
            SearchResultsAdapter(ArrayList(elementDefaultItems), this::updateFavorite)
        } else {
            SearchResultsAdapter(ArrayList(),
                    this::updateFavorite)
        }

        searchItemsRecycler!!.adapter = adapter

        //animation
        val animationSet = AnimationSet(true)
        // Together with the translate below, the list fades from 0.8 to full alpha and slides down
        // from a quarter of its own height above its place, over 480 ms.
        val alphaAnimation = AlphaAnimation(0.8f, 1f)
        alphaAnimation.interpolator = DecelerateInterpolator()
        alphaAnimation.duration = 480
        animationSet.addAnimation(alphaAnimation)

        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.25f, Animation.RELATIVE_TO_SELF, 0.0f)
        translateAnimation.duration = 480
        translateAnimation.interpolator = DecelerateInterpolator()
        animationSet.addAnimation(translateAnimation)

        animationSet.duration = 480
        animationSet.interpolator = DecelerateInterpolator()
        // fillBefore applies the starting alpha and offset before the animation begins, so the
        // list does not show at its final place first.
        animationSet.fillBefore = true

        searchItemsRecycler?.startAnimation(animationSet)
    }

    private fun trackSearch(searchQuery: String) {
        // Only team and player searches are reported to analytics; any other type is searched but
        // not tracked.
        when (getSearchType()) {
            SearchType.TEAM -> App
                    .environment()
                    .analytics()
                    .search()
                    .searchInQuickSetupPageTeam(searchQuery)
            SearchType.PLAYER -> App.environment().analytics().search().searchInQuickSetupPagePlayer(searchQuery)
            else -> {}
        }
    }

    override fun startLoading() {
        searchIcon?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
    }

    override fun stopLoading() {
        searchIcon?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
    }

    fun getSearchType(): SearchType {
        // The key is lowercased with the default locale before lookup; an element of another type
        // falls back to TEAM.
        return if (element is QuickSetupSearchElement) {
            var searchType = (element() as QuickSetupSearchElement).searchType()
            searchType = searchType.lowercase(java.util.Locale.getDefault())
            SearchType.getTypeWithKey(searchType)
        } else {
            SearchType.TEAM
        }
    }

    private fun closeClick(view: View) {
        // The keyboard is hidden before popping so it does not stay open over the controller
        // underneath.
        hideKeyboard()
        router.popCurrentController()
    }

    private fun focusSearchAndShowKeyboard() {
        if (activity == null) return
        searchEditText?.onFocusChangeListener = object : View.OnFocusChangeListener {
            // toggleSoftInput flips the keyboard state, so this flag limits the toggle to the
            // first focus gain; later refocusing would otherwise close the keyboard.
            var opened = false
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus && !opened) {
                    opened = true
                    (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            }
        }
        // Focus is requested after the listener is set so that this first focus gain opens the
        // keyboard.
        searchEditText?.requestFocus()
    }

    private fun hideKeyboard() {
        if (activity == null) return
        ViewUtils.hideKeyboard(activity!!, searchEditText)
    }

    override fun showResult(query: String, searchResult: ArrayList<Searchable>) {
        // A reply is applied only if its query still matches the field. For example, results for
        // "ab" arriving after the user typed "abc" are dropped.
        if (query == searchEditText?.text.toString()) {
            adapter?.refreshData(searchResult)
            if (searchResult.size < 0) {
                emptyItemView?.visibility = View.VISIBLE
            } else {
                emptyItemView?.visibility = View.GONE
            }
        }
    }

    override fun showEmptyItem(query: String) {
        // The same stale-query check applies; a matching empty reply clears the list and shows the
        // empty view.
        if (query == searchEditText?.text.toString()) {
            adapter?.refreshData(arrayListOf())
            emptyItemView?.visibility = View.VISIBLE
        }
    }


    private fun updateFavorite(searchResult: Searchable) {
        // The presenter is updated first, then the local default list, so that clearing the query
        // shows the item with its new favorite state.
        presenter.updateFavoriteItems(searchResult)
        replaceFavoriteItem(searchResult)
    }

    private fun replaceFavoriteItem(searchResult: Searchable) {
        defaultItems ?: return
        if (searchResult is TeamItem) {
            var teamIndex = -1
            // A linear scan by team id in which the last match wins. An item not found in the
            // defaults is not added, and the list is left unchanged.
            defaultItems!!.forEachIndexed { index, item ->
                if (item is TeamItem) {
                    if (item.team().id() == searchResult.team().id()) {
                        teamIndex = index
                    }
                }
            }
            if (teamIndex != -1) {
                defaultItems!![teamIndex] = searchResult
            }
        }

        if (searchResult is PlayerItem) {
            var playerIndex = -1
            // Player ids are matched the same way. A search result that is neither a TeamItem nor
            // a PlayerItem changes nothing.
            defaultItems!!.forEachIndexed { index, item ->
                if (item is PlayerItem) {
                    if (item.playerBasic().id() == searchResult.playerBasic().id()) {
                        playerIndex = index
                    }
                }
            }
            if (playerIndex != -1) {
                defaultItems!![playerIndex] = searchResult
            }

        }
    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        return null
    }


    override fun showDefaultItems() {

    }

    inner class ControllerChangeListener : Controller.LifecycleListener() {
        override fun onChangeStart(controller: Controller, changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
            // Only a pop exit triggers animateToBottom on a QuickSetupController target; pushes
            // and other targets are ignored.
            if (changeType == ControllerChangeType.POP_EXIT) {
                val targetController = controller.targetController
                if (targetController is QuickSetupController) {
                    (targetController).animateToBottom()
                }
            }
        }

    }

    inner class SearchQueryListener : SearchEditText.QuerySender {
        override fun onQuery(searchQuery: String) {
            // The empty view is hidden while the new search runs, and the type is resolved again
            // for each query.
            emptyItemView?.visibility = View.GONE
            presenter.search(searchQuery, getSearchType())
            trackSearch(searchQuery)
        }

        override fun noQuery() {
            emptyItemView?.visibility = View.GONE
            // Clearing the query restores the defaults, including any favorite replacements, or an
            // empty list when the element gave none.
            adapter?.resetWithDefaultItems(defaultItems ?: emptyList())
        }

    }

    companion object {

        /**
         * A stateless shared listener that returns true for every editor action, consuming all of
         * them, and hides the keyboard only on the search action through the app-wide helper,
         * since it has no controller instance.
         */
        object KeyboardHideOnEnterListener : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppServices.KeyboardUtils.hideKeyboard()
                }
                return true
            }

        }

    }
}
