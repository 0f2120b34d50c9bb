package com.fenvidor.smx.content.quizpackage.questions.view

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import app.atom.Universe
import app.base.PresentedDataView
import app.basic.ContentController
import app.basic.ContentElement
import app.channels2.ChannelListCallback
import app.channels2.SubscribedChannel
import app.factory2.ViewUtils
import app.login.source.LoginScene
import app.playback.PlaybackMode
import app.questions.HelpArchive
import app.questions.PackageTarget
import app.questions.QuestionDialogFactory
import app.questions2.QuizPackagePresenter
import app.quiz.QuestionPackages
import app.quiz.Quiz
import app.quiz.StoreDataProvider
import app.subscription.QuestionOfDaySubscription
import app.target.PageElement
import app.theme.AndroidUtils
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import dialog.OnButtonClickListener
import quizpackage.list.QuestionPackagesAdapter
import response.ApiResponse
import transition.ChangeHandlerProvider

/**
 * Screen listing question packages, with a subscribe toggle and an archive link. It also handles
 * the subscription dialog's buttons through onButtonClick.
 */
class QuizPackageController : PresentedDataView<ApiResponse<QuestionPackages>, QuizPackagePresenter>, QuestionsViewListener, QuestionEventListener, ChangeHandlerProvider, OnButtonClickListener {
    /**
     * Push and pop both use SimpleChangeHandler(false), whatever the flag.
     */
    override fun getChangePushHandler(isPush: Boolean): ControllerChangeHandler {
        return SimpleSwapChangeHandler(false)
    }

    override fun getChangePopHandler(isPop: Boolean): ControllerChangeHandler {
        return SimpleSwapChangeHandler(false)
    }

    private var loadingView: DefaultLoadingView? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var presenter: QuizPackagePresenter
    private var subIcon: ImageView? = null
    private var emptyContentView: EmptyContentView? = null
    private var titleView: RtlTextView? = null
    private var archiveIcon: ImageView? = null
    private var backIcon: ImageView? = null
    private var quizPackageAdapter: QuestionPackagesAdapter? = null
    var isSubscribed = false
    private var response: ApiResponse<QuestionPackages>? = null
    private val delayMillis = 1000

    constructor(bundle: Bundle?) : super(bundle) {
        // RETAIN_DETACH keeps the inflated view while detached, so the view fields stay bound
        // between attaches.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
        // The role at creation is the baseline. The observer in notifyTargetController refetches
        // only when the role later differs from it.
        userRole = UserManager.get().user.value?.role()
    }

    constructor(pageElement: PageElement) : super(pageElement) {
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
        userRole = UserManager.get().user.value?.role()
    }

    /**
     * A 200 with a package list shows the list. A 200 without data or list, and a 404, show the
     * no-questions text. Any other code shows the retryable empty view. Subscription, title and
     * the view event always follow.
     */
    override fun applyDataToView(data: ApiResponse<QuestionPackages>) {
        response = data
        when (data.code()) {
            200 -> {
                data.data()?.let {
                    val questionsPackages = it.questionsPackages()
                    questionsPackages?.let { hours ->
                        setupAdapter(hours as ArrayList<Quiz>)
                    } ?: kotlin.run {
                        showNoQuestionError()
                    }
                } ?: kotlin.run {
                    showNoQuestionError()
                }
            }
            404 -> {
                showNoQuestionError()
            }
            else -> {
                showEmptyView()
            }
        }
        checkSubscription()
        updateTitle()
        HelpArchive.sendViewQuestionOfDayView(getPackageType())
    }

    /**
     * The initializer runs before either constructor body, and both bodies overwrite this value.
     */
    private var userRole: String? = ""

    // Reloads the packages whenever the signed-in user's role changes
    private fun notifyTargetController() {
        // LiveData replays its current value on observe. That replay matches userRole unless the
        // role changed after construction, so it does not trigger a refetch by itself.
        UserManager.get().user.observe(this, android.arch.lifecycle.Observer { user ->
            val role = user?.role()
            if (role != userRole) {
                userRole = role
                // Clearing the cache first makes fetchData load fresh data for the new role
                // instead of reusing the old response.
                presenter().cache = null
                presenter().fetchData()
                // Users with Role.NONE never see the archive entry.
                archiveIcon?.visibility = if (userRole == Role.NONE.serializedName()) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        notifyTargetController()
    }

    private fun updateTitle() {
        response?.data()?.let {
            it.questionsPackages()?.let { listItems ->
                if (listItems.size > 0) {
                    // The first package's type decides the title. Types other than NORMAL and
                    // SPEED leave the title unchanged.
                    val type = listItems.get(0).type()
                    if (type == PlaybackMode.NORMAL.typeName) {
                        titleView?.text = App.get().getString(R.string.mdl_questions_package_normal)
                    }
                    if (type == PlaybackMode.SPEED.typeName) {
                        titleView?.text = App.get().getString(R.string.mdl_questions_package_speed)
                    }
                }
            }
        }
    }

    private fun getPackageType(): String {
        response?.data()?.let {
            it.questionsPackages()?.let { listItems ->
                if (listItems.size > 0) {
                    // The first package must carry a type, or this throws.
                    return listItems.get(0).type()!!
                }
            }
        }
        // Returns an empty string when there is no response or no packages.
        return ""
    }

    private fun checkSubscription() {
        // The icon shows at once. Its image is set only when the channel lookup answers.
        subIcon?.visibility = View.VISIBLE

        val callback = object : ChannelListCallback {
            override fun success(subscribedChannels: List<SubscribedChannel>?) {
                // Any channel under the daily-question tag counts as subscribed. A null or empty
                // list counts as not subscribed.
                isSubscribed = !(subscribedChannels.isNullOrEmpty())
                handleSubIconVisibility(isSubscribed)
            }

            // A failed lookup is shown and stored as not subscribed.
            override fun onFailed(e: java.lang.Exception) {
                subIcon?.let {
                    it.setImageDrawable(AndroidUtils.SystemUtils.ThemeUtils.readDrawable(it.context, R.attr.unSubscribeIcon))
                }
                isSubscribed = false
            }

        }
        App.environment().favoriteService().subscriptionIO().channelListByTag(QuestionOfDaySubscription().tag(), callback)
    }

    fun handleSubIconVisibility(isSubscribed: Boolean) {
        if (isSubscribed) {
            subIcon?.let {
                it.setImageDrawable(AndroidUtils.SystemUtils.ThemeUtils.readDrawable(it.context, R.attr.subscribeIcon))
            }
        } else {
            subIcon?.let {
                it.setImageDrawable(AndroidUtils.SystemUtils.ThemeUtils.readDrawable(it.context, R.attr.unSubscribeIcon))
            }
        }
    }

    private fun setupAdapter(quizPackageList: ArrayList<Quiz>) {
        quizPackageAdapter = QuestionPackagesAdapter(quizPackageList)
        recyclerView?.adapter = quizPackageAdapter
        scrollToSelectedPackage(quizPackageList)
    }

    private fun scrollToSelectedPackage(quizPackageList: ArrayList<Quiz>) {
        val selectedPackageId = response?.data()?.selectedPackageId()
        // Without a selected id, the list keeps its default position.
        if (selectedPackageId.isNullOrEmpty()) {
            return
        }
        quizPackageList.let {
            for (index in it.indices) {
                // Scrolls to the first matching id. If nothing matches, there is no scroll.
                val packageSelected = selectedPackageId == it[index].id()
                if (packageSelected) {
                    recyclerView?.scrollToPosition(index)
                    break
                }
            }
        }
    }


    override fun presenter(): QuizPackagePresenter {
        return presenter
    }

    override fun createPresenter() {
        // The element must be a ContentElement, or this cast throws.
        val dataProvider = StoreDataProvider((element as ContentElement).url())
        presenter = QuizPackagePresenter(dataProvider)
        presenter.applyView(this)
    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        return null
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_questions_package_controller, container, false)
    }

    override fun initViews(view: View) {
        loadingView = DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading))
        titleView = view.findViewById(R.id.tv_title)
        backIcon = view.findViewById(R.id.iv_back)
        subIcon = view.findViewById(R.id.iv_sub)
        archiveIcon = view.findViewById(R.id.iv_archive)
        emptyContentView = view.findViewById(R.id.v_emptyContent)
        recyclerView = view.findViewById(R.id.rv_questions_package)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
        }
        emptyContentView?.bind(EmptyType.QUESTIONS_PACKAGE, 13, false, true)
        setClickListeners()
        if (RtlUtils.isRtl()) {
            // In right-to-left layouts the back arrow is turned to point the other way.
            backIcon?.rotation = 180f
        }
        // This sets only the starting visibility. The role observer updates it afterwards.
        if (UserManager.get().userRole == Role.NONE) {
            archiveIcon?.visibility = View.GONE
        }
    }

    private fun setClickListeners() {
        backIcon?.setOnClickListener {
            activity?.onBackPressed()
        }
        subIcon?.setOnClickListener {
            // Users with Role.NONE get the login dialog instead of the subscription dialog.
            if (UserManager.get().userRole == Role.NONE) {
                AppServices.DialogHelper.showLoginDialog(view(), false, LoginScene.DAILY_QUESTION)
                return@setOnClickListener
            }

            // The dialog reflects the current isSubscribed. Its answer comes back through
            // onButtonClick.
            val builder = QuestionDialogFactory.createDialogElement(view(), isSubscribed, delayMillis)
            var atom = builder as PageElement
            Universe.navigator(atom)!!.navigate()
        }
        archiveIcon?.setOnClickListener {
            val builder = ContentElement.ContentElementValue.builder()
            builder.atom(Universe.atom("DalsaZaArchive"))
            builder.url("https://api.example/v8_2_0/questions_package/packages/archive?type=normal")
            var atom = builder.build() as PageElement
            Universe.navigator(atom)!!.navigate()
            HelpArchive.sendArchiveSelectEvent(getPackageType())
        }
        emptyContentView?.setOnButtonClickListener {
            // Retry clears the cache so the fetch is not answered from the stored response.
            presenter()?.cache = null
            presenter()?.fetchData()
        }
    }

    public override fun startLoadingData() {
        loadingView?.start()
        recyclerView?.visibility = View.GONE

    }

    public override fun stopLoadingData() {
        loadingView?.stop()
        recyclerView?.visibility = View.VISIBLE
    }

    public override fun showEmptyView() {
        emptyContentView?.show()
        emptyContentView?.setButtonVisibility(View.VISIBLE)
    }

    override fun hideEmptyView() {
        emptyContentView?.hide()
    }

    public override fun showError(exception: Exception, message: String) {
        var loadingMessage = ContentController.getMessage(exception)
        // Uses the message ContentController gives for this exception. Otherwise it builds one
        // with an image. Either way the button refetches without clearing the cache.
        loadingMessage = loadingMessage?.let {
            it.button(activity!!.getString(R.string.mdl_st_common_phrase_try_again))
            it.message(AppServices.ErrorMessages.getMessageString(exception))
            it.buttonClick {
                presenter()?.fetchData()
            }
            it
        } ?: kotlin.run {
            val builder = LoadingMessage.builder()
            builder.image(ContentController.getImage(view().context, exception))
            builder.button(activity!!.getString(R.string.mdl_st_common_phrase_try_again))
            builder.message(AppServices.ErrorMessages.getMessageString(exception))
            builder.buttonClick {
                presenter()?.fetchData()
            }
            builder
        }
        loadingView?.message(loadingMessage?.build())
    }

    /**
     * Runs after a subscribe or unsubscribe succeeds. It keeps the flag, the icon and the
     * analytics event in step.
     */
    override fun onSubscriptionOperation(isSubscribe: Boolean) {
        isSubscribed = isSubscribe
        handleSubIconVisibility(isSubscribe)
        HelpArchive.sendSubEvent(getPackageType(), isSubscribe)

    }


    /**
     * The adapter is updated first. About 1000 ms later, the market-rate prompt runs only if the
     * adapter's stored choice for this id differs from the incoming one.
     */
    override fun notify(question: Quiz) {
        quizPackageAdapter?.onNotifyItem(question)
        // With no activity attached, the delayed check is never posted.
        activity?.let { activity ->
            Handler().postDelayed({
                val oldQuestion = quizPackageAdapter?.findItem(question.id())
                val oldChoice = oldQuestion?.resultQuestion()?.userChoiceId()
                val newChoice = question.resultQuestion()?.userChoiceId()
                if (oldChoice != newChoice) {
                    App.environment().marketRateHandler().handle(activity, router)
                }
            }, delayMillis.toLong())
        }
    }

    override fun onButtonClick(dialog: DialogInterface?, index: Int, which: Int) {
        // Only button index 1 acts. It flips the current subscription state.
        if (which != 1) return
        if (isSubscribed) {
            presenter().unSubscribe()
        } else {
            presenter().subscribe()
        }
    }


    override fun onSubscriptionOperationFailed() {
        Toast.makeText(view().context, App.get().getString(R.string.mdl_questions_package_invite_code_submit_failed), Toast.LENGTH_SHORT).show()
    }

    /**
     * Acts only when the element is a PackageTarget; otherwise nothing is shown. SPEED gets the
     * "plus" text, and every other type gets the "q" text. Unlike showEmptyView, the retry button
     * is hidden.
     */
    override fun showNoQuestionError() {
        val pageElement = element
        if (pageElement is PackageTarget) {
            val packageType = pageElement.type()
            var noQuestionText = (App.get().getString(R.string.mdl_questions_package_no_questions_yet_q))
            if (packageType == PlaybackMode.NORMAL.typeName) {
                noQuestionText = (App.get().getString(R.string.mdl_questions_package_no_questions_yet_q))
            }
            if (packageType == PlaybackMode.SPEED.typeName) {
                noQuestionText = (App.get().getString(R.string.mdl_questions_package_no_questions_yet_plus))
            }
            emptyContentView?.show(noQuestionText)
            emptyContentView?.setButtonVisibility(View.GONE)
        }

    }
}
