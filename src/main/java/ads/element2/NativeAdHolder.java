/*
 * Binds a GoogleNativeAd into a view holder by loading one Google unified native ad for the item's
 * ad unit and filling the holder's ad view with its assets. create registers each asset view,
 * found by id, with the UnifiedNativeAdView. bind starts a fresh load each time, and only the most
 * recent load may show or hide the view. Optional assets that the ad lacks are hidden.
 */
package ads.element2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import app.binder.Binder2;

public abstract class NativeAdHolder implements Binder2<GoogleNativeAd> {

    /**
     * The item layout must contain ad_view and each asset id; populateAdView later casts these
     * registered views to TextView, Button, ImageView or RatingBar.
     */
    public static NativeAdHolder create(View item) {
        UnifiedNativeAdView adView = item.findViewById(R.id.ad_view);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        return NativeAdHolder.builder()
                .nativeAdView(adView)
                .view(item)
                .build();
    }

    public static NativeAdHolderBuilder builder() {
        return new NativeAdBinder.NativeAdBinderBuilder();
    }

    /**
     * Loader from the latest bind; callbacks compare against it to drop results from loads started
     * by earlier binds of this holder.
     */
    private AdLoader adLoader;

    @Override
    public void bind(GoogleNativeAd data) {

        if (data == null)
            return;

        // The one-element array lets the callbacks, created while the loader is still being built,
        // refer to that loader once it is assigned.
        final AdLoader[] loader = new AdLoader[1];
        loader[0] = new AdLoader.Builder(App.get(), data.adUnitId())
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    // If bind ran again before this ad arrived, adLoader now points at the newer
                    // loader, so this older ad is ignored.
                    if (adLoader == loader[0]) {
                        showAd(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        if (adLoader == loader[0]) {
                            // Only a failure of the current load hides the ad view; a failure of
                            // an older load leaves the view alone.
                            adView().setVisibility(View.GONE);
                        }
                    }
                })
                .build();
        // This must be assigned before loadAds, or an early callback would fail the identity check
        // and be discarded.
        adLoader = loader[0];
        // Requests exactly one ad.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    private void showAd(UnifiedNativeAd nativeAd) {
        adView().setVisibility(View.VISIBLE);
        // The view is shown at once, but the assets are filled only when the loader reports that
        // it is no longer loading.
        if (!adLoader.isLoading()) {
            populateAdView(nativeAd, adView());
        }
    }

    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Set other ad assets.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();

        // Each optional asset view is hidden when its asset is absent and shown when present, so a
        // view reused from an earlier ad does not keep that ad's asset visible.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Tells the Google Mobile Ads SDK that the native ad view has been populated
        // with this native ad.
        adView.setNativeAd(nativeAd);

    }

    public static abstract class NativeAdHolderBuilder extends Binder2.BinderBuilder<NativeAdHolderBuilder, NativeAdHolder> {

        abstract NativeAdHolderBuilder nativeAdView(UnifiedNativeAdView adView);

    }

    abstract UnifiedNativeAdView adView();
}
