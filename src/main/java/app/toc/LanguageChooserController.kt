/*
 * Shows a popup that lists languages in a two-column grid and lets the user switch the app
 * language. The presenter is created and bound first, then asked for languages; it answers through
 * the TocView callbacks, such as setLanguages and the loading toggles. Taps on grid items reach
 * onItemClick, which stores selectedLang and restyles the select button. The select button applies
 * the language, publishes it to LiveFlags, reconfigures locale and RTL, tells a GetStartController
 * target and closes. Every close path (close icon, cancel, tap on root, back, successful change)
 * goes through notifyTargetController, which animates the popup out and uses isAnimating to ignore
 * repeat requests.
 */
package app.toc

import android.animation.ValueAnimator
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.Toast

import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils as DrawableUtils
import com.lanravia.medal.misc.medalviews.loading.SMLoading
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.nargeel.toolbar.ToolbarHost
import com.lanravia.nargeel.rtlizer.util.LocaleUtils

import app.base.BaseScreen
import app.target.PageElement
import app.factory2.DensityUtils
import app.langselect.CardSizeDecoration
import app.langselect.LangSelectAdapter
import app.language.AppLanguage
import app.login.GetStartController
import com.lanravia.medal.misc.AppUtils
import chooselang.ChooseLanguagePresenter
import chooselang.LangItem
import observer.LiveFlags

import java.util.ArrayList

class LanguageChooserController : BaseScreen, TocView {


    /**
     * View references stay null until initViews binds them from the inflated layout.
     */
    var progressBar: SMLoading? = null
    var ivClose: ImageView? = null
    var tvSelect: RtlTextView? = null
    var tvCancel: RtlTextView? = null
    var tvTitle: RtlTextView? = null
    var rvLangs: RecyclerView? = null
    var clPopup: ViewGroup? = null


    var root: ConstraintLayout? = null

    internal var presenter: ChooseLanguagePresenter? = null

    var adapter: LangSelectAdapter? = null

    /**
     * Set true by the slide-out animation's listener when it starts and false when it ends; while
     * true, notifyTargetController returns at once, so repeated close taps don't start a second
     * exit.
     */
    var isAnimating: Boolean = false

    /**
     * The last tapped item, whether selected or not; null until the first tap. onSelectClick
     * ignores clicks while it is null, and tocUpdated dereferences it with !!.
     */
    var selectedLang: LangItem? = null

    constructor(bundle: Bundle?) : super(bundle) {

    }

    constructor(element: PageElement) : super(element) {}


    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        return null
    }

    override fun createPresenter() {
        presenter = ChooseLanguagePresenter()
        // The view is attached before getLanguages so the presenter can call back into this screen
        // with results or loading state.
        presenter!!.applyView(this)
        presenter!!.getLanguages()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.m_boot_login_get_start_choose_lang_controller, container, false)
        return view
    }

    override fun initViews(view: View) {
        root = view.findViewById(R.id.root)
        progressBar = view.findViewById(R.id.progress)
        ivClose = view.findViewById(R.id.iv_close)
        tvSelect = view.findViewById(R.id.tv_select)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvTitle = view.findViewById(R.id.tv_title)
        rvLangs = view.findViewById(R.id.rv_lang)
        clPopup = view.findViewById(R.id.cl_langPop)

        // No language is chosen yet, so the select button starts in its inactive style.
        styleSelectButtonInactive()

        tvSelect!!.setOnClickListener { view -> onSelectClick(view) }
        ivClose!!.setOnClickListener { view -> closeClick(view) }
        tvCancel!!.setOnClickListener { view -> closeClick(view) }
        root!!.setOnClickListener { view -> closeClick(view) }
        // A null listener still marks the popup clickable, so taps inside it are consumed there
        // instead of falling through to root's close listener.
        clPopup!!.setOnClickListener(null)

        styleCancelButton()
        showPopupAnimation()
    }

    // Fades and slides the popup out, then removes this controller's router from its parent.
    private fun notifyTargetController() {
        if (isAnimating) return
        // Alpha runs from 1 to 0 over 200 ms. The final frame reports exactly 0f, and only then is
        // this controller's router removed from the parent.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 200
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            if (clPopup != null) {
                clPopup!!.setAlpha(value)
            }
            if (value == 0f) {
                val parentController = parentController
                parentController?.removeChildRouter(router)
            }
        }

        animator.start()

        // Slides the popup upward by 6% of its own height; fillAfter keeps it at that offset until
        // removal.
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, -0.06f
        )

        translateAnimation.duration = 200
        translateAnimation.fillAfter = true
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        clPopup?.startAnimation(translateAnimation)
    }

    private fun showPopupAnimation() {
        // With a shared interpolator, the set's AccelerateDecelerateInterpolator and 200 ms
        // duration replace the children's own settings. The popup enters from 0.6 alpha and 6%
        // above its rest position.
        val animationSet = AnimationSet(true)
        val alpha = AlphaAnimation(0.6f, 1.0f)
        alpha.interpolator = DecelerateInterpolator()
        alpha.duration = 200
        animationSet.addAnimation(alpha)
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, -0.06f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        )

        translateAnimation.duration = 200
        translateAnimation.interpolator= DecelerateInterpolator()


        animationSet.addAnimation(translateAnimation)

        animationSet.duration = 200
        animationSet.interpolator = AccelerateDecelerateInterpolator()
        // fillBefore applies the start values right away, so the popup is not drawn at full
        // opacity before the animation begins.
        animationSet.fillBefore=true
        clPopup?.startAnimation(animationSet)


    }


    private fun styleCancelButton() {
        val strokeColor = AppUtils.SystemUtils.ThemeUtils.readColor(tvCancel?.context, R.attr.colorBackground)
        val strokeWidth = 1
        val solidColor = ContextCompat.getColor(tvCancel!!.context, R.color.mdl_nc_generic_cast_geyser)
        val textColor = AppUtils.SystemUtils.ThemeUtils.readColor(tvCancel?.context, R.attr.textColorSecondary)
        val cornerRadius = 6
        tvCancel?.setTextColor(textColor)
        // Stroke width and corner radius are converted to pixels before building a 1-stroke,
        // 6-radius rounded background.
        tvCancel?.background = DrawableUtils.DrawableBuilder.builder(DensityUtils.toPx(strokeWidth.toFloat()), DensityUtils.toPx(cornerRadius.toFloat()), solidColor, strokeColor)
    }

    private fun styleSelectButtonActive() {
        val strokeColor = AppUtils.SystemUtils.ThemeUtils.readColor(tvSelect?.context, R.attr.colorAccent)
        val strokeWidth = 1
        val cornerRadius = 6
        tvSelect?.background = DrawableUtils.DrawableBuilder.builder(strokeWidth, DensityUtils.toPx(cornerRadius.toFloat()), strokeColor, strokeColor)
        tvSelect?.setTextColor(tvSelect?.context?.resources?.getColor(R.color.mdl_nc_generic_white)!!)
    }

    private fun styleSelectButtonInactive() {
        val strokeColor = AppUtils.SystemUtils.ThemeUtils.readColor(tvSelect?.context, R.attr.sectionBackground)
        val strokeWidth = 1
        val cornerRadius = 6
        tvSelect?.background = DrawableUtils.DrawableBuilder.builder(strokeWidth, DensityUtils.toPx(cornerRadius.toFloat()), strokeColor, strokeColor)
        tvSelect?.setTextColor(App.get().resources.getColor(R.color.mdl_nc_generic_cast_geyser))
    }

    /**
     * The select button turns active only when the tapped item is selected and differs from the
     * current app language. For example, with language A current, tapping a selected item B makes
     * it active, while tapping A leaves it inactive.
     */
    fun onItemClick(selectableLang: LangItem) {
        if (selectableLang.isSelected && App.environment().language().getSelectedLanguage()
                .languageCode() != selectableLang.langCode
        ) {
            styleSelectButtonActive()
        } else {
            styleSelectButtonInactive()
        }
        selectedLang = selectableLang
    }


    /**
     * The adapter's click lambda routes each tap to onItemClick. CardSizeDecoration gets the same
     * column count, 2, as the grid.
     */
    override fun setLanguages(langs: ArrayList<LangItem>) {
        rvLangs!!.layoutManager = GridLayoutManager(rvLangs?.context, 2)
        adapter = LangSelectAdapter(langs) { selectableLang -> onItemClick(selectableLang) }
        rvLangs!!.addItemDecoration(CardSizeDecoration(2))
        rvLangs!!.adapter = adapter
    }

    /**
     * Does nothing unless an item was tapped, that item is selected, and its code differs from the
     * current language.
     */
    private fun onSelectClick(view: View) {
        if (selectedLang == null)
            return
        if (selectedLang!!.isSelected) {
            val lang = App.environment().language().getSelectedLanguage().languageCode()
            if (lang != selectedLang!!.langCode) {
                App.environment().language().setSelectedLanguage(AppLanguage.forCode(selectedLang!!.langCode))
                // LiveFlags receives the code read back from the environment after setting it, so
                // observers see whatever the environment stored.
                LiveFlags.appLanguage.setValue(App.environment().language().getSelectedLanguage().languageCode())
                // tocUpdated starts the exit animation, but the animation runs asynchronously, so
                // the analytics call below still runs on this pass.
                tocUpdated()
                val systemChangedLanguage = App.environment().analytics().changeLanguage()
                systemChangedLanguage.changeLangGetStarted(selectedLang!!.langCode)

            }
        }
    }

    private fun closeClick(view: View) {
        notifyTargetController()
    }


    /**
     * Shows the progress view while the presenter is working; stopLoading hides it with GONE so it
     * takes no space.
     */
    override fun startLoading() {
        if (progressBar != null) progressBar!!.visibility = View.VISIBLE
    }

    override fun stopLoading() {
        if (progressBar != null) progressBar!!.visibility = View.GONE
    }

    override fun tocUpdated() {
        // Needs selectedLang to be set. The activity's configuration and the RTL helper are
        // updated before the target is told, so localeChanged sees the new locale.
        val appLanguage = AppLanguage.forCode(selectedLang!!.langCode)
        LocaleUtils.updateConfig(activity!!, appLanguage.locale())
        AppServices.AppResetter.initRtlizer(appLanguage, true)
        // Only a GetStartController target is notified; any other target, or none, is skipped by
        // the safe cast.
        val targetController = targetController as? GetStartController
        targetController?.localeChanged()
        notifyTargetController()

    }

    override fun tocUpdatedFailed() {
        // The popup stays open on failure, so the user can retry.
        Toast.makeText(activity, App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed), Toast.LENGTH_SHORT)
            .show()
    }

    override fun noLangExist() {


    }

    override fun handleBack(): Boolean {
        // Returning true consumes the back press; the popup closes through its exit animation
        // instead.
        notifyTargetController()
        return true
    }


}
