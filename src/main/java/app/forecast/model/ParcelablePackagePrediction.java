/*
 * Lets the forecast value be written to and rebuilt from an Android Parcel. writeToParcel writes
 * the ten fields in constructor order, and CREATOR.createFromParcel reads them back in exactly
 * that order, so a change on one side must be mirrored on the other. Nested objects go through
 * writeParcelable and readParcelable with RewardForecast's class loader. The options go through
 * writeList and readArrayList, and the id through an int presence flag followed by the string.
 */
package app.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.basic.ContentElement;
import app.flag.Flags;
import app.forecast.Forecast;
import app.target.PageElement;

import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagePage;
import com.lanravia.universe.core.atom.Atom;

final class ParcelablePackagePrediction extends RewardForecastGson {
    public static final Parcelable.Creator<ParcelablePackagePrediction> CREATOR = new Parcelable.Creator<ParcelablePackagePrediction>() {
        @Override
        public ParcelablePackagePrediction createFromParcel(Parcel in) {
            // Each read must match the position of its write. Reading one field out of turn shifts
            // every later read onto the wrong data.
            AdLoader ads = (AdLoader)in.readParcelable(RewardForecast.class.getClassLoader());
            Atom atom = (Atom)in.readParcelable(RewardForecast.class.getClassLoader());
            // A leading 0 marks a present id, 1 a null one
            String id = in.readInt() == 0 ? in.readString() : null;
            // Java evaluates arguments left to right, which keeps the remaining reads in the order
            // written: target, flags, options, rewardPackageTarget, rewardPackageData,
            // medalForecastTarget, medalForecast.
            return new ParcelablePackagePrediction(ads, atom, id, (PageElement)in.readParcelable(RewardForecast.class.getClassLoader()), (Flags)in.readParcelable(RewardForecast.class.getClassLoader()), in.readArrayList(RewardForecast.class.getClassLoader()), (ContentElement.ContentElementValue)in.readParcelable(RewardForecast.class.getClassLoader()), (RewardPackagePage)in.readParcelable(RewardForecast.class.getClassLoader()), (ContentElement.ContentElementValue)in.readParcelable(RewardForecast.class.getClassLoader()), (Forecast)in.readParcelable(RewardForecast.class.getClassLoader()));
        }

        @Override
        public ParcelablePackagePrediction[] newArray(int size) {
            return new ParcelablePackagePrediction[size];
        }
    };

    ParcelablePackagePrediction(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, java.util.List<PageElement> options, ContentElement.ContentElementValue rewardPackageTarget, RewardPackagePage rewardPackageData, ContentElement.ContentElementValue medalForecastTarget, Forecast medalForecast) {
        super(ads, atom, id, target, flags, options, rewardPackageTarget, rewardPackageData, medalForecastTarget, medalForecast);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the value marks no file descriptors among its contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // The options are written with writeList rather than writeParcelable, matching
        // readArrayList on the read side, which returns the elements as an ArrayList.
        dest.writeList(this.options());
        dest.writeParcelable(this.rewardPackageTarget(), flags);
        dest.writeParcelable(this.rewardPackageData(), flags);
        dest.writeParcelable(this.medalForecastTarget(), flags);
        dest.writeParcelable(this.medalForecast(), flags);
    }
}
