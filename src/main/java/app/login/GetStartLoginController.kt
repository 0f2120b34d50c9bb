/*
 * A Conductor login screen whose only wired action is continuing as a guest. createView
 * re-registers a lifecycle listener, binds this controller to the presenter in the activity-scoped
 * LoginViewModel, and inflates the layout. Once the view exists, the listener wires the back arrow
 * and the guest button. A guest click logs an analytics event and then either asks a parent
 * WelcomeController for quick setup or navigates home.
 */
package app.login

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.fenvidor.smx.content.login.BaseLoginController
import com.fenvidor.smx.content.login.LoginContent
import com.fenvidor.smx.content.login.LoginViewModel
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.nargeel.rtlizer.RtlButton
import com.lanravia.nargeel.toolbar.ToolbarHost

class GetStartLoginController : BaseLoginController {

    private val listener = this.ControllerListener()

    constructor(bundle: Bundle?) : super(bundle) {
        // RETAIN_DETACH keeps the view when the controller is detached.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
    }

    constructor(element: LoginContent) : super(element) {
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
    }

    override fun initializePresenter() {
        // The ViewModel is scoped to the activity, so its presenter is shared and is repointed at
        // this controller; the cast throws if the activity isn't an AppCompatActivity.
        ViewModelProviders.of(activity as AppCompatActivity)
            .get(LoginViewModel::class.java)
            .presenter.setController(this@GetStartLoginController)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // Removing the listener before adding it keeps repeated createView calls from registering
        // it twice and running the view setup twice.
        removeLifecycleListener(listener)
        addLifecycleListener(listener)
        initializePresenter()
        return activity!!.layoutInflater
            .inflate(
                activity!!.resources.getLayout(R.layout.m_boot_login_get_start_login_controller),
                container,
                false
            )
    }

    /**
     * Login results reach this screen but are ignored.
     */
    override fun handleLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun provideToolbar(inflater: LayoutInflater, container: ViewGroup): ToolbarHost? {
        // No toolbar is provided.
        return null
    }

    private inner class ControllerListener : BaseLoginController.ControllerLifecycleListener() {
        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)
            setupPhoneLogin(view)
            // The !! throws if the layout lacks iv_back.
            view.findViewById<View>(R.id.iv_back)!!.setOnClickListener { activity!!.onBackPressed() }
        }

        private fun setupPhoneLogin(view: View) {
            val continueGuestTextView = view
                .findViewById<RtlButton?>(R.id.skip_login)
            continueGuestTextView?.text = App.get()
                .getString(R.string.mdl_st_common_phrase_continue_as_guest)
            continueGuestTextView?.setOnClickListener {
                App.environment().analytics().getStartedAndQuickSetup().continueAsGuestClick()
                hideTwitterLogin(it)
            }

        }

        // Continues as guest: opens quick setup when it is still needed, otherwise goes home.
        private fun hideTwitterLogin(view: View) {
            if (AppServices.RuntimeFlags.shouldSeeQuickSetting()) {
                // If quick setup is needed but the parent isn't a WelcomeController, the click
                // navigates nowhere.
                if (parentController is WelcomeController) {
                    (parentController as WelcomeController).navigateToQuickSetting()
                }
            } else {
                navigateHome()
            }
        }
    }

}
