/*
 * Abstract banner ad model with its Gson field names, a builder entry point, and an adapter
 * factory that defaults the banner size to the smart size.
 */
package ads.element2;

import app.advertise.Advertise;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.target.PageElement;

/**
 * Google banner ad element
 *
 */

public abstract class BannerAd extends Advertise {

    public static final String ATOM = "google_banner";

    public static BannerAd.BannerAdBuilder builder() {
        return new GoogleBannerAdElement.GoogleBannerAdElementBuilder();
    }

    @SerializedName("size")
    public abstract String bannerSize();

    @SerializedName(value = "ad_unit_id", alternate = "add_unit_id")
    public abstract String adUnitId();

    /**
     * Configures NativeAdModelAdapter with BannerSize.SMART's size string as the default banner
     * size and passes it to PageElement.adapter, which produces the returned adapter.
     */
    public static TypeAdapter<BannerAd> adapter(Gson gson) {
        return PageElement.adapter(new NativeAdModel.NativeAdModelAdapter(gson).setDefaultBannerSize(BannerSize.SMART.getSizeType()));
    }

    public abstract static class BannerAdBuilder extends Advertise.AdvertiseBuilder<BannerAdBuilder, BannerAd> {
        public abstract BannerAdBuilder bannerSize(String size);

        public abstract BannerAdBuilder adUnitId(String adUnitId);
    }

}
