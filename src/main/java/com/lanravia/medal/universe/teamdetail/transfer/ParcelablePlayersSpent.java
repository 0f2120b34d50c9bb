/*
 * Makes a pair of players count and total spent Parcelable: it writes the count as an int and the
 * total as a string, and CREATOR reads them back in that same order.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePlayersSpent extends SeasonSpentDataValue {

    public static final Parcelable.Creator<ParcelablePlayersSpent> CREATOR = new Parcelable.Creator<ParcelablePlayersSpent>() {
        public ParcelablePlayersSpent createFromParcel(Parcel in) {
            return new ParcelablePlayersSpent(in.readInt(), in.readString());
        }

        public ParcelablePlayersSpent[] newArray(int size) {
            return new ParcelablePlayersSpent[size];
        }
    };

    ParcelablePlayersSpent(Integer playersCount, String totalSpent) {
        super(playersCount, totalSpent);
    }

    /**
     * The order here must match createFromParcel: the int first, then the string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playersCount());
        dest.writeString(totalSpent());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
