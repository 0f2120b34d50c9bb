/*
 * Shows a subscription landing page whose data a presenter loads and hands to applyDataToView.
 * createPresenter builds that presenter from the element's URL, and applyDataToView sets the
 * banner and makes each tile, icon and text open its own URL in a web pop-up. initViews must run
 * before data arrives, because binding only touches the views it found. A child router on
 * bottom_sheet_container holds the bottom sheet and any later choice, and handleBack consumes back
 * presses while that router has a root. On destroy, a switch of the user's role to PRIVILEGED
 * since construction is reported as a purchase.
 */
package app.landing

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices.ThemeManager
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.nargeel.toolbar.ToolbarHost
import app.base.PresentedDataView
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import app.factory2.DensityUtils
import app.factory2.ViewUtils
import app.navigation.Routing
import app.theme.AndroidUtils.SystemUtils
import provider.DataProvider
import com.google.gson.reflect.TypeToken
import app.target.PageElement
import app.basic.ContentElement
import app.atom.Universe
import popup.HtmlPopUpElement
import subscription.landing.SubsLandingPage

class LandingController : PresentedDataView<SubsLandingPage, LandingPresenter> {

    /**
     * Set only in createPresenter, so calling presenter() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: LandingPresenter

    private var medalWinnersLayout: LinearLayout? = null
    private var bannerView: AppCompatImageView? = null
    private var prizeLayout: LinearLayout? = null
    private var loadingView: DefaultLoadingView? = null
    private var featuresText: RtlTextView? = null
    private var helpView: AppCompatImageView? = null
    private var goldText: RtlTextView? = null
    private var opinionsLayout: LinearLayout? = null
    private var fatvaView: AppCompatImageView? = null
    /**
     * Read once at construction so that onDestroy can tell whether the role changed while this
     * controller lived.
     */
    var role: Role

    constructor(bundle: Bundle?) : super(bundle) {
        role = UserManager.get().userRole
        // RETAIN_DETACH keeps the inflated view across detach, so the views found in initViews and
        // their click listeners survive.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
    }

    constructor(element: PageElement) : super(element) {
        role = UserManager.get().userRole
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_sublanding_controller, container, false)
    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        return null
    }

    override fun applyDataToView(data: SubsLandingPage) {
        // Data can arrive after the view is gone, and then nothing is bound.
        if (view == null) return

        data.banner?.let {
            AppUtils.setImageBinder(it, view(), bannerView, 0)
        }

        bindData(data)
    }

    override fun presenter(): LandingPresenter = presenter

    override fun createPresenter() {
        // The element must be a ContentElement, or the cast throws. The anonymous TypeToken
        // subclass keeps the generic SubsLandingPage type at runtime for the provider.
        val url = (element as ContentElement).url()
        val type = object : TypeToken<SubsLandingPage>() {}.type
        presenter = LandingPresenter(DataProvider(url, type))
        presenter.applyView(this)
    }

    private fun applyBackground(view: View?) {
        if (view == null) return
        // The theme's colorBackground attribute is passed as both colour arguments of the drawable
        // builder.
        val colorBlack = SystemUtils.ThemeUtils.readColor(view.context, R.attr.colorBackground)
        view.background = AppUtils.DrawableBuilder
                .builder(1, DensityUtils.DP4, colorBlack, colorBlack)
    }

    override fun initViews(view: View) {
        loadingView = DefaultLoadingView(ViewUtils.findRequired<View>(view(), R.id.loading))

        medalWinnersLayout = view.findViewById(R.id.ll_medalWinners)
        prizeLayout = view.findViewById(R.id.ll_prize)
        opinionsLayout = view.findViewById(R.id.ll_oComment)
        goldText = view.findViewById(R.id.tv_getGold)
        featuresText = view.findViewById(R.id.tv_otherFeatures)
        helpView = view.findViewById(R.id.iv_help)
        fatvaView = view.findViewById(R.id.iv_fatva)
        bannerView = view.findViewById(R.id.iv_banner)


        val green = ContextCompat.getColor(view.context, R.color.mdl_nc_generic_green)
        goldText?.background = AppUtils.DrawableBuilder
                .builder(1, DensityUtils.DP4, green, green)


        // Sizing reads the layouts found above, so it must come after those lookups.
        applyLayoutSizes(view)
        setupBackButton(view)
    }

    private fun applyLayoutSizes(view: View) {

        // three equal square tiles across the screen width, less 64dp on each side
        val size = (view.context.resources.displayMetrics.widthPixels - (DensityUtils.toPx(64f) * 2)) / 3

        // Each tile becomes size by size pixels. For example, a 1080px-wide screen where toPx(64f)
        // is 168 gives (1080 - 336) / 3 = 248. Each layout must exist with
        // LinearLayout.LayoutParams, or the cast throws. Only the medal winners tile gets 16dp
        // side margins.
        var lp = medalWinnersLayout?.layoutParams as LinearLayout.LayoutParams
        lp.width = size
        lp.height = size
        lp.setMargins(DensityUtils.toPx(16f), 0, DensityUtils.toPx(16f), 0)
        medalWinnersLayout?.layoutParams = lp


        lp = opinionsLayout?.layoutParams as LinearLayout.LayoutParams
        lp.width = size
        lp.height = size
        lp.setMargins(0, 0, 0, 0)
        opinionsLayout?.layoutParams = lp


        lp = prizeLayout?.layoutParams as LinearLayout.LayoutParams
        lp.width = size
        lp.height = size
        lp.setMargins(0, 0, 0, 0)
        prizeLayout?.layoutParams = lp


        applyBackground(medalWinnersLayout)
        applyBackground(prizeLayout)
        applyBackground(opinionsLayout)
    }

    private fun bindData(data: SubsLandingPage) {

        // A view whose URL is null is left without a click listener.
        helpView?.let { bindLink(it, data.help) }
        fatvaView?.let { bindLink(it, data.fatva) }
        medalWinnersLayout?.let { bindLink(it, data.winners) }
        prizeLayout?.let { bindLink(it, data.prizeList) }
        opinionsLayout?.let { bindLink(it, data.opinions) }
        featuresText?.let { bindLink(it, data.features) }

        // The gold text always opens the bottom sheet with the whole page data, whatever its
        // fields hold.
        goldText?.setOnClickListener { openBottomSheet(data) }

    }

    private fun openBottomSheet(data: SubsLandingPage) {
        val router = RouterTransaction.with(BottomSheetController(data))
        // Passing false keeps this controller's view in place beneath the fading sheet, on push
        // and on pop.
        router.pushChangeHandler(FadeChangeHandler(false))
        router.popChangeHandler(FadeChangeHandler(false))
        // getChildRouter creates the router for this container on first use. The view must exist
        // here.
        getChildRouter(view!!.findViewById(R.id.bottom_sheet_container))
                .pushController(router)
    }


    private fun openWebPage(url: String) {
        // The theme word is appended straight after the URL with no separator, so "abc" becomes
        // "abcdark". If no navigator is returned, nothing opens.
        val navigator = Universe.navigator(HtmlPopUpElement.builder()
                .atom(Universe.atom("WebViewPopUp"))
                .url(url + notifyTargetController())
                .closable(true)
                .dismissable(true)
                .build())
        navigator?.navigate()
    }

    private fun notifyTargetController(): String {
        return if (ThemeManager.isDark()) {
            "dark"
        } else {
            "light"
        }
    }

    private fun setupBackButton(view: View) {

        val ivBack = view.findViewById<SMImageView>(R.id.iv_back)


        // In right-to-left layouts the back icon is turned around so that it points the other way.
        if (RtlUtils.isRtl()) {
            ivBack.rotation = 180f
        }

        // Goes through the activity's back handling, which reaches handleBack below.
        ivBack.setOnClickListener { activity?.onBackPressed() }

    }

    override fun startLoadingData() {
        loadingView?.start()
    }

    override fun stopLoadingData() {
        loadingView?.stop()
    }

    override fun showEmptyView() {
    }

    override fun hideEmptyView() {

    }

    override fun showError(exception: Exception, message: String) {
    }

    private fun bindLink(view: View, url: String?) {
        if (url == null) return
        view.setOnClickListener { openWebPage(url) }
    }

    fun destroyBottomSheet() {

        // Removing the child router drops every controller it holds, whether that is the sheet or
        // a choice pushed by navigateToChoice.
        val childRouter = getChildRouter(view!!.findViewById<ViewGroup>(R.id.bottom_sheet_container))

        removeChildRouter(childRouter)
    }

    override fun handleBack(): Boolean {

        val router = getChildRouter(view!!.findViewById<ViewGroup>(R.id.bottom_sheet_container))

        // Any root in the child router consumes the press, but only a BottomSheetController at
        // index 0 is removed. Any other root stays after the press is consumed.
        if (router.hasRootController()) {

            if (router.getBackstack().get(0).controller() is BottomSheetController) {
                destroyBottomSheet()
            }

            return true
        }

        return super.handleBack()
    }

    fun navigateToChoice(target: PageElement) {

        // The sheet's router is removed first, so the getChildRouter call below starts a new
        // router with the destination as its only controller.
        destroyBottomSheet()

        val destination = Routing.controller(target)
        val transaction = RouterTransaction.with(destination)
                .pushChangeHandler(SimpleSwapChangeHandler(false))
                .popChangeHandler(SimpleSwapChangeHandler(false))

        getChildRouter(view!!.findViewById(R.id.bottom_sheet_container))
                .pushController(transaction)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the role was already PRIVILEGED at construction, nothing is reported. If it was
        // anything else and is PRIVILEGED now, purchaseDone fires once.
        if (role == Role.PRIVILEGED) return
        role = UserManager.get().userRole
        if (role == Role.PRIVILEGED) {
            App.environment().analytics().finance().purchaseDone()
        }
    }
}
