/*
 * Places an ad-network banner inside a row's container and starts loading it from a BannerAdModel.
 * create finds the container by id and builds through the concrete element builder. bind adds at
 * most one banner per container and then calls loadAd with the same context, unit id and size used
 * to build the view. Load outcomes only write to the error log or are ignored.
 */
package banner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;

import app.factory2.ViewUtils;
import app.binder.Binder2;

import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

public abstract class BannerAdBinder implements Binder2<BannerAdModel> {

    public static BannerAdBinder create(View root) {
        return BannerAdBinder.builder()
                .container((ViewGroup) ViewUtils.findRequired(root, R.id.container))
                .view(root)
                .build();
    }

    public static BannerAdBinder.BannerAdBinderBuilder builder() {
        return new BannerAdElementBinder.BannerAdElementBinderBuilder();
    }

    @Override
    public void bind(BannerAdModel model) {
        // A null model leaves the row untouched.
        if (model == null)
            return;

        // the banner has already been attached to this container
        if (container().getChildCount() > 0)
            return;


        // The size string, which the model's JSON adapter defaults to "small", is turned into the
        // network's banner type.
        TapsellBannerType adSize = BannerSize.forValue(model.bannerSize());

        TapsellBannerView adView = new TapsellBannerView(view().getContext(), adSize, model.adUnitId(), new AdLoadListener());
        // The banner is attached before loading starts, so a later bind finds a child and skips.
        container().addView(adView);

        adView.loadAd(view().getContext(),model.adUnitId(),adSize);
    }

    /**
     * Every callback except onHideBannerView only logs under the "Mdl" tag; none of them retries
     * or removes the view.
     */
    private class AdLoadListener implements TapsellBannerViewEventListener {

        @Override
        public void onNoAdAvailable() {
            Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: noAdAvailable");
        }

        @Override
        public void onNoNetwork() {
            Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: network error");
        }

        @Override
        public void onError(String s) {
            Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: " + s);
        }

        @Override
        public void onRequestFilled() {
            Log.e("Mdl", "Failed to load ad with unit ID $unitId, cause: request failed");
        }

        @Override
        public void onHideBannerView() {
        }
    }

    /**
     * Supplied by the concrete binder; bind reads its child count and adds the banner to it.
     */
    public abstract ViewGroup container();

    public static abstract class BannerAdBinderBuilder extends Binder2.BinderBuilder<BannerAdBinderBuilder, BannerAdBinder> {
        public abstract BannerAdBinderBuilder container(ViewGroup container);
    }
}
