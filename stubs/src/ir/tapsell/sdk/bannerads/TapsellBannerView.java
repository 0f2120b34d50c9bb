// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk.bannerads), which no registry serves: an empty
// banner slot. loadAd answers with no ad: the listener's onNoAdAvailable runs on the main thread.
package ir.tapsell.sdk.bannerads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class TapsellBannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TapsellBannerType bannerType;
    private String zoneId;
    private TapsellBannerViewEventListener listener;

    public TapsellBannerView(Context context, TapsellBannerType bannerType, String zoneId,
                             TapsellBannerViewEventListener listener) {
        super(context);
        this.bannerType = bannerType;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /** Requests a banner for the zone; no ad is ever available, so the listener hears so. */
    public void loadAd(Context context, String zoneId, TapsellBannerType bannerType) {
        this.zoneId = zoneId;
        this.bannerType = bannerType;
        final TapsellBannerViewEventListener target = listener;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onNoAdAvailable();
            }
        });
    }

    public void showBannerView() {
        setVisibility(View.VISIBLE);
    }

    /** Hides the slot and tells the listener, as a banner the user closed. */
    public void hideBannerView() {
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onHideBannerView();
        }
    }
}
