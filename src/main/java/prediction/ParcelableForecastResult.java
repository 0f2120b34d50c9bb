/*
 * Parcelable form of a forecast count that stores the value as a single int.
 */
package prediction;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableForecastResult extends ForecastCountBase {
    public static final Parcelable.Creator<ParcelableForecastResult> CREATOR =
        new Parcelable.Creator<ParcelableForecastResult>() {
            @Override
            public ParcelableForecastResult createFromParcel(Parcel parcel) {
                // Reads exactly one int, matching the single writeInt, so the layout has no
                // presence flag and no null case.
                return new ParcelableForecastResult(
                    parcel.readInt()
                );
            }

            @Override
            public ParcelableForecastResult[] newArray(int size) {
                return new ParcelableForecastResult[size];
            }
        };

    ParcelableForecastResult(Integer forecastCount) {
        super(forecastCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxes the Integer; the creator reads the same single int and boxes it back.
        dest.writeInt(forecastCount());
    }
}
