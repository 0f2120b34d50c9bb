/*
 * Shows one tab of the user's favorites as an editable list, with a presenter that loads and
 * changes the data and an adapter created on the first data delivery. Attaching creates the
 * presenter once, attaches it and reloads, and showData then builds the adapter and its
 * subscriptions to the parent tab controller's events and to the adapter's clicks and reorders.
 * Deleting an item shows an undo bar with a six-second countdown. The presenter, adapter, snackbar
 * and timer are shared between these paths. A user observer registered at construction reloads
 * data on role changes and is removed in onDestroy.
 */
package app.favorable

import ads.favorites.EditActionClick
import ads.favorites.FavoriteController
import ads.favorites.FavorableController
import ads.favorites.FavorableView
import ads.favorites.SearchSuggestionController
import android.arch.lifecycle.Observer
import android.graphics.Color
import android.os.CountDownTimer
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigController
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigItem
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices.ThemeManager
import com.fenvidor.smx.smviews.LineItemDecoration
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.user.AppUser
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.universe.conductor.base.ConductorActivity
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.factory2.DensityUtils
import app.theme.AndroidUtils
import launch.LaunchManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
abstract class FavoriteBaseController<T, M : FavorableController<T>> : LifecycleController(), FavorableView<T, M>,
        NotificationConfigController.NotificationConfigSelectionListener {
    /**
     * The view fields are bound in ViewCreatedListener.postCreateView and stay null until then, so
     * each use is null-safe.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: FavoriteListView<M>? = null
    private var emptyView: EmptyContentView? = null
    private var snackBar: Snackbar? = null
    private var rootView: ViewGroup? = null
    /**
     * At most one countdown exists at a time: showUndoView cancels the previous one before
     * setupUndoProgress replaces it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var presenter: FavoritesPresenter<T, M>? = null
    private val subscriptions = CompositeDisposable()
    /**
     * Read once at construction and compared with each later user emission, so a reload happens
     * only when the role actually differs.
     */
    private var userRole = UserManager.get().userRole
    private var userObserver: Observer<AppUser>? = null

    init {
        // Keeps the view across detach, so the bound views, adapter and subscriptions survive an
        // attach/detach cycle instead of being rebuilt.
        retainViewMode = RetainViewMode.RETAIN_DETACH
        this.addLifecycleListener(ViewCreatedListener())
        // Reload the favorites whenever the signed-in user's role changes or the user signs out
        userObserver = Observer<AppUser> {
            if (it != null) {
                // The stored Role is compared through its serialized string because the user
                // exposes its role as a string, and Role.forValue converts it back for the next
                // comparison.
                if (userRole.serializedName() != it.role()) {
                    presenter?.loadData(getFavorableItemType())
                    userRole = Role.forValue(it.role())
                }
            } else {
                // A null user means signed out, and a reload happens only if a role other than
                // NONE was recorded.
                if (userRole != Role.NONE) {
                    presenter?.loadData(getFavorableItemType())
                }
            }
        }
        UserManager.get().user.observeForever(userObserver!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_favorite_tab_controller, container, false)
    }

    /**
     * The first call creates the adapter and its subscriptions, and later calls only hand the new
     * list to the existing adapter.
     */
    override fun showData(data: List<@JvmSuppressWildcards M>) {
        if (data.isNotEmpty()) {
            hideEmptyView()
        } else {
            showEmptyView()
        }
        if (adapter != null) {
            adapter!!.updateList(data)
        } else {
            adapter = setAdapter(data, recyclerView)
            // subscribeToParentEvents clears the composite first, which also disposes any
            // add-button subscription made by showEmptyView just above, so it must run before the
            // other subscriptions are added.
            subscribeToParentEvents()
            subscribeToListOrderChanges()
            subscribeToItemClicks()
            subscribeToAddButtonClicks()
        }
    }

    override fun showEmptyView() {
        emptyView?.show()
        // The add-button subscription is added again on every empty state, separately from the one
        // made when the adapter is created.
        subscribeToAddButtonClicks()
    }

    override fun hideEmptyView() {
        emptyView?.hide()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter is created lazily and then kept, so it persists across detach, while the
        // view is reattached and data reloaded on every attach.
        if (presenter == null) {
            presenter = createPresenter()
        }
        presenter?.attachView(this)
        presenter?.loadData(getFavorableItemType())
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Detaching also cancels the countdown and hides the undo bar, so neither runs while the
        // controller is off screen.
        presenter?.detachView()
        dismissUndoView()
    }

    private fun subscribeToItemClicks() {
        adapter?.clickSubject()?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
            handleItemAction(it)
        }?.let { subscriptions.add(it) }
    }

    private fun subscribeToAddButtonClicks() {
        val parentController = parentController
        if (parentController is FavoriteController) {
            // Each emission from the parent's add button is forwarded to the presenter as the flag
            // for a possibly new favorite; a null emission would throw at the !!.
            subscriptions.add(parentController.addButtonClick.subscribe(object : Consumer<Boolean> {
                override fun accept(aBoolean: Boolean?) {
                    presenter?.setMaybeNewFavoriteItemAdd(aBoolean!!)
                }
            }))
        }
    }

    private fun subscribeToParentEvents() {
        val parentController = parentController
        if (parentController is FavoriteController) {
            subscriptions.clear()
            subscriptions.add(parentController.selectedTabChanged.observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        dismissUndoView()
                    })

            subscriptions.add(parentController.editModeSubject.observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (!it) {
                            dismissUndoView()

                            // Elvis binds tighter than ==, so a missing adapter counts as zero
                            // items and leaving edit mode on an empty list brings back the empty
                            // view.
                            if (adapter?.itemCount ?: 0 == 0) {
                                showEmptyView()
                            }
                        }
                    })
        }
    }

    private fun dismissUndoView() {
        countDownTimer?.cancel()
        snackBar?.dismiss()
    }

    private fun subscribeToListOrderChanges() {
        adapter?.listItemOrderChange()?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
            // The presenter's list is refilled in place with the new order, so the positions later
            // read in handleItemAction index the reordered data.
            presenter?.data?.clear()
            presenter?.data?.addAll(it)
        }?.let { subscriptions.add(it) }
    }

    private fun handleItemAction(action: EditActionClick) {
        if (action.clickedViewId == R.id.iv_notification) {
            dismissUndoView()
            // The favorite's id is read from the presenter's data at the clicked position for the
            // analytics event, and any open undo bar is dismissed before the command runs.
            val favorableItem = presenter?.data?.get(action.position)?.favorableItem
            sendNotificationIconClickEvent(favorableItem?.id())
            presenter?.runOpenNotificationCommand(this, action)
        } else if (action.clickedViewId == R.id.iv_bin) {
            dismissUndoView()
            sendDeleteEvent()
            presenter?.runDeleteFavoriteCommand(adapter, action)
        }
    }

    override fun showUndoView(o: T & Any) {
        // Without a bound root view no snackbar can be anchored, so the call is ignored.
        val rootContainer = rootView ?: return
        if (snackBar != null) {
            snackBar!!.dismiss()
        }
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // The snackbar is created with empty text and shown indefinitely, and its dismissal is
        // left to the undo button or the timer's onFinish.
        snackBar = Snackbar.make(rootContainer, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackBar!!.view as Snackbar.SnackbarLayout

        hideSnackbarText(layout)

        val undoView = LayoutInflater.from(rootContainer.context).inflate(R.layout.m_favorite_undo_snackbar, null)
        bindUndoMessage(undoView, o)
        bindUndoButton(undoView)
        setupUndoProgress(undoView, rootContainer)
        // Removing the padding and inserting the custom view at index 0 lets the inflated undo
        // layout fill the snackbar in place of the hidden default text.
        layout.setPadding(0, 0, 0, 0)
        layout.addView(undoView, 0)
        snackBar!!.show()
        // setupUndoProgress above has just assigned a fresh timer, so this starts the new
        // countdown and not the one cancelled earlier.
        countDownTimer?.start()
    }

    private fun hideSnackbarText(layout: Snackbar.SnackbarLayout) {
        val textView = layout.findViewById<View>(R.id.snackbar_text)
        textView.visibility = View.INVISIBLE
    }

    private fun bindUndoMessage(undoView: View, o: T) {
        val textView = undoView.findViewById<RtlTextView>(R.id.tv_message)
        textView.text = getDeleteMessage(o)
    }

    private fun bindUndoButton(undoView: View) {
        val undo = undoView.findViewById<RtlTextView>(R.id.tv_undo)
        // Undo restores the last command through the presenter, then stops the countdown and hides
        // the bar so onFinish cannot dismiss it again.
        undo.setOnClickListener { view ->
            sendUndoDeleteEvent()
            presenter?.undoLastCommand()
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            if (snackBar != null) {
                snackBar!!.dismiss()
            }
        }
    }

    private fun setupUndoProgress(undoView: View, rootContainer: ViewGroup) {
        val progressValueTextView = undoView.findViewById<RtlTextView>(R.id.progress_value)
        val progressBar = undoView.findViewById<ProgressBar>(R.id.progressBar)
        // The undo bar uses the opposite contrast of the theme: white with dark progress drawables
        // in dark mode, black with light ones otherwise.
        if (ThemeManager.isDark()) {
            undoView.setBackgroundColor(Color.WHITE)
            progressBar.progressDrawable = ContextCompat.getDrawable(rootContainer.context, R.drawable.circular_progress_bar_dark)
            progressBar.background = ContextCompat.getDrawable(rootContainer.context, R.drawable.circular_shape_dark)
        } else {
            undoView.setBackgroundColor(Color.BLACK)
            progressBar.progressDrawable = ContextCompat.getDrawable(rootContainer.context, R.drawable.circular_progress_bar_light)
            progressBar.background = ContextCompat.getDrawable(rootContainer.context, R.drawable.circular_shape_light)
        }


        // The timer runs 6000 ms and ticks every 1000 ms, while the progress bar and label start
        // at 5.
        val totalSeconds = 6 * 1000L
        val intervalSeconds = 1 * 1000L
        progressBar.progress = 5
        progressValueTextView.text = "5"
        countDownTimer = object : CountDownTimer(totalSeconds, intervalSeconds) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the remaining milliseconds to whole seconds, for
                // example 3400 ms left shows 3.
                val doubleSeconds = millisUntilFinished / 1000
                val seconds = doubleSeconds.toInt()
                progressBar.progress = seconds
                progressValueTextView.text = seconds.toString()
            }

            // When the time runs out the bar shows 0 and the snackbar is dismissed, which leaves
            // the deletion in place.
            override fun onFinish() {
                progressBar.progress = 0
                progressValueTextView.text = "0"
                if (snackBar != null) {
                    snackBar!!.dismiss()
                }
            }
        }
    }

    /**
     * Null when this tab is not hosted by a FavoriteController, for example before it is attached
     * to a parent.
     */
    protected fun editModeSubject(): BehaviorSubject<Boolean>? =
            if (parentController is FavoriteController)
                (parentController as FavoriteController).editModeSubject
            else null

    override fun onNotificationConfigSelect(selectedChannels: List<NotificationConfigItem>) {
        presenter?.updateNotificationConfig(getFavorableItemType(), selectedChannels)
    }

    /**
     * Returns 0 until the first showData call has created the adapter.
     */
    val itemCount: Int
        get() = adapter?.itemCount ?: 0

    override fun showRateToAppDialog() {
        // Returns early without a view, and the rating flow runs only when the host activity is a
        // ConductorActivity so its router can be passed on.
        if (view == null) {
            return
        }
        val activity = activity
        if (activity is ConductorActivity) {
            val marketRateHandler = App.environment().marketRateHandler()
            marketRateHandler.handle(activity, activity.router)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // observeForever registrations are not tied to a lifecycle, so the observer added in init
        // has to be removed here or it would keep this controller referenced.
        userObserver?.let { UserManager.get().user.removeObserver(it) }
    }

    inner class ViewCreatedListener : Controller.LifecycleListener() {
        /**
         * Runs right after onCreateView, so each time the layout is inflated the views are bound
         * and the list is configured before any data arrives.
         */
        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)

            rootView = view.findViewById(R.id.root)
            recyclerView = view.findViewById(R.id.rcl_list)
            recyclerView?.layoutManager = LinearLayoutManager(view.context)

            emptyView = view.findViewById(R.id.empty_content)
            emptyView?.bind(getEmptyViewType(), true)
            // The empty-state button opens search suggestions for this tab's class type through
            // the current activity's router with fades both ways, then flags to the presenter that
            // a new favorite may be added.
            emptyView?.setOnButtonClickListener(View.OnClickListener {
                val searchSuggestionController = SearchSuggestionController()
                searchSuggestionController.itemClassType = getSearchClassType()
                val transaction = RouterTransaction.with(searchSuggestionController)
                transaction.pushChangeHandler(FadeChangeHandler(false))
                transaction.popChangeHandler(FadeChangeHandler(false))
                (LaunchManager.getCurrent() as ConductorActivity).router.pushController(transaction)
                sendEmptyViewAddButtonClickEvent()
                presenter?.setMaybeNewFavoriteItemAdd(true)
            })

            // The button background takes the theme's accent color and uses a 25 dp value
            // converted to pixels.
            val emptyButtonBackground = AppUtils.DrawableBuilder.builder(0, DensityUtils.toPx(25f), 0,
                    AndroidUtils.SystemUtils.ThemeUtils.readColor(view.context, R.attr.colorAccent))
            emptyView?.setupButtonBackground(emptyButtonBackground)

            // Row separators are drawn in the theme's sectionBackground color, inset horizontally
            // by DensityUtils.DP16.
            val decoration = LineItemDecoration(this@FavoriteBaseController.view!!.context,
                    AndroidUtils.SystemUtils.ThemeUtils.readColor(this@FavoriteBaseController.view!!.context, R.attr.sectionBackground), 2f)
            decoration.setHorizontalPadding(DensityUtils.DP16)
            recyclerView?.addItemDecoration(decoration)
        }
    }

    /**
     * Subclasses supply the presenter, analytics events, empty-state type, undo message, adapter
     * and the item type key passed to every load.
     */
    abstract fun createPresenter(): FavoritesPresenter<T, M>
    abstract fun sendDeleteEvent()
    abstract fun sendNotificationIconClickEvent(favorableId: String?)
    abstract fun sendEmptyViewAddButtonClickEvent()
    abstract fun sendUndoDeleteEvent()
    abstract fun getEmptyViewType(): EmptyType
    abstract fun getDeleteMessage(o: T): SpannableStringBuilder
    abstract fun setAdapter(data: List<M>, recyclerView: RecyclerView?): FavoriteListView<M>
    abstract fun getFavorableItemType(): String
    abstract fun getSearchClassType(): Class<*>
}
