/*
 * Makes a transfer summary Parcelable by writing its six values in a fixed order. CREATOR reads
 * them back in that same order, relying on Java's left-to-right evaluation of constructor
 * arguments.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableSmTransfer extends SeasonTransfersValue {

    public static final Parcelable.Creator<ParcelableSmTransfer> CREATOR = new Parcelable.Creator<ParcelableSmTransfer>() {
        public ParcelableSmTransfer createFromParcel(Parcel in) {
            return new ParcelableSmTransfer(in.readArrayList(TransferSummary.class.getClassLoader()), ((in.readInt()) == 0 ? in.readString() : null), in.readArrayList(TransferSummary.class.getClassLoader()), ((in.readInt()) == 0 ? Integer.valueOf(in.readInt()) : null), ((in.readInt()) == 0 ? Integer.valueOf(in.readInt()) : null), ((TransferSummary.SeasonData) (in.readParcelable(TransferSummary.class.getClassLoader()))));
        }

        public ParcelableSmTransfer[] newArray(int size) {
            return new ParcelableSmTransfer[size];
        }
    };

    ParcelableSmTransfer(List<Transfer> transfers, String urlSeason, List<String> seasons, Integer playersJoin, Integer playersLeft, TransferSummary.SeasonData seasonData) {
        super(transfers, urlSeason, seasons, playersJoin, playersLeft, seasonData);
    }

    /**
     * Each nullable String and Integer is preceded by a flag int: 0 means a value follows, and 1
     * means null with nothing after it. For example, playersJoin 5 writes 0 then 5, while a null
     * playersJoin writes only 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(transfers());
        if (urlSeason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(urlSeason());
        }
        dest.writeList(seasons());
        if (playersJoin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(playersJoin());
        }
        if (playersLeft() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(playersLeft());
        }
        // seasonData goes last, as a nested Parcelable written with the same flags.
        dest.writeParcelable(seasonData(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
