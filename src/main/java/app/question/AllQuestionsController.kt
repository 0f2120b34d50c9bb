/*
 * Shows a vertical list of questions loaded from the URL of its ContentElement, with a loading
 * indicator and an empty state. createPresenter builds a QuestionsProvider over a DataProvider
 * that parses responses as ApiResponse of QuestionSet, and registers this controller as that
 * presenter's view; results arrive in applyDataToView. A non-empty question list is renumbered
 * from 1 and handed to a QuestionsAdapter, while anything else shows the empty view. The empty
 * view's button clears the presenter cache and calls fetchData, so createPresenter must have run
 * before that click.
 */
package app.question

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base.PresentedDataView
import app.basic.ContentElement
import app.factory2.ViewUtils
import provider.DataProvider
import app.quiz.QuestionSet
import app.quiz.Question2
import com.google.gson.reflect.TypeToken
import app.target.PageElement
import com.bluelinelabs.conductor.Controller
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import response.ApiResponse

class AllQuestionsController : PresentedDataView<ApiResponse<QuestionSet>, QuestionsProvider> {

    /**
     * Assigned only in createPresenter; reading it earlier, through presenter() or the retry
     * button, throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: QuestionsProvider

    private var emptyContentView: EmptyContentView? = null
    private var questionsList: RecyclerView? = null
    private var loadingView: DefaultLoadingView? = null

    /**
     * Bundle constructor used by Conductor when it recreates the controller; RETAIN_DETACH keeps
     * the inflated view across detach, so the list and its adapter survive.
     */
    constructor(bundle: Bundle) : super(bundle) {
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    constructor(element: PageElement) : super(element) {
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_q_p_all_questions_controller, container, false)
    }

    /**
     * A null response body, a null question list or an empty list all fall through to the empty
     * view; the early return keeps the empty view hidden once questions are added.
     */
    override fun applyDataToView(data: ApiResponse<QuestionSet>) {
        data.data()?.let {
            it.questions()?.let {
                if (!it.isEmpty()) {
                    addQuestions(it)
                    return
                }
            }
        }
        showEmptyView()
    }

    private fun addQuestions(questions: List<Question2>?) {

        questions ?: return

        val questionsNumbered = numberQuestions(questions)

        // The second argument is null whenever the element is not a QuestionsTarget.
        val questionsAdapter = QuestionsAdapter(questionsNumbered, notifyTargetController())

        questionsList?.adapter = questionsAdapter
    }

    /**
     * Copies each question through its builder with a 1-based position, so three questions come
     * back numbered 1, 2 and 3; the input list is not modified, and a null list yields an empty
     * one.
     */
    private fun numberQuestions(questions: List<Question2>?): List<Question2> {
        val questionsNumbered = mutableListOf<Question2>()
        questions?.forEachIndexed { index, question ->
            questionsNumbered.add(
                    question.toBuilder()
                            .number(index + 1)
                            .build()
            )
        }
        return questionsNumbered
    }

    private fun notifyTargetController() =
            (element as? QuestionsTarget)?.dorteRoUserScore()

    override fun presenter() = presenter

    override fun createPresenter() {
        // Throws ClassCastException if the element is not a ContentElement.
        val url: String = (this.element as ContentElement).url()
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson-based
        // parsing sees the full nested ApiResponse<QuestionSet> type.
        val type = object : TypeToken<ApiResponse<QuestionSet>>() {}.type
        presenter = QuestionsProvider(DataProvider(url, type)).apply {
            applyView(this@AllQuestionsController)
        }
    }

    override fun initViews(view: View) {
        loadingView = DefaultLoadingView(ViewUtils.findRequired(this.view(), R.id.loading))

        questionsList = view.findViewById(R.id.rv_questions)
        emptyContentView = view.findViewById(R.id.v_emptyContent)
        emptyContentView?.bind(EmptyType.QUESTIONS_PACKAGE_ALL_QUESTIONS, 13, false, true)

        // Vertical and not reversed, so questions appear top to bottom in their numbered order.
        questionsList?.layoutManager = LinearLayoutManager(view.context, LinearLayout.VERTICAL, false)

        setupBackButton(view)

        emptyContentView?.setOnButtonClickListener(object : android.view.View.OnClickListener {
            override fun onClick(p0: android.view.View?) {
                //reset cache
                presenter.cache = null
                presenter.fetchData()
            }
        })
    }

    private fun setupBackButton(view: android.view.View) {
        val backButton = view.findViewById(R.id.iv_back) as SMImageView

        // In right-to-left layouts the back image is turned 180 degrees so it points the other
        // way.
        if (RtlUtils.isRtl()) {
            backButton.rotation = 180F
        }

        backButton.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(p0: android.view.View?) {
                // activity is null when the controller is not attached, and then the tap does
                // nothing.
                activity?.onBackPressed()
            }
        })
    }

    /**
     * These hooks are null-safe and do nothing until initViews has found the views.
     */
    override fun startLoadingData() {
        loadingView?.start()
    }

    override fun stopLoadingData() {
        loadingView?.stop()
    }

    override fun showEmptyView() {
        emptyContentView?.show()
    }

    override fun hideEmptyView() {
        emptyContentView?.hide()
    }

    override fun showError(exception: java.lang.Exception, message: String) {

    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        return null
    }
}
