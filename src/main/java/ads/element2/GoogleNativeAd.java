/*
 * Abstract advertise element for a Google native ad, with a serialized ad_unit_id and a loaded
 * UnifiedNativeAd held in a mutable field outside the abstract properties. Objects are created
 * through builder(), which returns a NativeAdElement builder, and Gson reads and writes them
 * through adapter().
 */
package ads.element2;

import app.advertise.Advertise;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GoogleNativeAd extends Advertise {

    public final static String ATOM = "google_native";

    @SerializedName("ad_unit_id")
    public abstract String adUnitId();

    /**
     * Filled after construction through setUnifiedNativeAd and null until then.
     */
    private UnifiedNativeAd unifiedNativeAd;

    public UnifiedNativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }

    public void setUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

    public static GoogleNativeAdBuilder builder() {
        return new NativeAdElement.NativeAdElementBuilder();
    }


    public static TypeAdapter<GoogleNativeAd> adapter(Gson gson) {
        return PageElement.adapter(new AdItemBase.AdItemTypeAdapter(gson));
    }

    public abstract static class GoogleNativeAdBuilder extends AdvertiseBuilder<GoogleNativeAdBuilder, GoogleNativeAd> {

        public abstract GoogleNativeAdBuilder adUnitId(String adUnitId);
    }
}
