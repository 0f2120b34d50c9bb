/*
 * Shows NotificationConfigView in a bottom sheet for one favorite item, using a Conductor
 * controller. It reads the favorite type and item id from args, which getInstance writes, and
 * fetches the item's subscribed channels asynchronously. The view then receives the configs for
 * that type together with the converted channels. The sheet starts collapsed and is expanded on a
 * posted call. Later, any move back to collapsed, whether from back, a fling or completion, pops
 * this controller through SheetStateCallback. When the view reports completion, the chosen configs
 * go to the target controller if it implements NotificationConfigSelectionListener.
 */
package com.fenvidor.smx.misc.favoriterepository.notificationconfigs

import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import app.channels2.ChannelListCallback
import app.channels2.SubscribedChannel

import com.bluelinelabs.conductor.Controller
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R

class NotificationConfigController(bundle: Bundle?) : Controller(bundle) {

    /**
     * Set in setupBottomSheet during onCreateView; the methods that use !! assume the view has
     * already been created.
     */
    private var behaviour: BottomSheetBehavior<*>? = null
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.m_favorite_bottom_sheet, container, false)
        setupBottomSheet(view)
        // Its alpha follows the sheet's slide offset in SheetStateCallback.onSlide.
        root = view.findViewById(R.id.root)
        return view
    }

    private fun setupBottomSheet(view: View) {
        val configView = view.findViewById<NotificationConfigView>(R.id.notification_config_view)
        behaviour = BottomSheetBehavior.from(configView)
        // The collapsed state is set before the callback is registered below, so this initial
        // state cannot reach the callback and pop the controller.
        behaviour?.state = BottomSheetBehavior.STATE_COLLAPSED
        setupTouchDismiss(configView)
        configView.setOnSelectionComplete(SelectionCompleteHandler())

        // A missing key throws; getInstance always writes both required keys.
        if (!args.containsKey("favorite_items")) throw RuntimeException("FavoriteType is null")
        val favoriteType = args.getString("favorite_items")
        if (!args.containsKey("favorite_item_id")) throw RuntimeException("FavoriteItemID is null")
        val favoriteItemId = args.getString("favorite_item_id")
        // Falls back to false when the flag was not supplied.
        val showDefaultItem = if (args.containsKey("show_default_item")) args.getBoolean("show_default_item") else false
        App.environment().favoriteService().subscriptionIO().channelListByItemId(favoriteItemId!!, object : ChannelListCallback {
            override fun success(list: List<SubscribedChannel>?) {
                var configItems:List<NotificationConfigItem> = mutableListOf()
                // A null channel list leaves configItems empty.
                list?.let {configItems = convertToNotificationConfig(it)  }
                configView.setChannels(getConfigsForType(favoriteType!!), configItems, showDefaultItem)
            }

            override fun onFailed(e: Exception) {
                // On failure the sheet is still filled, with the type's configs and no channels.
                configView.setChannels(getConfigsForType(favoriteType!!), mutableListOf(), showDefaultItem)
            }
        })
        val callback = SheetStateCallback()
        behaviour!!.setBottomSheetCallback(callback)
        // Posting the expand lets it run after the view has been laid out, so the sheet rises from
        // its collapsed position.
        configView.post { expandSheet() }
    }

    private fun setupTouchDismiss(view: NotificationConfigView) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.rcl_bottomsheet)
        val detector = GestureDetector(view.context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent?): Boolean = false

            override fun onShowPress(e: MotionEvent?) = Unit

            override fun onSingleTapUp(e: MotionEvent?): Boolean = false

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean  = false

            override fun onLongPress(e: MotionEvent?) = Unit

            // A fast downward fling while the list is at its very top collapses the sheet.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                // Slower flings, or upward ones with negative velocityY, are ignored.
                if (velocityY < 12000) return false
                val layoutManager = recyclerView.layoutManager
                // A layout manager that is not a LinearLayoutManager yields -1, which passes this
                // check.
                if (((layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1) > 0) return false
                val holder = recyclerView.findViewHolderForAdapterPosition(0)
                if (holder != null) {
                    // The first row must sit exactly at the top edge, not partly scrolled.
                    if (holder.itemView.top != 0) return false
                    behaviour!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    return true
                }
                return false
            }
        })
        // A fling handled by the detector returns true, which consumes the event.
        recyclerView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }


    private fun getConfigsForType(s: String): List<NotificationConfigItem> {
       return notificationConfigList(s)
    }

    inner class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Skips callbacks that arrive while the controller is being torn down or is already
            // gone.
            if (!isBeingDestroyed && !isDestroyed) {
                // Every path that collapses the sheet ends here, which removes the controller.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) router.popCurrentController()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (!isBeingDestroyed && !isDestroyed) root!!.alpha = slideOffset

        }
    }

    private fun collapseSheet() {
        behaviour!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandSheet() {
        behaviour!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * When the sheet is expanded, the first back press only collapses it; the resulting state
     * change then pops the controller through SheetStateCallback.
     */
    override fun handleBack(): Boolean {
        if (behaviour != null && behaviour!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseSheet()
            return true
        }
        return super.handleBack()
    }

    inner class SelectionCompleteHandler : NotificationConfigView.SelectionListener {
        override fun onComplete(selectedChannels: List<NotificationConfigItem>) {
            collapseSheet()
            // If the target is missing or does not implement the listener, the selection is
            // dropped without notice.
            val target = targetController
            if (target is NotificationConfigSelectionListener) {
                target.onNotificationConfigSelect(selectedChannels)
            }
        }
    }

    interface NotificationConfigSelectionListener {
        fun onNotificationConfigSelect(selectedChannels: List<NotificationConfigItem>)
    }

    companion object {
        /**
         * The keys written here must match the ones setupBottomSheet reads.
         */
        fun getInstance(favoriteType: String, itemId: String, showDefaultItem: Boolean): NotificationConfigController {
            val bundle = Bundle()
            bundle.putString("favorite_items", favoriteType)
            bundle.putBoolean("show_default_item", showDefaultItem)
            bundle.putString("favorite_item_id", itemId)
            return NotificationConfigController(bundle)
        }
    }
}
