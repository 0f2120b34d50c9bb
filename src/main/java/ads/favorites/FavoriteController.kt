/*
 * Hosts the favorites screen: a header with add, edit, done and drawer buttons above a tab strip
 * bound to a ViewPager whose pages come from FavoriteTabsController. All view lookups and wiring
 * happen in ViewCreatedListener after each view creation. The handlers read the pager's current
 * page to pick the tab's class type, analytics event and child router. Edit mode is a local header
 * toggle whose state goes out through editModeSubject, while page changes and add clicks go out
 * through the other two subjects. A change of app language replaces this controller with a fresh
 * instance.
 */
package ads.favorites

import com.lanravia.medal.misc.ActivityTracker
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.favorable.FavoriteBaseController
import app.navigation.DrawerNavigator
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.universe.conductor.base.ConductorActivity
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import observer.LiveFlags
import android.arch.lifecycle.Observer

class FavoriteController : LifecycleController() {

    init {
        // With RETAIN_DETACH Conductor keeps the view when the controller is detached, so the
        // wiring below runs only when a view is actually created, not on every reattach.
        retainViewMode = RetainViewMode.RETAIN_DETACH
        // Registered in init so the listener is in place before the first view is inflated.
        addLifecycleListener(ViewCreatedListener())
    }

    var ivAdd: ImageView? = null
    var tvtTitle: RtlTextView? = null
    var ivNavigation: ImageView? = null
    var ivEdit: ImageView? = null
    var tabLayout: TabLayout? = null
    var adapter: FavoriteTabsController? = null
    private var selectedLanguage: String? = null
    var viewPager: ViewPager? = null
    var tvDone: RtlTextView? = null

    /**
     * Emits the new page index each time the pager selects a page.
     */
    var selectedTabChanged: PublishSubject<Int> = PublishSubject.create()

    /**
     * Emits true after the search screen push has been requested and the add event tracked.
     */
    var addButtonClick: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Replays the latest edit-mode state to late subscribers; nothing is emitted until edit mode
     * is first entered or left.
     */
    var editModeSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_new_favorite_controller, container, false)
    }

    inner class ViewCreatedListener : LifecycleListener() {
        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)

            ivAdd = view.findViewById(R.id.iv_add)
            ivAdd?.setOnClickListener {
                if (adapter != null) {
                    val transaction = RouterTransaction.with(SearchSuggestionController().apply {
                        // The search screen gets the class type of the visible page, falling back
                        // to page 0 when the pager is missing.
                        itemClassType = adapter!!.getClassType(viewPager?.currentItem ?: 0)
                    })
                            .pushChangeHandler(FadeChangeHandler(false))
                            .popChangeHandler(FadeChangeHandler(false))
                    // The search screen is pushed on the hosting activity's router
                    (ActivityTracker.getCurrent() as ConductorActivity).router.pushController(transaction)

                    // Analytics is sent before the subject emits, and both happen after the push
                    // is requested.
                    sendAddButtonClickEvent()

                    addButtonClick.onNext(true)
                }
            }

            ivEdit = view.findViewById(R.id.iv_edit)
            ivEdit?.setOnClickListener {
                // Entering edit mode swaps the edit icon for the done label, which stays until
                // exitEditMode reverses it.
                if (canEnterEditMode()) {
                    tvDone?.visibility = View.VISIBLE
                    tvDone?.alpha = 1f
                    ivEdit?.alpha = 0f
                    ivEdit?.visibility = View.GONE

                    sendEditStartButtonClickEvent()

                    editModeSubject.onNext(true)
                }
            }

            ivNavigation = view.findViewById(R.id.iv_navigation)
            // Mirrors the navigation icon horizontally under a right-to-left layout.
            if (RtlUtils.isRtl()) {
                ivNavigation?.rotationY = 180f
            } else {
                ivNavigation?.rotationY = 0f
            }
            ivNavigation?.setOnClickListener {
                DrawerNavigator().open()
            }

            tvtTitle = view.findViewById(R.id.tv_title)

            tvDone = view.findViewById(R.id.tv_done)
            tvDone?.setOnClickListener { exitEditMode(true) }

            tabLayout = view.findViewById(R.id.tab_layout)
            viewPager = view.findViewById(R.id.viewpager)
            // Keeps up to four pages on each side of the current one alive, so swiping between
            // tabs does not destroy their pages.
            viewPager?.offscreenPageLimit = 4
            viewPager?.addOnPageChangeListener(PageChangeListener())

            // The adapter gets a lambda rather than a number, so it always reads the pager's live
            // position.
            adapter = FavoriteTabsController({ viewPager?.currentItem ?: 0 }, this@FavoriteController)
            viewPager?.adapter = adapter

            // setupWithViewPager builds the tabs from the adapter, so custom tab views can only be
            // attached after this call.
            tabLayout?.setupWithViewPager(viewPager)

            // Right-to-left layouts start on page 3 instead of page 0; PageChangeListener is
            // already attached, so a page change here reaches it.
            viewPager?.currentItem = if (RtlUtils.isRtl()) 3 else 0
            addTabCustomViews()
            // Added after the initial page is set, so that first selection does not reach
            // exitEditMode.
            tabLayout?.addOnTabSelectedListener(tabSelectedListenerChange)

            // The language at view creation is the baseline that later emissions are compared
            // with.
            selectedLanguage = App.environment().language().getSelectedLanguage().languageCode()
            // Recreate this screen when the app language changes
            LiveFlags.appLanguage.observe(this@FavoriteController, Observer changed@{ it ->
                when {
                    // A null emission, or a missing baseline, is ignored.
                    it == null -> return@changed
                    selectedLanguage == null -> return@changed
                    // A differing code, for example baseline "en" then "fa", stores "fa" and swaps
                    // this controller for a new FavoriteController on the same router; an equal
                    // code matches no branch and changes nothing.
                    it != selectedLanguage -> {
                        selectedLanguage = it
                        router.popCurrentController()
                        router.pushController(RouterTransaction.with(FavoriteController()))
                    }
                }
            })
        }
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            selectedTabChanged.onNext(position)

            // A page's child router is configured lazily, the first time the page is selected
            // while its router has no root controller.
            adapter?.getRouter(position)?.let {
                if (!it.hasRootController()) {
                    adapter?.configureRouter(it, position)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    val tabSelectedListenerChange = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        // Leaving a tab ends edit mode without sending the done analytics event.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            exitEditMode(false)
        }
    }

    // Editing is allowed on an empty tab stack or when the root favorites list has items
    private fun canEnterEditMode(): Boolean {
        val subRouter = adapter?.getRouter(viewPager?.currentItem ?: 0)
        // A missing adapter, a missing router or an empty back stack all count as size 0 and allow
        // editing.
        if ((subRouter?.backstackSize ?: 0) == 0) {
            return true
        }
        // Only the bottom controller of the tab's stack is checked, not the one currently on top.
        val rootController = subRouter?.backstack?.get(0)?.controller()
        return (rootController is FavoriteBaseController<*, *> && rootController.itemCount > 0)
    }

    /**
     * Resets the header to its non-edit state and emits false every time, even when edit mode was
     * not active.
     */
    private fun exitEditMode(trackEvent: Boolean) {
        tvDone?.alpha = 0f
        ivEdit?.alpha = 1f
        ivEdit?.visibility = View.VISIBLE
        tvDone?.visibility = View.GONE

        if (trackEvent) {
            trackEditDoneClick()
        }

        editModeSubject.onNext(false)
    }

    private fun addTabCustomViews() {
        // Without a tab layout the count is 0 and nothing is inflated.
        for (i in 0 until (tabLayout?.tabCount ?: 0)) {
            // Inflated without a parent, so the tab layout's root must be a TextView or the cast
            // throws.
            tabLayout?.getTabAt(i)?.customView =
                    LayoutInflater.from(tabLayout?.context)
                            .inflate(R.layout.m_favorite_tab_view, null) as TextView
        }
    }

    fun sendEditStartButtonClickEvent() {
        // The elvis operator binds tighter than ==, so the page (0 if missing) is compared with
        // each adapter position in turn. The first match picks the event, and a null adapter
        // matches nothing, so no event is sent.
        if (viewPager?.currentItem ?: 0 == adapter?.leaguePosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditStartButttonInLeague()
        } else if (viewPager?.currentItem ?: 0 == adapter?.teamPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditStartButttonInTeam()
        } else if (viewPager?.currentItem ?: 0 == adapter?.playerPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditStartButttonInPlayer()
        } else if (viewPager?.currentItem ?: 0 == adapter?.matchPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditStartButttonInMatch()
        }
    }

    private fun trackEditDoneClick() {
        // Uses the same page-to-event matching as sendEditStartButtonClickEvent, for the done
        // button.
        if (viewPager?.currentItem ?: 0 == adapter?.leaguePosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditDoneButttonInLeague()
        } else if (viewPager?.currentItem ?: 0 == adapter?.teamPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditDoneButttonInTeam()
        } else if (viewPager?.currentItem ?: 0 == adapter?.playerPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditDoneButttonInPlayer()
        } else if (viewPager?.currentItem ?: 0 == adapter?.matchPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditDoneButttonInMatch()
        }
    }

    fun sendAddButtonClickEvent() {
        // Uses the same page-to-event matching again, for the add button.
        if (viewPager?.currentItem ?: 0 == adapter?.leaguePosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderAddButttonInLeague()
        } else if (viewPager?.currentItem ?: 0 == adapter?.teamPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderAddButttonInTeam()
        } else if (viewPager?.currentItem ?: 0 == adapter?.playerPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderAddButttonInPlayer()
        } else if (viewPager?.currentItem ?: 0 == adapter?.matchPosition()) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderAddButttonInMatch()
        }
    }
}
