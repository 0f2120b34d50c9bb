/*
 * Shows a score breakdown screen: today's, week, month, from-friends and total scores from a
 * loaded ScoreSummary response, plus the signed-in user's profile picture. createPresenter builds
 * a FavoriteListLoader around a DataProvider for the element's URL and attaches this controller to
 * it. Through the PresentedDataView callbacks, the loader drives the loading indicator and hands
 * results to applyDataToView. initViews binds the layout's widgets, which applyDataToView then
 * fills. The answer-more button either pops back to the page tagged "NewObviNex" or rebuilds the
 * backstack so that this page sits on top of the home root.
 */
package app.favorite.list

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.atom.Universe
import app.base.PresentedDataView
import app.basic.ContentElement
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.home.HomeController
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import app.factory2.ViewUtils
import app.navigation.Routing
import provider.DataProvider
import app.quiz.ScoreSummary
import com.google.gson.reflect.TypeToken
import response.ApiResponse
import app.target.PageElement
import transition.ChangeHandlerProvider

class ScoreDetailController :
        PresentedDataView<ApiResponse<ScoreSummary>, FavoriteListLoader>,
        ChangeHandlerProvider {


    /**
     * Returns the same handler for push and pop, whatever the flag. With false, the handler does
     * not remove the outgoing view on push, so the screen below stays attached while this one is
     * shown.
     */
    override fun getChangePushHandler(isPush: Boolean): ControllerChangeHandler {
        return SimpleSwapChangeHandler(false)
    }

    override fun getChangePopHandler(isPop: Boolean): ControllerChangeHandler {
        return SimpleSwapChangeHandler(false)
    }

    /**
     * Assigned only in createPresenter, so presenter() throws if it is called before that.
     */
    private lateinit var presenter: FavoriteListLoader

    /**
     * Widget references are nullable and filled in initViews; the safe calls below make updates
     * before binding, or after a missing id, do nothing.
     */
    private var loadingIndicator: DefaultLoadingView? = null
    private var weekScoreView: RtlTextView? = null
    private var todayScoreView: RtlTextView? = null
    private var profileImage: AppCompatImageView? = null
    private var totalScoreView: RtlTextView? = null


    private var todayScoresLayout: RelativeLayout? = null
    private var weekScoresLayout: RelativeLayout? = null
    private var monthScoresLayout: RelativeLayout? = null
    private var friendScoresLayout: RelativeLayout? = null

    private var monthScoreView: RtlTextView? = null
    private var friendScoreView: RtlTextView? = null
    private var answerMoreView: RtlTextView? = null

    /**
     * Holds the question-of-day target from the most recent non-null response; each call to
     * applyDataToView overwrites it.
     */
    private var dailyTarget: PageElement? = null

    constructor(Bundle: Bundle?) : super(Bundle) {
        // RETAIN_DETACH keeps the inflated view when the controller is detached, so the bound
        // widgets and their texts survive being covered by another screen.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    constructor(element: PageElement) : super(element) {
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_score_detail_controller, container, false)
    }

    override fun showError(exception: Exception, message: String) {

    }

    override fun showEmptyView() {
    }

    override fun hideEmptyView() {
    }

    /**
     * A null payload shows the empty state and leaves every field untouched.
     */
    override fun applyDataToView(data: ApiResponse<ScoreSummary>) {

        if (data.data() == null) {
            showEmptyView()
            return
        } else {
            var scoreString = App.get().getString(R.string.mdl_score_table_score)
            var totalScoreLabel = App.get().getString(R.string.mdl_score_detail_total_score)

            // Each score line uses the value when it is non-empty and falls back to "0". For
            // example, todayScore "15" gives "15 <score>", while null or "" gives "0 <score>".
            if (!data.data()!!.todayScore().isNullOrEmpty()) {
                todayScoreView?.text = "${data.data()!!.todayScore()} $scoreString"
            } else {
                todayScoreView?.text = "0 $scoreString"
            }

            if (!data.data()!!.weekScore().isNullOrEmpty()) {
                weekScoreView?.text = "${data.data()!!.weekScore()} $scoreString"
            } else {
                weekScoreView?.text = "0 $scoreString"
            }

            if (!data.data()!!.monthScore().isNullOrEmpty()) {
                monthScoreView?.text = "${data.data()!!.monthScore()} $scoreString"
            } else {
                monthScoreView?.text = "0 $scoreString"
            }

            if (!data.data()!!.fromFriends().isNullOrEmpty()) {
                friendScoreView?.text = "${data.data()!!.fromFriends()} $scoreString"
            } else {
                friendScoreView?.text = "0 $scoreString"
            }

            // The total uses a different layout. A value of "120" gives "<total label>: 120",
            // while an empty value gives "0 <total label>".
            if (!data.data()!!.totalScores().isNullOrEmpty()) {
                totalScoreView?.text = "$totalScoreLabel: ${data.data()!!.totalScores()}"
            } else {
                totalScoreView?.text = "0 $totalScoreLabel"
            }

            // Reads the image of the current user rather than any field of the response. A missing
            // user, or a null or empty image, loads the placeholder URL instead.
            val appUser = UserManager.get().getUser().value?.image()

            if (appUser.isNullOrEmpty()) {
                AppUtils.setImageBinder(AppServices.Placeholders.getUserUrl(), view(), profileImage, 1)
            } else {
                AppUtils.setImageBinder(appUser, view(), profileImage,
                        AppServices.Placeholders.getUser(), 1)
            }
            dailyTarget = data.data()!!.questionOfDayTarget()
        }

    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? = null

    override fun createPresenter() {
        // The anonymous TypeToken subclass keeps the full generic type ApiResponse<ScoreSummary>
        // for Gson. The cast requires the element to be a ContentElement and throws otherwise.
        val DataProvider = DataProvider<ApiResponse<ScoreSummary>>((element as ContentElement).url(), object : TypeToken<ApiResponse<ScoreSummary>>() {

        }.type)
        presenter = FavoriteListLoader(DataProvider)
        // The view is attached only after the loader exists, because the loader must be
        // constructed with its data provider first.
        presenter.applyView(this)
    }

    override fun presenter(): FavoriteListLoader = presenter

    override fun startLoadingData() {
        loadingIndicator?.start()
    }

    override fun stopLoadingData() {
        loadingIndicator?.stop()
    }

    override fun initViews(view: View) {
        loadingIndicator = DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading))
        profileImage = view.findViewById(R.id.iv_profile)
        totalScoreView = view.findViewById(R.id.tv_totalScore)
        todayScoresLayout = view.findViewById(R.id.rl_todayScores)
        todayScoreView = view.findViewById(R.id.tv_todayScore)
        weekScoresLayout = view.findViewById(R.id.rl_weekScores)
        weekScoreView = view.findViewById(R.id.tv_weekScore)
        monthScoresLayout = view.findViewById(R.id.rl_monthScores)
        monthScoreView = view.findViewById(R.id.tv_monthScore)
        friendScoresLayout = view.findViewById(R.id.rl_friendScores)
        friendScoreView = view.findViewById(R.id.tv_friendScore)
        answerMoreView = view.findViewById(R.id.tv_answerMore)
        answerMoreView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // popToTag returns false when no transaction tagged "NewObviNex" is on the
                // backstack. Only then is the backstack rebuilt.
                if (!router.popToTag("NewObviNex")) {
                    notifyTargetController()
                }
            }

        })
        setupBackButton(view)
    }

    // When home is the root, rebuilds the backstack as home followed by the daily question page and shows it.
    private fun notifyTargetController() {
        // Does nothing if the backstack is empty or its first entry is not a HomeController.
        if (router.getBackstack().size > 0 &&
                (router.getBackstack().get(0) as RouterTransaction).controller() is HomeController) {
            val newQuestionOfDay = ContentElement.ContentElementValue.builder()
                    .atom(Universe.atom("NewObviNex"))
                    .url("https://api.quiz.example/v8_2_0/questions_package/packages/index")
                    .id("NewObviNex")
                    .build()
            // Keeps only the root transaction, so every screen above home, including this one, is
            // dropped when the backstack is replaced.
            val backStack = arrayListOf(router.getBackstack().get(0))
            backStack.add(RouterTransaction.with(Routing.controller(newQuestionOfDay)))
            // Passing null as the change handler leaves the transition to the router's default
            // behaviour.
            router.setBackstack(backStack, null)
            router.popToTag("NewObviNex")
        }
    }

    private fun setupBackButton(view: View) {
        val backButton = view.findViewById<SMImageView>(R.id.iv_back)
        // In right-to-left layouts, the back icon is turned half a circle so that it points the
        // mirrored way.
        if (RtlUtils.isRtl()) {
            backButton.rotation = 180f
        }
        // Delegates to the activity, so the router's usual back handling pops this controller.
        backButton.setOnClickListener { activity?.onBackPressed() }
    }

}
