/*
 * Holds the data for one banner ad: the ad unit id and a size string, read from JSON by Gson. ATOM
 * names this ad kind. builder and adapter hand out the concrete element classes. The adapter fills
 * in a default size of "small".
 */
package banner;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;


import app.advertise.Advertise;

public abstract class BannerAdModel extends Advertise {

    public static final String ATOM = "tapsell_banner";

    public static BannerAdModel.BannerAdModelBuilder builder() {
        return new AutoBannerAdElement.AutoBannerAdElementBuilder();
    }

    public static TypeAdapter<BannerAdModel> adapter(Gson gson) {
        // With nullSafe, a JSON null reads as a null model and a null model writes as JSON null.
        return new BannerAdElementBase.BannerAdElementTypeAdapter(gson).setDefaultBannerSize("small").nullSafe();
    }

    /**
     * When reading, the key "add_unit_id" is accepted in place of "ad_unit_id".
     */
    @SerializedName(value = "ad_unit_id", alternate = "add_unit_id")
    public abstract String adUnitId();

    @SerializedName(value = "size")
    public abstract String bannerSize();

    public static abstract class BannerAdModelBuilder extends Advertise.AdvertiseBuilder<BannerAdModelBuilder, BannerAdModel> {
        public abstract BannerAdModelBuilder adUnitId(String value);

        public abstract BannerAdModelBuilder bannerSize(String value);
    }
}
