/*
 * Describes the data of a prediction package detail page: the reward package, a help text, the
 * selected match index and a notification, each mapped to a JSON key by @SerializedName. Instances
 * are created through PackageDetailBuilder, and builder() returns a PredictionDetailValue.Builder.
 * For Gson, adapter() passes a RewardPackageValue.RewardPackageGsonAdapter to PageElement.adapter.
 */
package app.prediction.detail;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;

public abstract class PackageDetail extends PageElement {


    public static TypeAdapter<PackageDetail> adapter(Gson gson) {
        return PageElement.adapter(new RewardPackageValue.RewardPackageGsonAdapter(gson));
    }

    public static PackageDetailBuilder builder() {
        return new PredictionDetailValue.Builder();
    }

    @SerializedName("package")
    public abstract RewardPackage predictionPackage();

    @SerializedName("help")
    public abstract String help();

    @SerializedName("selected_match_index")
    public abstract Integer selectedMatchIndex();

    @SerializedName("notification")
    public abstract Notification notification();

    @Override
    public abstract PackageDetailBuilder toBuilder();

    /**
     * Holds subscription details read from the "is_subs" and "url" keys, and either value may be
     * null. Both create() and the JSON adapter produce SubscriptionLink instances.
     */
    public abstract static class Notification implements Parcelable {

        public static Notification create(Boolean aBoolean, String url) {
            return new SubscriptionLink(aBoolean, url);
        }

        public static TypeAdapter<Notification> adapter(Gson gson) {
            return new AutoValueNotification.NotificationTypeAdapter(gson);
        }

        @SerializedName("is_subs")
        public abstract Boolean isSubs();

        @SerializedName("url")
        public abstract String Url();
    }

    /**
     * Each setter returns the builder itself so calls chain. The builder and result types are
     * fixed to PackageDetailBuilder and PackageDetail through PageElement.ElementBuilder's type
     * parameters.
     */
    public abstract static class PackageDetailBuilder extends PageElement.ElementBuilder<PackageDetailBuilder, PackageDetail> {

        public abstract PackageDetailBuilder help(String help);

        public abstract PackageDetailBuilder predictionPackage(RewardPackage rewardPackage);

        public abstract PackageDetailBuilder selectedMatchIndex(Integer integer);

        public abstract PackageDetailBuilder notification(Notification notification);
    }
}
