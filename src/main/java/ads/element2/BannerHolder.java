/*
 * Binds a BannerAd into a view holder by creating a Google AdView in the holder's container and
 * starting its load. The container is found by id in the item view, and a listener makes the
 * container visible once the banner loads.
 */
package ads.element2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanravia.medal.R;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import ads6.BannerCallback;
import ads6.BannerListener;

public abstract class BannerHolder implements Binder2<BannerAd> {

    public static BannerHolder create(View item) {
        return BannerHolder.builder()
                .container(ViewUtils.findRequired(item, R.id.container))
                .view(item)
                .build();
    }

    public static BannerHolderBuilder builder() {
        return new GoogleBannerAdElementBinder.GoogleBannerAdElementBinderBuilder();
    }

    @Override
    public void bind(BannerAd data) {

        if (data == null)
            return;

        // Any existing child means a banner was already added, so binding this holder again
        // neither adds a second AdView nor sends another request.
        if (container().getChildCount() > 0)
            return;

        AdView banner = new AdView(view().getContext());
        // Size strings that do not match a known size fall back to the smart size in
        // BannerSize.forValue.
        AdSize adSize = BannerSize.forValue(data.bannerSize());
        banner.setAdSize(adSize);
        banner.setAdUnitId(data.adUnitId());
        banner.setAdListener(new BannerListener(data.adUnitId(), new BannerAdListener(container(), adSize)));
        // The banner is attached to the container before loadAd, so the request starts with the
        // view already in the hierarchy.
        container().addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    public static abstract class BannerHolderBuilder extends Binder2.BinderBuilder<BannerHolderBuilder, BannerHolder> {
        public abstract BannerHolderBuilder container(ViewGroup container);
    }

    public abstract ViewGroup container();

    private class BannerAdListener implements BannerCallback {
        private ViewGroup container;
        private AdSize adSize;

        BannerAdListener(ViewGroup container, AdSize adSize) {
            this.container = container;
            this.adSize = adSize;
        }

        @Override
        public void onAdLoad() {
            // The container is shown only after a successful load; the close and failure callbacks
            // leave its visibility as it is.
            container.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onAdFailedToLoad() {
        }
    }
}
