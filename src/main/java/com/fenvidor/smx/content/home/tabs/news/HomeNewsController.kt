/*
 * Shows a division of news tabs as a scrollable tab strip bound to a view pager. After the view is
 * created, the lifecycle listener binds the views, shows a shimmering skeleton, attaches the
 * presenter, requests the tabs and starts watching the current user. showTabs and failedToLoadTabs
 * are the NewsTabsView callbacks: one fills the pager and hides the skeleton, the other shows an
 * error with a retry button. In right-to-left layouts the tab list is reversed, aligned right and
 * opened on its last tab. A change of user role loads the tabs again.
 */
package com.fenvidor.smx.content.home.tabs.news

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.ethanhua.skeleton.SkeletonScreen
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.AppNavigation
import com.lanravia.medal.R
import com.lanravia.medal.misc.user.AppUser
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.tabs.RtlTabLayout
import app.navigation.DrawerNavigator

class HomeNewsController : LifecycleController, NewsTabsView {

    companion object {
        /**
         * Offscreen page limit for the pager, so three pages on each side of the current one stay
         * created.
         */
        const val DEFAULT_OFFSET_SIZE = 3
    }

    /**
     * The view fields stay null until postCreateView binds them, and the !! uses below assume that
     * has happened.
     */
    var skeletonScreen: SkeletonScreen? = null
    var pager: HomeNewsViewPager? = null
    var tabLayout: RtlTabLayout? = null
    var tabs: ArrayList<HomeDivisionTab>? = null
    var loading: DefaultLoadingView? = null
    val presenter: NewsTabsPresenter = NewsTabsPresenter()
    /**
     * The role seen at construction, which the user observer compares against so that an unchanged
     * role causes no reload.
     */
    var userLastRole: Role = UserManager.get().userRole

    init {
        // RETAIN_DETACH keeps the view when the controller is detached, so the loaded tabs stay
        // while it is off screen.
        retainViewMode = RetainViewMode.RETAIN_DETACH
        addLifecycleListener(ViewLifecycleListener())
    }

    constructor()

    constructor(args: Bundle) : super(args)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_division, container, false)
    }

    override fun showTabs(division: HomeDivision) {
        // The assignment keeps the same list, so the in-place reverse also changes the division's
        // own list.
        tabs = division.tabs
        if (RtlUtils.isRtl()) {
            tabs!!.reverse()
        }
        pager!!.adapter = NewsTabsAdapter(tabs!!, this)
        // setupWithViewPager builds the tabs from the pager's adapter, so setupTabViews must run
        // after it for getTabAt to find them.
        tabLayout!!.setupWithViewPager(pager)
        setupTabViews(tabs!!)
        alignTabGravity()
        skeletonScreen?.hide()
    }

    private fun alignTabGravity() {
        if (RtlUtils.isRtl()) {
            // The first child of the tab layout is cast to the LinearLayout that holds the tabs,
            // and right gravity keeps a short strip against the right edge.
            val linearLayout = tabLayout!!.getChildAt(0) as LinearLayout
            linearLayout.gravity = Gravity.RIGHT
            (tabLayout!!.getChildAt(0) as LinearLayout).invalidate()
        } else {
            val linearLayout = tabLayout!!.getChildAt(0) as LinearLayout
            linearLayout.gravity = Gravity.LEFT
            (tabLayout!!.getChildAt(0) as LinearLayout).invalidate()
        }

    }

    private fun setupTabViews(tabs: List<HomeDivisionTab>) {
        val inflater = LayoutInflater.from(view!!.context)
        var i = 0
        val tabsSize = tabs.size
        while (i < tabsSize) {
            val tab = tabLayout!!.getTabAt(i)!!
            tab.customView = createTabView(inflater, tabs[i])
            i++
        }

        if (RtlUtils.isRtl() && tabsSize > 0) {
            // After the reverse, the first tab is last.
            val tab = tabLayout!!.getTabAt(tabs.size - 1)!!
            tab.select()
            // With 4 tabs, index 3 holds the original first tab, and both the strip and the pager
            // move there so they open on it.
            pager!!.currentItem = tabs.size - 1
        }
    }

    private fun createTabView(inflater: LayoutInflater, tab: HomeDivisionTab): View {
        val view = inflater.inflate(R.layout.uv_division_tab, tabLayout!!, false)
        val textView = view.findViewById<TextView>(R.id.text1)
        val icon = view.findViewById<View>(R.id.iv_icon)
        if (textView != null) {
            textView.text = tab.title.text()
        }
        if (icon != null) {
            icon.visibility = View.GONE
        }
        // A title color is applied only when the entity has one; otherwise the layout's own color
        // stays.
        tab.title.color()?.let { if (textView != null) textView.setTextColor(it.color()) }
        return view
    }

    override fun failedToLoadTabs(e: Exception) {
        // The error text and image come from the exception, and the button calls retry.
        val loadingMessage = LoadingMessage.builder()
                .message(AppServices.ErrorMessages.getMessageString(e))
                .image(AppServices.ErrorMessages.getImage(view!!.context))
                .button(App.get().getString(R.string.mdl_st_common_phrase_try_again))
                .buttonClick(View.OnClickListener(this::retry))
                .build()
        loading!!.message(loadingMessage)
    }

    fun retry(view: View) {
        // Retry hides the error view and shows the skeleton again before reloading, like the first
        // load.
        loading?.stop()
        skeletonScreen?.show()
        presenter.loadTabs()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        presenter.detach()
    }

    // Reloads the tabs when the user's role changes
    private val userObserver: Observer<AppUser> = Observer { appUser ->
        appUser?.role()?.let { role ->
            val newRole = if (userLastRole.serializedName() == role) null else role
            // The incoming role is compared with the stored role's serialized name. If stored X
            // differs from incoming Y, Y is lower-cased, stored through forValue and the tabs
            // reload.
            newRole?.let {
                userLastRole = Role.forValue(it.lowercase())
                presenter.loadTabs()
            }
        }
    }

    private fun observeUser() {
        // Removing first keeps the observer from being registered twice when the view is created
        // again.
        UserManager.get().user.removeObserver(userObserver)
        UserManager.get().user.observe(this, userObserver)
    }

    private fun stopObservingUser() {
        UserManager.get().user.removeObserver(userObserver)
    }

    inner class ViewLifecycleListener : Controller.LifecycleListener() {
        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)
            loading = DefaultLoadingView(view.findViewById(R.id.loading))
            // The loading view starts stopped, because the skeleton is what shows during the first
            // load.
            loading!!.stop()
            skeletonScreen = SkeletonBinder.bind(view.findViewById<View>(R.id.skeleton_holder) as FrameLayout)
                    .load(R.layout.m_root_news_skeleton)
                    .shimmer(true)
                    .angle(30)
                    .show()
            tabLayout = view.findViewById(R.id.tl_tabs)
            pager = view.findViewById(R.id.vp_tabs)
            pager!!.offscreenPageLimit = DEFAULT_OFFSET_SIZE
            tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
            // The views are bound before attach and loadTabs, since showTabs dereferences pager
            // and tabLayout.
            presenter.attach(this@HomeNewsController)
            presenter.loadTabs()
            observeUser()
            view.findViewById<View>(R.id.iv_search)?.setOnClickListener {
                AppNavigation.SearchNavigation.suggestion()
            }
            view.findViewById<View>(R.id.iv_menu)?.setOnClickListener {
                DrawerNavigator().open()
            }
        }

        override fun postDestroyView(controller: Controller) {
            super.postDestroyView(controller)
            // Stops observing so role changes no longer reload tabs into a destroyed view.
            stopObservingUser()
        }
    }
}
