package banner;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import adapters.ElementAdapters;
import app.advertise.Advertise;

public abstract class BannerAdModel extends Advertise {

    public static final String ATOM = "tapsell_banner";

    public static BannerAdModel.BannerAdModelBuilder builder() {
        return new BannerAdElement.BannerAdElementBuilder();
    }

    public static TypeAdapter<BannerAdModel> adapter(Gson gson) {
        // Deserialized banners fall back to the size "small" as the default.
        return ElementAdapters.adapter(new BannerAdElementBase.BannerAdElementTypeAdapter(gson).setDefaultBannerSize("small"));
    }

    /**
     * The unit ID is written as "ad_unit_id"; input also accepts "add_unit_id".
     */
    @Json.SerializedName(value = "ad_unit_id", alternate = "add_unit_id")
    public abstract String adUnitId();

    @Json.SerializedName(value = "size")
    public abstract String bannerSize();

    public static abstract class BannerAdModelBuilder extends Advertise.AdvertiseBuilder<BannerAdModelBuilder, BannerAdModel> {
        public abstract BannerAdModelBuilder adUnitId(String value);

        public abstract BannerAdModelBuilder bannerSize(String value);
    }
}
