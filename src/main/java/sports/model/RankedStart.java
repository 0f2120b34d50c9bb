/*
 * Parcels a rank string and a start flag, writing the string first and then the flag as an int 1
 * or 0. The creator reads them back in that same order, and any int other than 1 reads as false.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RankedStart extends StarRank {

    public static final Parcelable.Creator<RankedStart> CREATOR = new Parcelable.Creator<RankedStart>() {
        @Override
        public RankedStart createFromParcel(Parcel source) {
            return new RankedStart(source.readString(), source.readInt() == 1);
        }

        @Override
        public RankedStart[] newArray(int size) {
            return new RankedStart[size];
        }
    };

    RankedStart(String rank, boolean hasStart) {
        super(rank, hasStart);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rank());
        dest.writeInt(hasStart() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
