/*
 * Hosts a live tracker widget and a commentary list as child controllers of one match detail tab,
 * fed by WidgetData that getSwordObject requests. Each bind notifies the parent through
 * MatchEventHandler, then installs the widget and the commentary child routers, each at most once
 * while one controller sits on its stack. A pull-to-refresh asks the commentary child to reload,
 * and commentaryListLoaded ends the spinner. onCreateView must run before bind or a refresh,
 * because it assigns the lateinit views they use.
 */
package app.commentary.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.conductor.tabs.TabContent
import app.conductor.tabs.TabContentFragment
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.common.empty.EmptyController
import com.fenvidor.smx.content.common.empty.EmptyType
import com.lanravia.medal.R
import com.lanravia.medal.misc.medalviews.MedalSwipeRefreshLayout
import com.lanravia.medal.universe.matchdetail.MatchEventHandler
import com.lanravia.nargeel.sword.Sword
import livetracker.WidgetController
import livetracker.WidgetData
import livetracker.WidgetTabContent
import okhttp3.Request
import sports.model.ApiResponse

class LiveTrackerController : TabContentFragment<WidgetData> {

    private lateinit var swipeRefreshLayout: MedalSwipeRefreshLayout
    private lateinit var widgetContainer: ViewGroup
    private lateinit var root:ViewGroup
    /**
     * Passed on to MatchEventHandler in bind and to WidgetController in updateWidget.
     */
    private var matchDetail: ApiResponse? = null


    constructor(bundle: Bundle?) : super(bundle)

    /**
     * bind reads matchDetail, and only this constructor sets it; a controller restored from its
     * bundle has none.
     */
    constructor(tabContent: TabContent<WidgetData>, position: Int, matchDetail: ApiResponse) : super(tabContent, position) {
        this.matchDetail = matchDetail
    }

    override fun getSwordObject(request: Request): Sword<WidgetData> {
        // Builds the request wrapper that parses the response into WidgetData and hands this
        // controller to it.
        return Sword.builder(request, WidgetData::class.java, this).build()
    }

    override fun showEmptyView() {
        (view as ViewGroup?)?.let {
            // Runs only while the view exists, and pushes the empty screen onto the child router
            // of the whole tab view.
            getChildRouter(it).pushController(RouterTransaction.with(EmptyController(EmptyType.LEAGUE_NEWS)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        swipeRefreshLayout = view.findViewById(R.id.swipelayout)
        swipeRefreshLayout.setOnRefreshListener {
            // A pull does not start a reload here; hideRefreshing either reloads the commentary or
            // just stops the spinner.
            hideRefreshing()
        }
        root = view.findViewById(R.id.root)
        widgetContainer = view.findViewById(R.id.widget_container)

        return view;
    }

    override fun bind(data: WidgetData?) {
        // Raised before the null checks, so the parent is notified on every bind that has a match,
        // even when data is null or the view is gone.
        MatchEventHandler.Companion.raise(this.parentController,matchDetail,WidgetData::class.java)

        data ?: return
        view ?: return
        updateWidget(data)
        updateCommentary(data)
    }


    private fun updateWidget(data: WidgetData?) {
        data?.widget()?.let {
            // A null widget or a null URL skips this branch and reaches the INVISIBLE line below,
            // which hides the container but keeps its space in the layout.
            if (it.widgetUrl() != null) {
                // the widget is already shown
                if (getChildRouter(widgetContainer).backstackSize == 1)
                    return
                // setRoot swaps in a new WidgetController when the stack is empty; the whole
                // WidgetData goes to it.
                getChildRouter(widgetContainer).setRoot(
                        RouterTransaction.with(WidgetController(WidgetTabContent
                                .builder()
                                .contentUrl("")
                                .data(data)
                                .build(),
                                R.layout.m_match_detail_livertracker_widget_controller,
                                matchDetail)))
                widgetContainer.visibility = View.VISIBLE
                return
            }
        }
        widgetContainer.visibility = View.INVISIBLE
    }

    private fun updateCommentary(data: WidgetData?) {
        data?.commentary()?.let {
            // With one controller already on the stack, newer commentary from later binds is not
            // applied here; only an empty stack gets a new CommentaryTabController.
            if (getChildRouter(root).backstackSize == 1)
                return
            getChildRouter(root).setRoot(RouterTransaction.with(CommentaryTabController(it)))
        }


    }

    // Reloads the commentary list, or just stops the spinner when no commentary is shown
    private fun hideRefreshing() {
        if (getChildRouter(root).backstack.isEmpty()) {
            swipeRefreshLayout.isRefreshing = false
        } else {
            // updateCommentary only ever sets a CommentaryTabController as root of this router, so
            // the cast expects that controller at index 0.
            val controller = getChildRouter(root).backstack[0].controller() as CommentaryTabController
            controller.refreshList()
        }
    }

    fun commentaryListLoaded() {
        swipeRefreshLayout.isRefreshing = false
        // Shows the widget container even when updateWidget set it to INVISIBLE.
        widgetContainer.visibility=View.VISIBLE
    }

    fun showLoading() {
        startLoading()
    }

    fun hideLoading() {
        // Skipped once the view is gone, since stopLoading needs it.
        view?.let {
            stopLoading(it)
        }
    }
}
