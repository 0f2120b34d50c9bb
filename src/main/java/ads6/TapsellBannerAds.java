/*
 * Loads a Tapsell 320x50 banner into a container the caller supplies. When the request fails, it
 * styles the slot and adds a themed advertisement label instead. loadAds validates the container
 * and unit ID, and loadBanner creates a TapsellBannerView wired to a BannerLoadListener. The
 * anonymous BannerCallback passed along reacts to the outcome. The class holds no state, so
 * parceling writes nothing and restoring yields an empty instance.
 */
package ads6;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.ads4.AdLoader;
import app.factory2.ViewUtils;
import app.theme.AndroidUtils;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TapsellBannerAds extends AdLoader  {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final Parcelable.Creator<TapsellBannerAds> CREATOR = (Parcelable.Creator)(new Parcelable.Creator() {
        @Override
        public TapsellBannerAds createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new TapsellBannerAds(source);
        }

        @Override
        public TapsellBannerAds[] newArray(int size) {
            return new TapsellBannerAds[size];
        }
    });

    @Override
    public void loadAds(Context context, final ViewGroup container, String unitId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (container != null && unitId != null) {
            // The callback captures context and container, so the failure branch draws into the
            // same slot. A successful load only reaches the no-op default.
            this.loadBanner(context, unitId, container, (BannerCallback)(new BannerCallback() {
                @Override
                public void onAdLoad() {
                    BannerCallback.AdCallbackDefaults.onAdLoad(this);
                }

                @Override
                public void onAdFailedToLoad() {
                    // Runs alike for no ad, no network and error. The banner view is not removed,
                    // so the label sits after it, and the height becomes ViewUtils.dpToPx(context,
                    // 60).
                    container.setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.sectionBackground));
                    container.getLayoutParams().height = ViewUtils.dpToPx(context, 60.0F);
                    RtlTextView adLabel = new RtlTextView(context);
                    adLabel.setGravity(Gravity.CENTER);
                    adLabel.setText(R.string.mdl_st_common_advertisement);
                    adLabel.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary));
                    container.addView((View)adLabel);
                }

                @Override
                public void onAdClose() {
                }
            }));
        } else {
            this.logEmptyContainer(container);
        }

    }

    /**
     * A null container takes priority in the message. Reaching the else branch means the container
     * was present and the unit ID was null.
     */
    private final int logEmptyContainer(ViewGroup container) {
        int result;
        if (container == null) {
            result = Log.d("Mdl_ADS", "tried to load ad in an empty container");
        } else {
            result = Log.d("Mdl_ADS", "no ad unit ID for banner ad");
        }

        return result;
    }

    private final void loadBanner(Context context, String unitId, ViewGroup container, BannerCallback callback) {
        TapsellBannerView adView;
        // The view gets the unit ID, size and listener at construction. It is attached to the
        // container before loadAd is called with the same unit ID and size.
        container.addView((View)(adView = new TapsellBannerView(context, TapsellBannerType.BANNER_320x50, unitId, (TapsellBannerViewEventListener)(new BannerLoadListener(callback)))));
        adView.loadAd(context, unitId, TapsellBannerType.BANNER_320x50);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written, matching the source constructor that reads nothing.
        Intrinsics.checkParameterIsNotNull(dest, "dest");
    }

    public TapsellBannerAds(Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
    }

    public TapsellBannerAds() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
