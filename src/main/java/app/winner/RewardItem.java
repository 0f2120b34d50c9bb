/*
 * Describes a winner or reward row: a PageElement carrying a logo URL, titles, an optional
 * timestamp and four optional PageElement links shown as social icons, each mapped to its JSON
 * key. builder() and adapter(Gson) hand out the concrete builder and the Gson adapter. The nested
 * RewardTarget wraps a single PageElement and is read and written by
 * AutoRewardTarget.GsonTypeAdapter.
 */
package app.winner;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RewardItem extends PageElement {

    public static RewardItemBuilder builder() {
        return new WinnerRow.Builder();
    }

    @SerializedName("logo_url")
    public abstract String logo();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("sub_title")
    public abstract String subTitle();

    @SerializedName("package_title")
    public abstract String packageTitle();

    /**
     * Boxed so it can be null; RewardRowHolder hides the date text when it is.
     */
    @SerializedName("date")
    public abstract Long date();

    @SerializedName("reward_title")
    public abstract String rewardTitle();

    /**
     * This link and the three below are optional; RewardRowHolder shows an icon only for a
     * non-null link, and never shows the Aparat one.
     */
    @SerializedName("s_twitter")
    public abstract PageElement sTwitter();

    @SerializedName("s_instagram")
    public abstract PageElement sInstagram();

    @SerializedName("s_medal")
    public abstract PageElement sMedal();

    @SerializedName("s_aparat")
    public abstract PageElement sAparat();

    public static TypeAdapter<RewardItem> adapter(Gson gson) {
        // The AdItem adapter is wrapped by PageElement.adapter, which produces the adapter
        // returned for RewardItem.
        return PageElement.adapter(new AdItem.AdItemAdapter(gson));
    }

    /**
     * Extends the shared PageElement builder with the reward fields; each setter returns the
     * builder for chaining.
     */
    public static abstract class RewardItemBuilder extends PageElement.ElementBuilder<RewardItemBuilder, RewardItem> {

        public abstract RewardItemBuilder logo(String s);

        public abstract RewardItemBuilder title(String s);

        public abstract RewardItemBuilder subTitle(String s);

        public abstract RewardItemBuilder sInstagram(PageElement pe);

        public abstract RewardItemBuilder sMedal(PageElement pe);

        public abstract RewardItemBuilder sTwitter(PageElement pe);

        public abstract RewardItemBuilder sAparat(PageElement pe);

        public abstract RewardItemBuilder packageTitle(String s);

        public abstract RewardItemBuilder rewardTitle(String s);

        public abstract RewardItemBuilder date(Long l);
    }


    public abstract static class RewardTarget implements Parcelable {
        @SerializedName("target")
        public abstract PageElement target();

        /**
         * The constructor chain rejects a null target with NullPointerException.
         */
        public static RewardTarget create(PageElement target) {
            return new ParcelableTarget(target);
        }

        public static TypeAdapter<RewardTarget> adapter(Gson gson) {
            return new AutoRewardTarget.GsonTypeAdapter(gson);
        }
    }
}
