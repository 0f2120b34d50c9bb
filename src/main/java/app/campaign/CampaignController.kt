/*
 * Conductor controller for the campaign screen, acting as the HomeView that HomePresenter calls
 * back. Once the view is created, the lifecycle listener looks up the list and loading views,
 * attaches the presenter and starts a load. onAttach shows a shimmer skeleton while the load runs.
 * showData hides the skeleton and installs a new adapter, and failedToLoadData hides it and shows
 * an error with a retry button. retry shows the skeleton again and reloads. Because the view is
 * kept across detach, the skeleton is built only once, and the presenter is detached when the view
 * is destroyed.
 */
package app.campaign

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.navigation.DrawerNavigator
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage

class CampaignController : LifecycleController(), HomeView {

    /**
     * Set in postCreateView, so it stays null until the view exists.
     */
    var rclList: RecyclerView? = null

    var skeletonScreen: ViewSkeletonScreen? = null

    var loading: DefaultLoadingView? = null

    val presenter: HomePresenter = HomePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_compaign_controller, container, false)
    }

    override fun showData(data: CampaignResponse) {
        skeletonScreen?.hide()
        // Each successful load replaces the whole adapter rather than updating the old one.
        rclList?.adapter = CampaignAdapter(data.elements)
    }

    override fun failedToLoadData(e: Exception) {
        skeletonScreen?.hide()
        // The view!! call requires a live view, and the try-again button is wired to retry.
        val message = LoadingMessage.builder()
                .message(AppServices.ErrorMessages.getMessageString(e))
                .image(AppServices.ErrorMessages.getImage(view!!.context))
                .button(App.get().getString(R.string.mdl_st_common_phrase_try_again))
                .buttonClick(::retry)
                .build()
        // loading is assigned in postCreateView, so this assertion throws if an error arrives
        // before the view has been created.
        loading!!.message(message)
    }

    /**
     * Takes a View so that it fits the click callback passed as ::retry. It stops the error view
     * before reloading.
     */
    fun retry(view: View) {
        skeletonScreen?.show()
        loading?.stop()
        presenter.loadData()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // With RETAIN_DETACH the same view can be attached again, and this guard stops a second
        // skeleton from being bound onto it.
        if (skeletonScreen != null) return
        skeletonScreen = SkeletonBinder.bind(view.findViewById<View>(R.id.skeleton_holder) as FrameLayout)
                .load(R.layout.m_campaign_skeleton)
                .duration(2_000)
                .shimmer(true)
                .angle(30)
                .show()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Pairs with presenter.attach in postCreateView, and a newly created view attaches and
        // loads again.
        presenter.detach()
    }

    init {
        // Keeps the view when the controller detaches instead of destroying it, which is why
        // onAttach guards against rebuilding the skeleton.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        addLifecycleListener(ControllerListener())
    }

    inner class ControllerListener internal constructor() : Controller.LifecycleListener() {
        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)

            rclList = view.findViewById(R.id.rcl_list)
            rclList?.layoutManager = LinearLayoutManager(view.context)
            loading = DefaultLoadingView(view.findViewById(R.id.loading))
            // The loading view starts stopped because the skeleton is the first progress
            // indicator, and it is used only for error messages.
            loading?.stop()

            view.findViewById<View>(R.id.iv_menu).setOnClickListener { DrawerNavigator().open() }
            // Attaching before loadData means results always have a HomeView to be delivered to.
            presenter.attach(this@CampaignController)
            presenter.loadData()
        }
    }
}
