/*
 * Shows a campaign screen where the user collects points from several tasks: installing, inviting
 * friends, entering a parent referral code, subscribing, rating the app and answering a daily
 * question. The presenter loads an ApiResponse<Campaign> and hands it to applyDataToView. That
 * method binds either a role-specific layout or a default layout with an embedded login
 * controller, then starts watching the current user. When the watcher sees a role change, it
 * clears the presenter cache and refetches, so the whole screen is bound again. User actions call
 * presenter methods, and the presenter answers through the MessiShoeView callbacks, which switch
 * loading views, toasts, dialogs and item states.
 */
package shoecampaign

import android.animation.ValueAnimator
import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import app.atom.Universe
import app.base.PresentedDataView
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.color2.ColorValue
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.login.LoginContent
import com.fenvidor.smx.content.messishoe.view.InviteFriendView
import com.fenvidor.smx.content.messishoe.view.MessiShoeHeader
import com.fenvidor.smx.content.messishoe.view.MessiShoeQuestionView
import com.fenvidor.smx.content.messishoe.view.ScoreItemView
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.AppNavigation
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.medalviews.loading.SMLoading
import com.lanravia.medal.misc.user.AppUser
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.toolbar.ToolbarHost
import dialog.DialogConfig
import dialog.OnButtonClickListener
import app.target.PageElement
import app.login.source.LoginScene
import app.basic.ContentElement
import com.fenvidor.smx.misc.platform.AppServices.ErrorMessages as ErrorLoadingMessages
import popup.HtmlPopUpElement
import provider.DataProvider
import app.questions.dialogs.QuestionDialogs
import app.quiz.Question
import app.quiz.Question2
import app.quiz.Quiz
import app.rate.RateDialogHelper
import app.rate.RateHandlerProvider
import com.google.gson.reflect.TypeToken
import response.ApiResponse
import app.theme.AndroidUtils.SystemUtils.ThemeUtils as Colors
import app.factory2.DensityUtils
import app.factory2.ViewUtils

/**
 * Implements OnButtonClickListener so the retry dialog pushed by sendingAnswerFailed can report
 * its button presses back through onButtonClick.
 */
class MessiShoeCampaignController : PresentedDataView<ApiResponse<Campaign>, MessiShoePresenter>, MessiShoeView, OnButtonClickListener {
    companion object {
        /**
         * Preferences key for the one-time scroll hint in bindCampaign; a missing value reads as
         * true, and it is set to false the first time a campaign is bound.
         */
        const val IS_FIRST_TIME_SEE_MESSI_CAMPAIGN = "messiCampaign.isFirstTimeSee"
    }
    /**
     * Assigned only in createPresenter; every click handler and callback reads it, so they must
     * not run before that call.
     */
    private lateinit var presenter: MessiShoePresenter
    private var backButton: View? = null
    private var helpButton: View? = null
    private var loadingView: DefaultLoadingView? = null
    private var header: MessiShoeHeader? = null
    private var installationItem: ScoreItemView? = null
    private var introductionItem: ScoreItemView? = null
    private var subscriptionItem: ScoreItemView? = null
    private var inviteFriendItem: ScoreItemView? = null
    private var appRateItem: ScoreItemView? = null
    private var questionOfDayItem: ScoreItemView? = null
    private var moreChanceLayout: LinearLayout? = null
    private var inviteFriendsView: InviteFriendView? = null
    private var parentCodeContainer: ViewGroup? = null
    private var scrollView: ScrollView? = null
    private var parentCodeEdit: EditText? = null
    private var applyParentCodeButton: RtlTextView? = null
    private var questionView: MessiShoeQuestionView? = null
    private var questionLoading: SMLoading? = null
    private var referralLoading: SMLoading? = null
    private var congratulationView: View? = null
    private var secondInviteView: InviteFriendView? = null
    private var secondInviteContainer: View? = null
    private var questionOfDayContainer: View? = null
    private var loginContainer: FrameLayout? = null
    /**
     * Last role the user observer acted on; it starts as null, so the first non-null role emitted
     * triggers a refetch.
     */
    private var currentRole: String? = null

    constructor(element: PageElement) : super(element) {
        // RETAIN_DETACH keeps the inflated view while the controller is detached, for example
        // while the retry dialog is pushed on top, so bound state survives.
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    constructor(args: Bundle?) : super(args) {
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_messi_shoe_campaign_controller, container, false)
    }

    /**
     * Entry point for loaded data: a non-null campaign is bound; a null payload goes to
     * showEmptyView, which does nothing here. Either way the user observer is then registered.
     */
    override fun applyDataToView(data: ApiResponse<Campaign>) {
        data.data()?.let { campaign ->
            bindCampaign(campaign)
        } ?: showEmptyView()
        observeUser()
    }

    private fun bindCampaign(campaign: Campaign) {
        // The role comes from the current user; a null user, manager or role, or a role equal to
        // the NONE serialized name, falls through to bindDefaultItems and the login layout.
        UserManager.get()?.user?.value?.role()?.takeIf { it != Role.NONE.serializedName() }?.let { role ->
            bindRoleCampaign(role, campaign)
        } ?: bindDefaultItems(campaign)

        // expireDate is multiplied by 1000, which turns seconds into milliseconds. The header
        // total adds every option's userPoint and counts a missing or non-numeric value as 0: for
        // points "10", "0" and null it shows "10". It shows "5" only when options itself is null.
        header?.bind(campaign.expireDate * 1000, (campaign.options?.map { it.userPoint?.toIntOrNull() ?: 0 }?.sum() ?: 5).toString())
        inviteFriendsView?.setupShareText(campaign.shareText)
        secondInviteView?.setupShareText(campaign.shareText)
        // First visit only: after one second the scroll view glides to the bottom of the
        // extra-chances block, and after another second it returns to the top. The flag is written
        // straight away, so later binds just reset scrollY to 0.
        if (AppServices.prefs().getBoolean(IS_FIRST_TIME_SEE_MESSI_CAMPAIGN, true)) {
            scrollView?.postDelayed({
                scrollView?.smoothScrollTo(0, moreChanceLayout?.bottom ?: 0)
                Handler().postDelayed({
                    scrollView?.smoothScrollTo(0, 0)
                }, 1000)
            }, 1000)
            AppServices.prefs().edit().putBoolean(IS_FIRST_TIME_SEE_MESSI_CAMPAIGN, false).apply()
        } else {
            scrollView?.scrollY = 0
        }
    }

    /**
     * Signed-in path. The introduction result decides whether the congratulation view shows. The
     * extra-chances block is revealed, and the login container is hidden because the user already
     * has a role.
     */
    private fun bindRoleCampaign(role: String, campaign: Campaign) {
        bindInstallationScore(campaign)
        val enableIntroduction = bindIntroductionScore(campaign)
        congratulationView?.visibility = if (enableIntroduction) View.VISIBLE else View.GONE
        moreChanceLayout?.visibility = View.VISIBLE
        bindMembershipItem(role, campaign)
        bindQuestionOfDayItem(campaign)
        loginContainer?.visibility = View.GONE
        notifyTargetController()
        bindAppRateItem(campaign)
    }

    private fun bindInstallationScore(campaign: Campaign) {
        // Falls back to "5" when options is null or no option carries the installation key.
        installationItem?.setScore(campaign.options?.find {
            it.type == QuestionCategory.INSTALLATION.key
        }?.point ?: "5")
    }

    private fun bindIntroductionScore(campaign: Campaign): Boolean {
        val introductionOption = campaign.options?.find { it.type == QuestionCategory.INTRODUCTION.key }
        // An option counts as done only when userPoint is present and not "0". For example,
        // userPoint "15" enables the item, while null or "0" leaves it disabled.
        val isEnabled = introductionOption?.userPoint != null && introductionOption.userPoint != "0"
        val score = introductionOption?.point ?: "15"
        introductionItem?.setScore(score)
        introductionItem?.setEnableStatus(isEnabled)

        // The invite-friend item mirrors the introduction item's score and state. The large invite
        // view is hidden once the introduction points are earned, and both invite views get the
        // user's referral code, or "" if it is missing.
        inviteFriendItem?.setScore(score)
        inviteFriendItem?.setEnableStatus(isEnabled)
        inviteFriendsView?.visibility = if (isEnabled) View.GONE else View.VISIBLE
        inviteFriendsView?.setInviteCode(UserManager.get().user?.value?.referralCode() ?: "")
        secondInviteView?.setInviteCode(UserManager.get().user?.value?.referralCode() ?: "")

        return isEnabled
    }

    private fun bindMembershipItem(role: String, campaign: Campaign) {
        // For a privileged role the item shows as earned and stops being clickable; every other
        // role sees it unearned and able to open the subscription landing page.
        subscriptionItem?.setEnableStatus(role == Role.PRIVILEGED.serializedName())
        subscriptionItem?.setEnabled(role != Role.PRIVILEGED.serializedName())
        subscriptionItem?.setScore(campaign.options?.find { it.type == QuestionCategory.MEMBERSHIP.key }?.point ?: "50")
        subscriptionItem?.setHasStroke(true)
    }

    private fun bindQuestionOfDayItem(campaign: Campaign) {
        val questionOfDayItemOption = campaign.options?.find { it.type == QuestionCategory.QUESTION.key }
        // Same done rule as the introduction option: a non-null userPoint other than "0". The
        // score defaults to "5".
        val isEnabled = questionOfDayItemOption?.userPoint != null && questionOfDayItemOption.userPoint != "0"
        val score = questionOfDayItemOption?.point ?: "5"
        questionOfDayItem?.setScore(score)
        questionOfDayItem?.setEnableStatus(isEnabled)
    }

    private fun bindAppRateItem(campaign: Campaign) {
        val appRateItemOption = campaign.options?.find { it.type == QuestionCategory.APP_POINT.key }
        // Done rule as above, with a default score of "10". An enabled state also blocks the
        // rating click handler, which acts only while the item is not enabled.
        val isEnabled = appRateItemOption?.userPoint != null && appRateItemOption.userPoint != "0"
        val score = appRateItemOption?.point ?: "10"
        appRateItem?.setScore(score)
        appRateItem?.setEnableStatus(isEnabled)
    }

    /**
     * Used for signed-out or role-less users and when the observer emits a null user, in which
     * case campaign may be null and every score uses its default. It hides the role-only sections
     * and shows the login container, whose child router root is set again if a view exists.
     */
    private fun bindDefaultItems(campaign: Campaign?) {
        inviteFriendItem?.setScore(campaign?.options?.find { it.type == QuestionCategory.INTRODUCTION.key }?.point ?: "15")
        introductionItem?.setScore(campaign?.options?.find { it.type == QuestionCategory.INTRODUCTION.key }?.point ?: "15")
        installationItem?.setScore(campaign?.options?.find { it.type == QuestionCategory.INSTALLATION.key }?.point ?: "5")
        introductionItem?.setEnableStatus(false)
        congratulationView?.visibility = View.GONE
        parentCodeContainer?.visibility = View.GONE
        moreChanceLayout?.visibility = View.GONE
        inviteFriendsView?.visibility = View.GONE
        loginContainer?.visibility = View.VISIBLE
        view?.let { initLoginContainer(it) }
    }

    private fun notifyTargetController() {
        // The parent-code entry is offered only to users whose haveParent() is not true; a null
        // user also shows it.
        if (UserManager.get().user.value?.haveParent() == true) {
            parentCodeContainer?.visibility = View.GONE
        } else {
            parentCodeContainer?.visibility = View.VISIBLE
        }
    }

    private fun observeUser() {
        // Observes with this controller as the lifecycle owner. A non-null user reloads only on a
        // role change; a null user rebinds the default layout from the presenter's cached
        // response.
        UserManager.get().user?.observe(this, Observer { user ->
            if (user != null) {
                // Reload the campaign only when the user's role has changed
                user.role().takeIf { currentRole != user.role() }?.let { role ->
                    currentRole = role
                    // The cache is cleared first so that fetchData requests fresh role-dependent
                    // data instead of returning the previous response.
                    presenter.clearCache()
                    presenter.fetchData()
                }
            } else {
                bindDefaultItems(presenter.cache?.data())
            }
        })
    }

    override fun presenter(): MessiShoePresenter = presenter

    override fun createPresenter() {
        // The element must be a ContentElement, or the cast throws; its url is the data source.
        // The anonymous TypeToken keeps the generic type ApiResponse<Campaign> so that Gson can
        // deserialize the nested Campaign.
        presenter = MessiShoePresenter(DataProvider((element as ContentElement).url(),
                object : TypeToken<ApiResponse<Campaign>>() {}.type))
        presenter.applyView(this)
    }

    /**
     * Looks up and configures every view before any data is bound, since the bind methods only
     * touch these fields through null-safe calls. Each time it runs, it also records an analytics
     * view event.
     */
    override fun initViews(view: View) {
        loadingView = DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading))
        header = view.findViewById(R.id.messiShoeHeader)
        scrollView = view.findViewById(R.id.scrollView)
        initBackButton(view)
        initHelpButton(view)
        initInviteFriendsView(view)
        initInstallationItem(view)
        initIntroductionItem(view)
        initCongratulationView(view)
        initParentCodeViews(view)
        initBottomItems(view)
        initLoginContainer(view)
        App.environment().analytics().messShoeCampaign().itemView()
    }

    private fun initBackButton(view: View) {
        backButton = view.findViewById(R.id.iv_back)
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initHelpButton(view: View) {
        helpButton = view.findViewById(R.id.iv_help)
        helpButton?.setOnClickListener {
            // Opens the help content in a closable, dismissable web view pop-up through the
            // Universe navigator; nothing happens if no navigator is returned.
            Universe.navigator(HtmlPopUpElement.builder()
                    .atom(Universe.atom("WebViewPopUp"))
                    .url("https://app.example/static/temporary/messi-shoes")
                    .closable(true)
                    .dismissable(true)
                    .build())
                    ?.navigate()
        }
    }

    private fun initInviteFriendsView(view: View) {
        inviteFriendsView = view.findViewById(R.id.v_invite_friends)
    }

    private fun initLoginContainer(view: View) {
        loginContainer = view.findViewById(R.id.fr_login_container)
        // Puts a LoginController as the root of a child router inside the login container, so
        // signing in happens inside this screen.
        loginContainer?.let { container ->
            getChildRouter(container).setRoot(RouterTransaction.with(LoginController(LoginContent.builder()
                    .loginFrom(LoginScene.NONE).build() as LoginContent)))
        }
    }

    private fun initInstallationItem(view: View) {
        installationItem = view.findViewById(R.id.si_installation)
        // The installation item starts enabled with a check image, since the screen is being
        // viewed from the installed app.
        installationItem?.setEnableImageStatus(R.drawable.mdl_ic_check)
        installationItem?.setDisbaleImageStatus(R.drawable.messi_shoe_disable_image_status)
        installationItem?.setTitle(getStringRes(R.string.mdl_messi_shoe_install_medal))
        installationItem?.hasScoreBackground(true)
        installationItem?.setSubtitle("")
        installationItem?.setEnableStatus(true)
    }

    private fun initIntroductionItem(view: View) {
        introductionItem = view.findViewById(R.id.si_introduction)
        introductionItem?.setEnableImageStatus(null)
        introductionItem?.setDisbaleImageStatus(R.drawable.mdl_ic_invite_friends)
        introductionItem?.setTitle(getStringRes(R.string.mdl_messi_shoe_introduce_medal_to_friends))
        introductionItem?.hasScoreBackground(true)
        introductionItem?.setHasStroke(true)
        introductionItem?.setSubtitle("")
        introductionItem?.setEnableStatus(false)
        // Signed-in users with introduction points open the second invite panel (if closed) and
        // jump to the bottom. Signed-in users without them scroll to the installation item's top.
        // Signed-out users go to the login screen.
        introductionItem?.setOnClickListener {
            if (UserManager.get().isLogin) {
                if (introductionItem?.isInEnableStatus() == true) {
                    if (secondInviteView?.visibility != View.VISIBLE) {
                        toggleSecondInvite()
                    }
                    scrollView?.fullScroll(View.FOCUS_DOWN)
                } else {
                    scrollView?.smoothScrollTo(0, installationItem?.top ?: 0)
                }
            } else {
                AppNavigation.LoginNavigation.navigate()
            }
        }
    }

    private fun initCongratulationView(view: View) {
        congratulationView = view.findViewById(R.id.v_congratulation)
    }

    private fun initParentCodeViews(view: View) {
        parentCodeContainer = view.findViewById(R.id.lin_parent_code)
        referralLoading = view.findViewById(R.id.referral_loading)
        parentCodeEdit = view.findViewById(R.id.edt_parent_code)
        applyParentCodeButton = view.findViewById(R.id.tv_apply_parent_code)
        // Both the apply button and the edit field get rounded backgrounds with a 24dp corner
        // value; the button uses a fixed yellow, and the field uses a theme attribute colour.
        applyParentCodeButton?.background = AppUtils.DrawableBuilder.builder(0, DensityUtils.DP24, 0,
                ContextCompat.getColor(view.context, R.color.mdl_nc_generic_supernova_yellow))
        parentCodeEdit?.background = AppUtils.DrawableBuilder.builder(0, DensityUtils.DP24, 0,
                Colors.readColor(view.context, R.attr.MessiShoeParentCodeBackground))
        applyParentCodeButton?.setOnClickListener {
            // Sends the raw text, which may be empty; the presenter may answer with
            // showEnterReferralCodeMessage.
            presenter.sendReferralCode(parentCodeEdit?.text.toString())
        }
        parentCodeContainer?.visibility =
                if (UserManager.get().user.value?.haveParent() == true) View.GONE else View.VISIBLE
    }

    /**
     * Disables and blanks the apply button while the request runs; referralCodeSendingFailed
     * restores its label and enabled state.
     */
    override fun showReferralCodeLoading() {
        referralLoading?.visibility = View.VISIBLE
        applyParentCodeButton?.isEnabled = false
        applyParentCodeButton?.text = ""
        referralLoading?.visibility = View.VISIBLE
    }

    /**
     * On success the whole parent-code section is hidden; the returned user is not used here.
     */
    override fun referralCodeSendSuccessfully(user: AppUser) {
        view?.let {
            parentCodeContainer?.visibility = View.GONE
            referralLoading?.visibility = View.GONE
            Toast.makeText(it.context, it.context.getString(R.string.mdl_messi_shoe_referral_code_send_successfully), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Restores the apply button and field, then shows the server reason or, if there is none, a
     * message derived from the exception.
     */
    override fun referralCodeSendingFailed(reason: String?, exception: Exception?) {
        referralLoading?.visibility = View.GONE
        applyParentCodeButton?.isEnabled = true
        applyParentCodeButton?.setText(R.string.mdl_messi_shoe_apply)
        parentCodeEdit?.isEnabled  = true
        view?.let {
            Toast.makeText(it.context, reason ?: AppServices.ErrorMessages.getMessageString(exception), Toast.LENGTH_LONG).show()
        }
    }

    override fun showEnterReferralCodeMessage() {
        view?.let {
            Toast.makeText(it.context, it.context.getString(R.string.mdl_boot_referral_enter_reference_code), Toast.LENGTH_LONG).show()
        }
    }

    private fun initBottomItems(view: View) {
        moreChanceLayout = view.findViewById(R.id.lin_more_chance)
        initSubscriptionItem(view)
        initInviteFriendItem(view)
        initAppRateItem(view)
        initQuestionOfDayItem(view)
    }

    private fun initSubscriptionItem(view: View) {
        subscriptionItem = view.findViewById(R.id.si_subscription)
        subscriptionItem?.setEnableImageStatus(null)
        subscriptionItem?.setDisbaleImageStatus(R.drawable.mdl_ic_subscription)
        subscriptionItem?.setTitle(getStringRes(R.string.mdl_messi_shoe_gold_subscripiton))
        subscriptionItem?.setSubtitle(getStringRes(R.string.mdl_messi_shoe_upgrade_plan))
        subscriptionItem?.hasScoreBackground(true)
        subscriptionItem?.setEnableStatus(false)
        subscriptionItem?.setOnClickListener {
            AppNavigation.SubscribeLandingNavigation.navigate()
        }
    }

    private fun initInviteFriendItem(view: View) {
        inviteFriendItem = view.findViewById(R.id.si_invite_friend)
        inviteFriendItem?.setEnableImageStatus(null)
        inviteFriendItem?.setDisbaleImageStatus(R.drawable.mdl_ic_invite_friends)
        inviteFriendItem?.setTitle(getStringRes(R.string.mdl_messi_shoe_invite_friends))
        inviteFriendItem?.setSubtitle(getStringRes(R.string.mdl_messi_shoe_new_invite))
        inviteFriendItem?.hasScoreBackground(true)
        inviteFriendItem?.setEnableStatus(false)
        inviteFriendItem?.setHasStroke(true)
        inviteFriendItem?.setOnClickListener {
            scrollView?.smoothScrollTo(0, installationItem?.bottom ?: 0)
        }
        initSecondInvite(view)
    }

    /**
     * The second invite view starts hidden inside a container that animates between the invite
     * item's height and 220dp. It has no title and shows the referral code known at setup time.
     */
    private fun initSecondInvite(view: View) {
        secondInviteView = view.findViewById(R.id.second_invite_view)
        secondInviteContainer = view.findViewById(R.id.fr_second_invite_view)
        secondInviteView?.visibility = View.GONE
        secondInviteView?.setupTitleVisibility(false)
        secondInviteView?.setInviteCode(UserManager.get().user?.value?.referralCode() ?: "")

        secondInviteContainer?.background = AppUtils.DrawableBuilder.builder(0, DensityUtils.DP24, 0,
                Colors.readColor(view.context, R.attr.MessiShoeParentCodeBackground))

        // Replaces the listener assigned in initInviteFriendItem: with introduction points it
        // toggles the second invite panel, otherwise it scrolls to the installation item.
        inviteFriendItem?.setOnClickListener {
            if (introductionItem?.isInEnableStatus() == true) {
                toggleSecondInvite()
            } else {
                scrollView?.smoothScrollTo(0, installationItem?.top ?: 0)
            }
        }
    }

    /**
     * Opens from the container's current height to 220dp converted to pixels, or closes back to
     * the invite item's height. The inner view's visibility decides which way the toggle goes.
     */
    private fun toggleSecondInvite() {
        if (secondInviteView?.visibility == View.GONE) {
            animateHeight(secondInviteContainer, secondInviteContainer?.getHeight() ?: 0, DensityUtils.toPx(220f))
            secondInviteView?.visibility = View.VISIBLE
        } else {
            animateHeight(secondInviteContainer, secondInviteContainer?.getHeight() ?: 0, inviteFriendItem?.getHeight() ?: 0)
            secondInviteView?.visibility = View.GONE
        }
    }

    /**
     * Runs a 300 ms integer animation and writes each frame's value into the view's layout height;
     * a null view makes each frame a no-op.
     */
    private fun animateHeight(view: View?, from: Int, to: Int) {
        val slideAnimator = ValueAnimator.ofInt(from, to).apply {
            duration = 300
        }

        slideAnimator.addUpdateListener { animation ->
            val params = view?.layoutParams
            params?.height = animation.animatedValue as Int
            view?.setLayoutParams(params)
        }
        slideAnimator.start()
    }

    private fun initAppRateItem(view: View) {
        appRateItem?.visibility = View.GONE
        appRateItem = view.findViewById(R.id.si_app_rate)
        appRateItem?.setEnableImageStatus(null)
        appRateItem?.setDisbaleImageStatus(R.drawable.mdl_ic_rate_app)
        appRateItem?.setTitle(getStringRes(R.string.mdl_messi_shoe_rate))
        appRateItem?.setSubtitle(getStringRes(R.string.mdl_messi_shoe_rate_in_cafebazaar))
        appRateItem?.hasScoreBackground(false)
        appRateItem?.setEnableStatus(false)
        appRateItem?.setHasStroke(true)
        // Opens the store rating intent only if the handler's store package is installed;
        // otherwise a toast asks the user to install it.
        appRateItem?.setOnClickListener {
            // Only offer rating while the app has not been rated yet
            if (appRateItem?.isInEnableStatus() == false) {
                val rateHandler = RateHandlerProvider.create()
                if (RateDialogHelper.isBazaarPackageExist(activity, rateHandler.packageName)) {
                    val rateIntent = Intent(rateHandler.intentAction)
                    rateIntent.data = Uri.parse(rateHandler.appUri)
                    startActivity(rateIntent)
                    // Tells the presenter the user went to rate; rateToAppSuccessfully then marks
                    // the item enabled, which stops later clicks from doing anything.
                    presenter.userRateToApp()
                    App.environment().analytics().messShoeCampaign().rateToAppSelectContent();
                } else {
                    Toast.makeText(view.context, rateHandler.installBazaarMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun rateToAppSuccessfully() {
        appRateItem?.setEnableStatus(true)
    }

    private fun initQuestionOfDayItem(view: View) {
        questionOfDayItem = view.findViewById(R.id.si_daily_question)
        questionOfDayItem?.setEnableImageStatus(null)
        questionOfDayItem?.setDisbaleImageStatus(R.drawable.mdl_ic_daily_question)
        questionOfDayItem?.setTitle(getStringRes(R.string.mdl_messi_shoe_daily_question))
        questionOfDayItem?.setSubtitle(getStringRes(R.string.mdl_messi_shoe_correct_answer))
        questionOfDayItem?.hasScoreBackground(false)
        questionOfDayItem?.setHasStroke(true)
        questionOfDayItem?.setEnableStatus(false)
        questionOfDayItem?.setOnClickListener {
            // Requests a question only while none is shown, and disables the item to block repeat
            // requests; getQuestionFailed and questionNotExist enable it again.
            if (questionView?.visibility != View.VISIBLE) {
                presenter.getQuestion()
                questionOfDayItem?.setEnabled(false)
                App.environment().analytics().messShoeCampaign().questionOfDaySelectContent();

            }
        }
        questionLoading = view.findViewById(R.id.question_loading)
        questionView = view.findViewById(R.id.question)
        questionOfDayContainer = view.findViewById(R.id.cl_daily_question)
        // The question container shares the parent-code background so that the expanded question
        // panel looks the same.
        questionOfDayContainer?.background = AppUtils.DrawableBuilder.builder(0, DensityUtils.DP24, 0,
                Colors.readColor(view.context, R.attr.MessiShoeParentCodeBackground))
    }

    override fun startLoadingData() {
        loadingView?.start()
    }

    override fun stopLoadingData() {
        loadingView?.stop()
    }

    /**
     * Runs only while attached to an activity. It uses the error message builder for the exception
     * or falls back to one with an image, and adds a try-again button that refetches the campaign.
     */
    override fun showError(exception: Exception, msg: String) {
        activity?.let {
            loadingView?.stop()
            val loadingBuilder = ErrorLoadingMessages.getMessage(exception)
                    ?: LoadingMessage.builder().image(ErrorLoadingMessages.getImage(view().context, exception))
            loadingBuilder?.button(it.getString(R.string.mdl_st_common_phrase_try_again))
            loadingBuilder?.message(AppServices.ErrorMessages.getMessageString(exception))
            loadingBuilder?.buttonClick {
                presenter.fetchData()
            }
            loadingView?.message(loadingBuilder?.build())
        }
    }

    private fun getStringRes(id: Int): String {
        return App.get().getString(id)
    }

    /**
     * Returning null means the screen draws no toolbar of its own; the back and help buttons are
     * part of the layout.
     */
    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? = null

    override fun showEmptyView() {
    }

    override fun hideEmptyView() {
    }

    /**
     * WRAP_CONTENT lets the container grow to fit the spinner and, later, the question. The scroll
     * is posted so that it runs after layout, when the new bottom is known.
     */
    override fun showGetQuestionLoading() {
        questionOfDayContainer?.layoutParams?.let { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            questionOfDayContainer?.layoutParams = params
        }
        questionView?.visibility = View.GONE
        questionLoading?.visibility = View.VISIBLE
        questionLoading?.post {
            scrollView?.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun getQuestionFailed(reason: String?, exception: Exception?) {
        questionOfDayItem?.setEnabled(true)
        questionView?.visibility = View.GONE
        questionLoading?.visibility = View.GONE
        // Shrinks the container back to the daily-question item's height, undoing the WRAP_CONTENT
        // expansion.
        animateHeight(questionOfDayContainer, questionOfDayContainer?.getHeight() ?: 0, questionOfDayItem?.getHeight() ?: 0)

        view?.let {
            Toast.makeText(it.context, reason ?: AppServices.ErrorMessages.getMessageString(exception), Toast.LENGTH_LONG).show()
        }
    }

    override fun showQuestionOfDay(messiShowQuestion: Quiz) {
        questionOfDayItem?.setEnabled(false)
        questionView?.visibility = View.VISIBLE
        questionLoading?.visibility = View.GONE
        // Each selected choice sends its id at once; a null selection is ignored.
        questionView?.setOnChoiceClickListener { selected, _ ->
            selected?.let {
                presenter.sendAnswer(it.id())
            }
        }
        // resultQuestion() must not be null, because the !! throws otherwise.
        questionView?.bind(messiShowQuestion.resultQuestion()!!)
        questionView?.post {
            scrollView?.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun questionNotExist() {
        questionOfDayItem?.setEnabled(true)
        questionLoading?.visibility = View.GONE
        view?.let {
            Toast.makeText(it.context, App.get().getString(R.string.mdl_messi_shoe_any_question_exist), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * s is the submitted choice id; comparing it with the correct id chooses the success or
     * failure dialog, and both show the score from the response.
     */
    override fun answerSendSuccessfully(question: Question2, response: Question, s: String?) {
        questionView?.showResponse(question, s)
        if (s == question.correctChoiceId()) {
            QuestionDialogs.INSTANCE.messiShoeQuestionSuccessDialog(response.userScore())
        } else {
            QuestionDialogs.INSTANCE.messiShoeQuestionFailureDialog(response.userScore())
        }
    }

    override fun sendingAnswerFailed(reason: String?, exception: Exception?) {
        view?.let {
            // Button id 1 retries sending the answer (see onButtonClick), 2 cancels
            val tryAgainButton = DialogConfig.Button.create(it.context.getString(R.string.mdl_st_common_phrase_try_again),
                    ColorValue.create(Colors.readColor(it.context, R.attr.colorAccent)), null, true, 1)
            val cancelButton = DialogConfig.Button.create(it.context.getString(R.string.mdl_st_common_cancel),
                    ColorValue.create(Colors.readColor(it.context, android.R.attr.textColorSecondary)), null, true, 2)
            // The dialog layout follows the current light or dark theme.
            val layoutId = if (AppServices.ThemeManager.isLight()) {
                R.layout.m_dialog_local_promt_dialog_light
            } else {
                R.layout.m_dialog_local_prompt_dialog_dark
            }
            val dialog = AppServices.DialogHelper.createLocalPromptDialog(it,
                    5050, null,
                    reason ?: AppServices.ErrorMessages.getMessageString(exception) ?: "", tryAgainButton, cancelButton, layoutId)
            // Setting targetController routes the dialog's button presses to onButtonClick; the
            // fade handler is created with false, which keeps this screen's view under the dialog.
            dialog.targetController = this
            router.pushController(RouterTransaction.with(dialog)
                    .pushChangeHandler(FadeChangeHandler(false)))
        }
    }

    /**
     * Updates only the header's point total, using the other bind overload.
     */
    override fun setUserRate(userRate: Int) {
        header?.bind(userRate.toString())
    }

    override fun onButtonClick(dialog: DialogInterface?, which: Int, buttonId: Int) {
        // Only id 1 (try again) acts: it resends the current selection, if any; id 2 and any other
        // id just let the dialog close.
        when (buttonId) {
            1 -> {
                questionView?.selectedChoice?.let {
                    presenter.sendAnswer(it.id())
                }
            }
        }
    }
}
