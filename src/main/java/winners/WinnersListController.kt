/*
 * Shows a paged list of winners grouped under titles, as a Conductor controller bound to a
 * WinnersPresenter. createPresenter builds a DataProvider for the element's URL and attaches this
 * view to the presenter. initViews wires the list, empty view, back button, retry and scroll
 * handling. applyDataToView either flattens the groups into rows handed to a Paginator or shows
 * the empty view, while loading and error states go to the DefaultLoadingView.
 */
package winners

import daily.question.list.WinnersAdapter
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import response.ApiResponse
import app.base.PresentedDataView
import com.bluelinelabs.conductor.Controller
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import app.basic.ContentController
import app.basic.ContentElement
import app.quiz.WinnersGroup
import app.quiz.TargetWinners as WinnersTable
import app.target.PageElement
import app.group.PageResponse
import app.group.Paginator
import provider.DataProvider
import com.google.gson.reflect.TypeToken
import app.factory2.ViewUtils
import java.util.ArrayList

class WinnersListController : PresentedDataView<ApiResponse<WinnersTable>, WinnersPresenter> {

    /**
     * Set only in createPresenter; presenter() and both retry handlers read it, so they fail if
     * called before createPresenter has run.
     */
    private lateinit var presenter: WinnersPresenter
    private var tvMoreAnswer: RtlTextView? = null
    private var winnersList: RecyclerView? = null
    private var loadingView: DefaultLoadingView? = null
    private var emptyContentView: EmptyContentView? = null

    constructor(bundle: Bundle?) : super(bundle) {
        // RETAIN_DETACH keeps the inflated view while the controller is detached, so the views and
        // listeners set in initViews are kept with it.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    constructor(element: PageElement) : super(element) {
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }


    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View =
        inflater
            .inflate(R.layout.m_winners_list_controller, container, false)


    /**
     * The more-answer click pops the router back to the controller tagged "NewObviNex".
     */
    override fun applyDataToView(data: ApiResponse<WinnersTable>) {
        if (hasWinners(data)) {
            // Both non-null assertions rest on the checks already made in hasWinners.
            val winnersPage = data.data()!!.winnersGroups()!!
            setupPaging(winnersPage)

            tvMoreAnswer?.setOnClickListener {
                router.popToTag("NewObviNex")
            }
        } else {
            showEmptyView()
        }
    }


    private fun hasWinners(
        response: ApiResponse<WinnersTable>
    ): Boolean {
        // All four checks must pass; for example a 200 response whose groups page holds an empty
        // list returns false, so the empty view shows instead of a blank list.
        if (response.code() == 200
            && response.data() != null
            && response.data()!!.winnersGroups() != null
            && !response.data()!!.winnersGroups()!!.data().isNullOrEmpty()
        ) {
            return true
        } else {
            return false
        }
    }

    private fun setupPaging(winners: PageResponse<WinnersGroup>) {
        // The token carries the generic page type at runtime, since PageResponse<WinnersGroup> is
        // erased otherwise.
        val type = WinnersGroupsType().type
        // Rows of mixed types in display order: two groups with two and zero winners give [title1,
        // w1, w2, title2].
        val winnerList = ArrayList<Any>()

        // Each group contributes its title row followed by its winners
        for (winnersGroup in winners.data()!!) {
            winnerList.add(winnersGroup.title() as Any)
            val groupWinners = winnersGroup.winners()
            // A group with null winners still adds its title row.
            if (groupWinners != null) {
                for (winner in groupWinners) {
                    winnerList.add(winner)
                }
            }
        }


        val winnersAdapter = WinnersAdapter(winnerList)

        // Every applied page builds a new adapter and Paginator, which receives the next-page URL,
        // the item type and the presenter.
        Paginator<WinnersGroup>(
            winnersAdapter,
            winnersList,
            winners.nextPageUrl(),
            type,
            presenter
        ).handle()
    }


    /**
     * Scrolling down hides the more-answer button and scrolling up shows it, while dy of 0 leaves
     * it as is; the visibility checks skip the animation when the button is already in that state.
     */
    private fun notifyTargetController() {
        winnersList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy > 0) {
                    if (tvMoreAnswer?.visibility == View.VISIBLE)
                        AppUtils.AnimationHelper.setVisibilityAnimation(
                            tvMoreAnswer,
                            View.GONE
                        )
                } else if (dy < 0) {
                    if (tvMoreAnswer?.visibility != View.VISIBLE) {
                        AppUtils.AnimationHelper.setVisibilityAnimation(
                            tvMoreAnswer,
                            View.VISIBLE
                        )
                    }
                }
            }
        })
    }


    override fun presenter(): WinnersPresenter =
        presenter

    override fun createPresenter() {
        // The element must be a ContentElement, or this cast throws.
        val url = (element as ContentElement).url()
        val type = WinnersTableType().type
        val dataProvider = DataProvider<ApiResponse<WinnersTable>>(url, type)
        presenter = WinnersPresenter(dataProvider)
        presenter.applyView(this)
    }


    override fun initViews(view: View) {
        // The loading container is looked up through view(), with findRequired, not through the
        // view parameter.
        loadingView = DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading))
        winnersList = view.findViewById(R.id.rv_winners)
        emptyContentView = view.findViewById(R.id.v_emptyContent)
        emptyContentView?.bind(EmptyType.QUESTIONS_PACKAGE_WINNERS, 13, false, true)

        winnersList?.layoutManager = LinearLayoutManager(view.context, DividerItemDecoration.VERTICAL, false)
        winnersList?.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))

        setupBackButton(view)

        tvMoreAnswer = view.findViewById(R.id.tv_answerMore)

        this.notifyTargetController()

        emptyContentView?.setOnButtonClickListener {
            // The empty-view retry clears the presenter's cache before fetching, while the retry
            // in showError only calls fetchData.
            presenter().cache = null
            presenter().fetchData()
        }

    }

    private fun setupBackButton(root: View) {
        val ivBack = root.findViewById<SMImageView>(R.id.iv_back)

        // In right-to-left layouts the back arrow is turned 180 degrees to point the other way.
        if (RtlUtils.isRtl())
            ivBack.rotation = 180f

        ivBack.setOnClickListener { activity?.onBackPressed() }
    }


    override fun startLoadingData() {
        loadingView?.start()
    }

    override fun stopLoadingData() {
        loadingView?.stop()
    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? = null

    /**
     * Anonymous-style TypeToken subclasses keep the full generic type for Gson parsing.
     */
    class WinnersGroupsType : TypeToken<PageResponse<WinnersGroup>>()

    class WinnersTableType : TypeToken<ApiResponse<WinnersTable>>()

    override fun showEmptyView() {
        emptyContentView?.show()
    }

    override fun hideEmptyView() {
        emptyContentView?.hide()
    }

    override fun showError(exception: Exception, message: String) {
        // Reuses the message prepared for this exception if there is one, else builds one with an
        // image chosen for the exception.
        var loadingMessage = ContentController.getMessage(exception)
        if (loadingMessage == null) {
            loadingMessage = LoadingMessage.builder()
                .image(ContentController.getImage(view().context, exception))
        }
        // Button text, message text and retry click are set on both paths, so every error shows a
        // try-again button that fetches again.
        loadingMessage!!.button(activity!!.getString(R.string.mdl_st_common_phrase_try_again))
        loadingMessage.message(AppServices.ErrorMessages.getMessageString(exception))
        loadingMessage.buttonClick {
            presenter().fetchData()
        }
        loadingView?.message(loadingMessage.build())
    }

}
