/*
 * Describes a page element that pairs an active and a deactive Lottie source with an active-item
 * flag, each serialized under a short key with a long alternate. The enabled switch and the source
 * list are static, so every instance shares them, while each instance carries its own nullable
 * local override. New instances come from builder(), which returns a BaseLottieAnimation builder,
 * and Gson handling wraps an AdItemValue adapter in PageElement.adapter.
 */
package app.ads3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

public abstract class LottieAnimSet extends PageElement {
    /**
     * Static, so one switch covers all instances; it stays false until setAnimEnabled is called.
     */
    private static boolean animEnabled;
    /**
     * Shared by all instances and null until setLotties is called; the list reference is stored as
     * passed.
     */
    private static List<LottieSource> lotties;
    /**
     * Three states: null means no local value has been set, which is distinct from an explicit
     * false.
     */
    private Boolean localActiveAnim = null;

    static boolean isAnimEnabled() {
        return animEnabled;
    }

    static void setAnimEnabled(boolean anim) {
        animEnabled = anim;
    }

    static List<LottieSource> getLotties() {
        return lotties;
    }

    public static void setLotties(List<LottieSource> lotties) {
        LottieAnimSet.lotties = lotties;
    }

    public static LottieAnimBuilder builder() {
        return new BaseLottieAnimation.Builder();
    }

    public static TypeAdapter<LottieAnimSet> adapter(Gson gson) {
        return PageElement.adapter(new AdItemValue.AdItemValueTypeAdapter(gson));
    }

    @Override
    public abstract LottieAnimBuilder toBuilder();

    @SerializedName(value = "aa", alternate = {"active_anim"})
    public abstract LottieSource activeAnim();

    @SerializedName(value = "da", alternate = {"deactive_anim"})
    public abstract LottieSource deactiveAnim();

    @SerializedName(value = "iai", alternate = {"is_active_item"})
    public abstract Boolean isActiveItem();

    public Boolean getLocalActiveAnim() {
        return this.localActiveAnim;
    }

    public void setLocalActiveAnim(Boolean b) {
        this.localActiveAnim = b;
    }

    /**
     * Package-private twin of getLocalActiveAnim; it returns the same field, null included.
     */
    Boolean peekLocalActiveAnim() {
        return this.localActiveAnim;
    }

    public static abstract class LottieSource implements Parcelable {
        public static TypeAdapter<LottieSource> adapter(Gson gson) {
            return new LottieSourceBase.LottieSourceAdapter(gson);
        }

        /**
         * Arguments go to ParcelableLottieSpec in the same order: name, url, value, target.
         */
        public static LottieSource create(String str, String str2, String str3, PageElement pageElement) {
            return new ParcelableLottieSpec(str, str2, str3, pageElement);
        }

        @SerializedName(value = "ln", alternate = {"lottie_name"})
        public abstract String lottieName();

        @SerializedName(value = "lu", alternate = {"lottie_url"})
        public abstract String lottieUrl();

        @SerializedName(value = "lv", alternate = {"lottie_value"})
        public abstract String lottieValue();

        @SerializedName(value = "e_t", alternate = {"target"})
        public abstract PageElement target();
    }

    public static abstract class LottieAnimBuilder extends PageElement.ElementBuilder<LottieAnimBuilder, LottieAnimSet> {


        public abstract LottieAnimBuilder activeAnim(LottieSource lottieSource);

        public abstract LottieAnimBuilder deactiveAnim(LottieSource lottieSource);

        public abstract LottieAnimBuilder isActiveItem(Boolean isActiveItem);
    }
}
