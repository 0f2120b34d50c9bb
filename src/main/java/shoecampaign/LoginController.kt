/*
 * Shows a login screen with phone and Google buttons in a Conductor controller. createView
 * inflates the layout, registers one LoginLifecycleListener, and points the activity-scoped
 * LoginViewModel's presenter at this controller. The listener's postCreateView then wires the back
 * button, the loading view and both login buttons. A phone click swaps in the loading view and
 * asks the presenter to fetch content. A Google click starts the sign-in intent for a result.
 * Saved state is handed to a ControllerLifecycleListener.
 */
package shoecampaign

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.arch.lifecycle.ViewModelProviders
import com.bluelinelabs.conductor.Controller
import com.fenvidor.smx.content.login.BaseLoginController
import com.fenvidor.smx.content.login.LoginButton
import com.fenvidor.smx.content.login.LoginContent
import com.fenvidor.smx.content.login.LoginViewModel
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.medalviews.loading.SMLoading
import app.factory2.DensityUtils
import auth.provider.GoogleAuthProvider
import org.xmlpull.v1.XmlPullParser
import android.support.v4.content.ContextCompat

class LoginController : BaseLoginController {
    /**
     * Receives the save and restore callbacks forwarded by LoginLifecycleListener.
     */
    private val stateDelegate = ControllerLifecycleListener()

    /**
     * One instance is kept for the controller's whole life, so it can be removed before it is
     * added again.
     */
    private val lifecycleListener2 = LoginLifecycleListener()
    /**
     * Both views stay null until postCreateView runs, so showLoading and stopLoading do nothing
     * before then.
     */
    private var phoneLoginView: View? = null
    private var loadingView: SMLoading? = null

    constructor(bundle: Bundle?) : super(bundle)

    constructor(element: LoginContent) : super(element)

    override fun initializePresenter() {
        activity?.let {
            // The ViewModel is scoped to the activity, so its presenter outlives this controller
            // instance. Setting controller on each call points the presenter at the current
            // instance.
            val model = ViewModelProviders.of(it as AppCompatActivity).get(LoginViewModel::class.java)
            model.presenter.controller = this
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // This throws if the controller has no activity. The activity's inflater is used instead
        // of the one passed in.
        val activity = activity!!
        val inflater = activity.layoutInflater
        val builder = activity.resources.getLayout(R.layout.m_messi_shoe_campain_login_controller) as XmlPullParser
        val view = inflater.inflate(builder, container, false)
        // Removing the listener first keeps it registered only once, even when the view is created
        // again.
        removeLifecycleListener(lifecycleListener2)
        addLifecycleListener(lifecycleListener2)
        initializePresenter()
        App.environment().analytics().login().loginView()
        return view
    }

    /**
     * Only the phone button group is hidden; the Google button stays visible while loading.
     */
    override fun showLoading() {
        phoneLoginView?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
    }

    override fun stopLoading() {
        phoneLoginView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
    }

    override fun handleLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * Declared inner so it can set phoneLoginView and loadingView and call the controller's
     * methods.
     */
    inner class LoginLifecycleListener : Controller.LifecycleListener() {
        override fun onSaveInstanceState(controller: Controller, outState: Bundle) {
            stateDelegate.onSaveInstanceState(controller, outState)
        }

        override fun onRestoreInstanceState(controller: Controller, savedInstanceState: Bundle) {
            stateDelegate.onRestoreInstanceState(controller, savedInstanceState)
        }

        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)
            view.findViewById<View>(R.id.back)?.setOnClickListener(BackClickListener(controller))
            loadingView = view.findViewById(R.id.smloading)
            setupPhoneLogin(view)
            setupGmailLogin(view)
        }

        private fun setupPhoneLogin(view: View) {
            view.findViewById<View>(R.id.phone_login_group)?.let {
                phoneLoginView = it
                // Builds the button's image, text, colour and click handler. After that, the
                // group's background is replaced with a drawable made from DensityUtils.DP24 and
                // the mobile-number colour.
                LoginButton.using(view.findViewById(R.id.phone_login_group))
                        .image(R.drawable.mdl_ic_boot_phone)
                        .text(R.string.mdl_st_common_phone)
                        .textColor(ContextCompat.getColor(view.context, R.color.mdl_nc_generic_gray_ec))
                        .onClick(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                onPhoneLoginClicked(v)
                            }

                        })
                        .build()
                phoneLoginView?.background = AppUtils.DrawableBuilder.builder(
                        0, DensityUtils.DP24, 0, ContextCompat.getColor(view.context, R.color.mdl_nc_color_mobile_number))
            }
        }

        private fun setupGmailLogin(view: View) {
            view.findViewById<View>(R.id.gmail_login_group)?.let { v ->
                LoginButton.using(view.findViewById(R.id.gmail_login_group))
                        .image(R.drawable.googleg_standard_color_18)
                        .text(R.string.mdl_st_common_google)
                        .textColor(ContextCompat.getColor(view.context, R.color.mdl_nc_generic_black))
                        .onClick(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                onGmailLoginClicked(v)
                            }

                        })
                        .build()
                v.background = AppUtils.DrawableBuilder.builder(
                        0, DensityUtils.DP24, 0, ContextCompat.getColor(view.context, R.color.mdl_nc_blue_gray_2))
            }
        }

        private fun onPhoneLoginClicked(v: View?) {
            // Loading is shown before the fetch, which hides the phone button so it cannot be
            // tapped again meanwhile.
            showLoading()
            // The cast throws if the controller has lost its activity.
            val model = ViewModelProviders.of(activity as AppCompatActivity).get(LoginViewModel::class.java)
            model.presenter.fetchCoffinElement(App.environment().constantsProvider().login())
        }

        private fun onGmailLoginClicked(v: View?) {
            // Request code 1099 marks this sign-in result when it comes back.
            startActivityForResult((GoogleAuthProvider
                    .createIntent(activity, "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")), 1099)

        }
    }

}
