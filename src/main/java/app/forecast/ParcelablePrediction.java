/*
 * Makes a Prediction parcelable by writing its usersForecast as a nested Parcelable and then
 * percent as an int, and CREATOR rebuilds it from a Parcel in that same order.
 */
package app.forecast;

import android.os.Parcel;

final class ParcelablePrediction extends UsersForecastBase {

    public static final Creator<ParcelablePrediction> CREATOR = new Creator<ParcelablePrediction>() {
        @Override
        public ParcelablePrediction createFromParcel(Parcel source) {
            // Reads must follow the order of writeToParcel, split first and then the int.
            // Prediction's class loader is used to instantiate the nested split.
            return new ParcelablePrediction(
                    (MedalForecastItem.ForecastSplit) source.readParcelable(MedalForecastItem.Prediction.class.getClassLoader()),
                    source.readInt());
        }

        @Override
        public ParcelablePrediction[] newArray(int size) {
            return new ParcelablePrediction[size];
        }
    };

    ParcelablePrediction(MedalForecastItem.ForecastSplit usersForecast, Integer percent) {
        super(usersForecast, percent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(usersForecast(), flags);
        dest.writeInt(percent());
    }
}
