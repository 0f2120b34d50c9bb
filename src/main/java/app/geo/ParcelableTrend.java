/*
 * Parcelable Trend that writes its id and then its count to a Parcel; its CREATOR reads them back
 * in the same order into a new ParcelableTrend.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableTrend extends TrendCount {

    ParcelableTrend(String id, int count) {
        super(id, count);
    }

    public static final Parcelable.Creator<ParcelableTrend> CREATOR
            = new Parcelable.Creator<ParcelableTrend>() {
        @Override
        public ParcelableTrend createFromParcel(Parcel in) {
            // The read order must match writeToParcel, string first and then int; changing the
            // order on only one side mixes up the values.
            return new ParcelableTrend(in.readString(),
                    in.readInt());
        }

        @Override
        public ParcelableTrend[] newArray(int size) {
            return new ParcelableTrend[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id());
        out.writeInt(count());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
