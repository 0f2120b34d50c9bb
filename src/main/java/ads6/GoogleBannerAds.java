/*
 * Loads a Google Mobile Ads banner into a container the caller supplies, and fills the slot with a
 * themed advertisement label if loading fails. loadAds checks its inputs, and loadBanner builds
 * and attaches an AdView whose BannerListener reports to an anonymous BannerCallback. That
 * callback draws the fallback. The class has no fields, so its Parcelable support writes nothing
 * and rebuilds an empty instance.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleBannerAds extends AdLoader  {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Restores an instance from a parcel; since writeToParcel stores nothing, nothing is read
     * back.
     */
    public static final Parcelable.Creator<GoogleBannerAds> CREATOR = (Parcelable.Creator)(new Parcelable.Creator() {
        @Override
        public GoogleBannerAds createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new GoogleBannerAds(source);
        }

        @Override
        public GoogleBannerAds[] newArray(int size) {
            return new GoogleBannerAds[size];
        }
    });

    @Override
    public void loadAds(Context context, final ViewGroup container, String unitId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Both the container and the unit ID are required. If either is null, no view is created
        // and only a log line says why.
        if (container != null && unitId != null) {
            this.loadBanner(context, unitId, container, (BannerCallback)(new BannerCallback() {
                @Override
                public void onAdLoad() {
                    BannerCallback.AdCallbackDefaults.onAdLoad(this);
                }

                @Override
                public void onAdFailedToLoad() {
                    // On failure the AdView stays in the container, so the label is added after
                    // it. The container takes the section background color and a height of
                    // ViewUtils.dpToPx(context, 60).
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
     * Checks only the container. A null container is reported as such even when the unit ID is
     * also null; otherwise the unit ID must be the missing input. Returns the result of Log.d.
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
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        // Size, unit ID and listener are all set before loadAd, which the SDK requires for size
        // and unit ID. The listener is attached before the request starts, so its load or failure
        // events reach the callback.
        adView.setAdListener((AdListener)(new BannerListener(unitId, callback)));
        container.addView((View)adView);
        AdRequest request = (new AdRequest.Builder()).build();
        adView.loadAd(request);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
    }

    public GoogleBannerAds(Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
    }

    public GoogleBannerAds() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
