/*
 * Places one banner ad into a parent layout and shows or hides it according to the current user's
 * role. create() builds (or rebuilds) an inflated container that holds a TapsellBannerView,
 * attaches it to the parent and can request an ad at once. The container, banner and parent are
 * held only through weak references, so release() and garbage collection can both drop them. An
 * observer registered in init switches adState between -1 (show and load) and 0 (hide) whenever
 * the role changes, then reapplies visibility. load() does nothing until attachToGroup has set
 * both the banner and parent references.
 */
package ads3

import android.arch.lifecycle.Observer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import app.ads2.AdsPlacement

import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager

import app.factory2.DensityUtils

import ir.tapsell.sdk.bannerads.TapsellBannerView
import ir.tapsell.sdk.bannerads.TapsellBannerType
import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener

import java.lang.ref.WeakReference

class BannerAdHolder(private val unitId: String, private val adSize: TapsellBannerType) : AdsPlacement {
    private val adViewTag: String
    private val adViewContainerTag: String

    /**
     * Each create() replaces these references, so an instance tracks only its most recent
     * container.
     */
    var viewRef: WeakReference<ViewGroup>? = null
    var adViewRef: WeakReference<TapsellBannerView>? = null
    var foregroundRef: WeakReference<SMImageView>? = null
    // -1: banner is shown and loaded, 0: banner is hidden for privileged users
    private var adState = -1
    var parentViewRef: WeakReference<ViewGroup>? = null

    init {
        // The starting state applies until the observer below delivers a user value.
        val initialRole = if (Role.PRIVILEGED.serializedName() == "role") 0 else -1
        adState = initialRole
        // Registered without a lifecycle owner, so it receives every user change whatever the
        // screen state; this class never removes it.
        UserManager.get().user.observeForever(Observer {
            // A null user counts as NONE, so the banner is shown.
            val role = it?.role() ?: Role.NONE.serializedName()
            // Refreshes only on a real transition: a NORMAL user while adState is already -1 gives
            // false, and no reload happens.
            val shouldRefresh = when {
                (role == Role.NONE.serializedName() || role == Role.NORMAL.serializedName()) && adState != -1 -> {
                    adState = -1; true
                }
                role == Role.PRIVILEGED.serializedName() && adState != 0 -> {
                    adState = 0; true
                }
                else -> false
            }
            if (shouldRefresh) refreshAdState()
        })
        // Both tags embed the unit ID, e.g. unit "x1" gives "AdViewTag-x1" and
        // "AdViewHolderTag-x1", so placements with different units can share one view tree.
        adViewTag = "AdViewTag-$unitId"
        adViewContainerTag = "AdViewHolderTag-$unitId"
    }

    override fun create(parent: ViewGroup, shouldLoad: Boolean): View {
        val current = viewRef
        val view = if (current == null) {
            // An ad is requested only when the caller asks for it and the banner is in the shown
            // state.
            inflateAdView(parent, if (shouldLoad && adState == -1) true else false)
        } else {
            val existingHolder = current.get()
            if (existingHolder == null) {
                inflateAdView(parent, if (shouldLoad && adState == -1) true else false)
            } else {
                // While an earlier container is still alive, both branches below rebuild it
                // through recreateView, so no existing banner is reused.
                val holder = parent.findViewWithTag<ViewGroup>(adViewContainerTag)
                    ?: recreateView(parent, shouldLoad)
                val adView = holder.findViewWithTag<View>(adViewTag)
                if (adView is TapsellBannerView) {
                    recreateView(parent, if (shouldLoad && adState == -1) true else false)
                } else {
                    recreateView(parent, if (shouldLoad && adState == -1) true else false)
                }
            }
        }
        parentViewRef = WeakReference(parent)
        // Applies adState to the new banner, hiding it for privileged users even if a load was
        // started.
        updateBannerVisibility()
        return view
    }

    private fun recreateView(container: ViewGroup, load: Boolean): View {
        // Release first, so the old container is detached and its references cleared before
        // inflation stores new ones.
        release()
        return inflateAdView(container, load)
    }

    private fun inflateAdView(container: ViewGroup, load: Boolean): View {
        // Empties the parent, so it holds only this placement's container.
        container.removeAllViews()
        val holder = buildAdContainer(container)
        val adView = holder.findViewWithTag<TapsellBannerView>(adViewTag)
        attachToGroup(holder, adView, container, load)
        return holder
    }

    private fun buildAdContainer(container: ViewGroup): ViewGroup {
        val bannerView = TapsellBannerView(container.context, adSize, unitId, AdEventLogger())
        bannerView.tag = adViewTag
        // 300x250 gets the rectangle layout; every other size uses the small banner layout.
        val holder = when (adSize) {
            TapsellBannerType.BANNER_300x250 -> {
                val inflated = LayoutInflater.from(container.context).inflate(R.layout.medal_ads_rectangle, container, false)
                tagContainer(inflated as ViewGroup, bannerView)
            }
            else -> {
                val inflated = LayoutInflater.from(container.context).inflate(R.layout.medal_ads_banner_small, container, false)
                tagContainer(inflated as ViewGroup, bannerView)
            }
        }
        (holder as LinearLayout).addView(bannerView as View)
        return holder
    }

    private fun tagContainer(inflated: ViewGroup, bannerView: TapsellBannerView): ViewGroup {
        inflated.tag = adViewContainerTag
        viewRef = WeakReference(inflated)
        adViewRef = WeakReference(bannerView)
        return inflated
    }

    private fun attachToGroup(holder: View, bannerView: TapsellBannerView, container: ViewGroup, load: Boolean) {
        container.addView(holder)
        // DensityUtils values are used directly as pixel padding: 4 horizontal and 16 vertical
        // units.
        container.setPadding(DensityUtils.DP4, DensityUtils.DP16, DensityUtils.DP4, DensityUtils.DP16)
        // load() reads the parent from parentViewRef, which create() would set only afterwards
        parentViewRef = WeakReference(container)
        if (load) {
            load()
        }
    }

    override fun load() {
        // Without a live parent or banner, nothing is requested.
        val holder = parentViewRef?.get()
        holder?.let {
            adViewRef?.get()?.loadAd(it.context, unitId, adSize)
        }
    }

    override fun release() {
        val holder = viewRef?.get()
        holder?.let {
            // The banner is removed from the container first, then the container is removed from
            // its parent.
            it.removeAllViews()
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
        }
        // With the references cleared, load() and visibility updates do nothing until the next
        // create().
        viewRef = null
        adViewRef = null
        foregroundRef = null
        parentViewRef = null
    }

    /**
     * Called only from the role observer; a switch back to the shown state also requests a fresh
     * ad.
     */
    private fun refreshAdState() {
        updateBannerVisibility()
        if (adState == -1) {
            load()
        }
    }

    private fun updateBannerVisibility() {
        if (adState == -1) {
            adViewRef?.get()?.showBannerView()
        } else {
            adViewRef?.get()?.hideBannerView()
        }
    }

    inner class AdEventLogger : TapsellBannerViewEventListener {
        /**
         * Every callback here logs at error level and includes the unit ID.
         */
        override fun onRequestFilled() {
            Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: request failed")
        }

        override fun onNoAdAvailable() {
            Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: noAdAvailable")
        }

        override fun onError(cause: String?) {
            Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: $cause")
        }

        /**
         * Hiding needs no logging.
         */
        override fun onHideBannerView() {}

        override fun onNoNetwork() {
            Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: network error")
        }
    }
}
