/*
 * Shows the questions package archive as two segments, normal and speed. createPresenter hands
 * this controller to an ArchiveSegmentLoader as its view, and the overridden callbacks show
 * loading, record the response type, render a page, or show the empty or error state. The first
 * request, for the normal segment, goes out once the view is created. Tabs are built only after
 * the first non-empty response that matches the selected tab. Tab selection, both retry buttons
 * and mismatched responses all request again through fetchSegmentData, and the segmentRequested
 * flag blocks tab-triggered requests until a callback clears it.
 */
package questions.archive

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basic.ContentElement
import com.fenvidor.smx.misc.platform.AppServices.ErrorMessages as ErrorHelper
import app.base.BaseScreen
import app.factory2.ViewUtils
import app.group.PageResponse
import app.group.Paginator
import provider.DataProvider
import app.quiz.Quiz
import com.google.gson.reflect.TypeToken
import app.target.PageElement
import app.theme.AndroidUtils
import com.bluelinelabs.conductor.Controller
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.widget.SegmentedTab
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import response.ApiResponse

class ArchiveController : BaseScreen, StreamSource {

    private var presenter: SegmentFetcher? = null
    private var loadingView: DefaultLoadingView? = null
    private var adapter: QuestionsAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var segmentedTab: SegmentedTab? = null
    private var tabsInitialized: Boolean = false
    private var emptyView: EmptyContentView? = null
    /**
     * Holds the type reported through setType; setData renders a response only when this equals
     * the type of the selected tab.
     */
    var currentType: String = ""
    /**
     * True while a tab-triggered request is pending; stopLoadingData, hideEmptyView and showError
     * reset it.
     */
    private var segmentRequested = false
    private var url = ""

    constructor(bundle: Bundle?) : super(bundle)

    constructor(element: PageElement) : super(element)

    init {
        // RETAIN_DETACH keeps the inflated view while the controller is detached, so the tabs and
        // list are not rebuilt when it reattaches.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun createPresenter() {
        this.url = (element as ContentElement).url()
        // The TypeToken keeps the full nested generic type so Gson can parse ApiResponse of
        // PageResponse of Quiz, which type erasure would otherwise lose.
        val type = object : TypeToken<ApiResponse<PageResponse<Quiz>>>() {
        }.type
        val provider = DataProvider<ApiResponse<PageResponse<Quiz>>>("", type)
        // The loader gets this controller as its view, and its results come back through the
        // overridden callbacks below.
        presenter = ArchiveSegmentLoader(provider)
        (presenter as ArchiveSegmentLoader).applyView(this)

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_questions_package_archive_controller, container, false)
    }

    override fun initViews(view: View) {
        loadingView = DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading))
        loadingView!!.view().setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.context, R.attr.mdlDalsaZaBackground))
        segmentedTab = view.findViewById(R.id.segmentedTab)
        emptyView = view.findViewById(R.id.v_emptyContent)
        emptyView?.bind(EmptyType.QUESTIONS_PACKAGE_ALL_ARCHIVE, 13, false, true)
        emptyView?.setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.context, R.attr.mdlDalsaZaBackground))
        recyclerView = view.findViewById(R.id.rv_questions)
        recyclerView?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        setupBackButton(view)
        emptyView?.setOnButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // selectedTabPosition can be negative when no tab is selected, and it is clamped
                // to 0, so a retry before the tabs exist reloads the normal segment.
                val currentTabPosition = (segmentedTab?.selectedTabPosition ?: 0).coerceAtLeast(0)
                val url = getSegmentUrl(currentTabPosition)
                presenter?.fetchSegmentData(url, getType(currentTabPosition))
            }
        })
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The first request is always for the normal segment, even though no tabs exist yet.
        val url = getSegmentUrl(0)
        presenter?.fetchSegmentData(url, getType(0))
    }

    private fun setupBackButton(view: View) {
        val backButton = view.findViewById<SMImageView>(R.id.iv_back)
        if (RtlUtils.isRtl()) {
            backButton.rotation = 180f
        }
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })
    }

    private fun notifyTargetController() {
        val list = ArrayList<String>()
        // Label order matches the positions used by getSegmentUrl and getType: index 0 is normal
        // and index 1 is speed.
        list.add(App.get().getString(R.string.mdl_questions_package_normal))
        list.add(App.get().getString(R.string.mdl_questions_package_speed))
        segmentedTab?.setup(list)

    }

    /**
     * Runs once, on the first non-empty response that matches the selected tab; the flag keeps
     * later responses from adding another tab listener.
     */
    private fun ensureTabsInitialized() {
        if (!tabsInitialized) {
            addMissingTabs()
            notifyTargetController()
            setupTabListener()
            tabsInitialized = true
        }
    }

    override fun setType(type: String) {
        this.currentType = type
    }


    private fun setupTabListener() {
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // A selection made while an earlier tab request is still pending is ignored, so the
            // list keeps the earlier segment until the user selects again.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only one segment request at a time; the flag is cleared when loading ends
                if (segmentRequested) {
                    return
                }
                val type = getSegmentUrl(tab.position)
                presenter?.fetchSegmentData(type, getType(tab.position))
                segmentRequested = true

            }

        }
        segmentedTab?.addOnTabSelectedListener(listener)
    }

    override fun startLoadingData() {
        loadingView?.start()
    }

    override fun setData(data: ApiResponse<PageResponse<Quiz>>) {
        val pageResponse = data.data()
        // A null page, a null list or an empty list all show the empty view, and the tabs are not
        // built in that case.
        if (pageResponse?.data() == null || pageResponse.data()!!.isEmpty()) {
            showEmptyView()
            return
        }
        // segmentedTab is asserted non-null, so setData needs initViews to have found the view
        // first.
        val currentTabPosition = segmentedTab!!.selectedTabPosition.coerceAtLeast(0)
        // For example, if currentType is speed while tab 0 is selected, getType(0) gives normal, a
        // mismatch, so the normal URL is fetched and this response is dropped.
        if (currentType == getType(currentTabPosition)) {
            ensureTabsInitialized()
            showResults(pageResponse)
        } else {
            // The response belongs to another segment, so load the selected one instead
            val url = getSegmentUrl(currentTabPosition)
            presenter?.fetchSegmentData(url, getType(currentTabPosition))
        }
    }

    private fun addMissingTabs() {
        segmentedTab ?: return

        // Adds two blank tabs when fewer than two exist; their text comes later from setup in
        // notifyTargetController.
        if (segmentedTab!!.tabCount < 2) {
            segmentedTab!!.addTab(segmentedTab!!.newTab())
            segmentedTab!!.addTab(segmentedTab!!.newTab())
        }

    }

    private fun showResults(pageResponse: PageResponse<Quiz>) {
        pageResponse.data() ?: return
        val type = object : TypeToken<PageResponse<Quiz>>() {
        }.type

        // Each accepted response builds a new adapter and Paginator, giving the Paginator the
        // list, the next page URL and the page type token.
        adapter = QuestionsAdapter(pageResponse.data()!!)
        Paginator<Quiz>(adapter!!, recyclerView, pageResponse.nextPageUrl(), type, object : Paginator.OnNewDataListener<Quiz> {
            // Each further page is added to this response's own list and its next page URL is
            // stored back, so the response records how far paging has reached.
            override fun onNewData(t: List<Quiz>?, nextPageUrl: String?) {
                t?.let {
                    pageResponse.data()?.addAll(it)
                }
                pageResponse.nextPageUrl(nextPageUrl)
            }
        }).handle()
    }

    override fun stopLoadingData() {
        loadingView?.stop()
        segmentRequested = false
    }

    override fun showEmptyView() {
        emptyView?.show()
    }

    override fun hideEmptyView() {
        emptyView?.hide()
        segmentRequested = false
    }

    override fun showError(exception: Exception, message: String) {
        // Uses the helper's builder when it returns one, otherwise a new builder with an error
        // image for the exception; either way it gets a retry button and the message text.
        val builder: LoadingMessage.LoadingMessageBuilder? = ErrorHelper.getMessage(exception) ?: LoadingMessage.builder().image(ErrorHelper.getImage(view()!!.context, exception))
        builder!!.button(activity!!.getString(R.string.mdl_st_common_phrase_try_again))
        builder.message(AppServices.ErrorMessages.getMessageString(exception))
        builder.buttonClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If segmentedTab is null the click returns without retrying; otherwise the
                // selected tab's segment is fetched again.
                val url = getSegmentUrl(segmentedTab?.selectedTabPosition ?: return)
                presenter?.fetchSegmentData(url, getType(segmentedTab?.selectedTabPosition!!))
            }
        })
        loadingView?.message(builder.build())
        segmentRequested = false
    }

    private fun getSegmentUrl(position: Int): String {
        // Position 1 selects the speed archive; position 0 and any other position select normal.
        return if (position == 0) {
            "https://ws.quizhost.example/v8_2_0/questions_package/packages/archive?type=normal"
        } else if (position == 1) {
            "https://ws.quizhost.example/v8_2_0/questions_package/packages/archive?type=speed"
        } else
            "https://ws.quizhost.example/v8_2_0/questions_package/packages/archive?type=normal"

    }

    fun getType(position: Int): String {
        // Position 0 maps to normal and every other position maps to speed; setData compares this
        // value with currentType.
        return if (position == 0) "normal" else "speed"
    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        // No toolbar host is supplied; the layout has its own back button, set up in
        // setupBackButton.
        return null
    }

}
