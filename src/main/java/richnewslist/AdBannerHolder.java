package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import banner.BannerAdBinder;
import banner.BannerAdModel;
import ads.element2.BannerAd;
import ads.element2.BannerHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * This RecyclerView.ViewHolder is responsible for showing a Google-Banner AD
 */

public final class AdBannerHolder extends RecyclerView.ViewHolder {

    /**
     * The item view is expected to hold the banner layout that the binders below look up.
     */
    public AdBannerHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bind the views' data
     *
     * @param googleBannerAdElement Google Banner AD Element
     */
    public final void bind(BannerAd googleBannerAdElement) {
        // Checks the element for null before a binder is created for it.
        Intrinsics.checkParameterIsNotNull(googleBannerAdElement, "googleBannerAdElement");
        // A new binder is created on the item view at every bind. Nothing is kept between rebinds
        // of a recycled row.
        BannerHolder.create(itemView).bind(googleBannerAdElement);
    }

    /**
     * Bind the view data
     *
     * @param adElement banner ad
     */
    public final void bind(BannerAdModel adElement) {
        Intrinsics.checkParameterIsNotNull(adElement, "adElement");
        BannerAdBinder.create(itemView).bind(adElement);
    }
}
