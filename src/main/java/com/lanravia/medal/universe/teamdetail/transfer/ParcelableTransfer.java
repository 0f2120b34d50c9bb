/*
 * Android Parcelable form of a transfer. writeToParcel flattens the nine fields in a fixed order,
 * and CREATOR rebuilds them in that same order. Each nullable string and long is preceded by an
 * int flag, where 0 means a value follows and 1 means null. Nested player, team and vote objects
 * go through writeParcelable and readParcelable.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.PlayerItem;
import app.model3.TeamItem;

final class ParcelableTransfer extends TransferValue {

    ParcelableTransfer(String id, PlayerItem player, TeamItem sourceTeam, TeamItem destinationTeam, String marketValue, Long contractDate, String transferType, Long time, TransferVote sMVote) {
        super(id, player, sourceTeam, destinationTeam, marketValue, contractDate, transferType, time, sMVote);
    }

    public static final Creator<ParcelableTransfer> CREATOR = new Parcelable.Creator<ParcelableTransfer>() {
        @Override
        public ParcelableTransfer createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, which keeps these reads in exactly the
            // write order. Reordering either side shifts every later field. Nested objects are
            // loaded with Transfer's class loader.
            return new ParcelableTransfer(in.readInt() == 0 ? in.readString() : null,
                    (PlayerItem) in.readParcelable(Transfer.class.getClassLoader()),
                    (TeamItem) in.readParcelable(Transfer.class.getClassLoader()),
                    (TeamItem) in.readParcelable(Transfer.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? Long.valueOf(in.readLong()) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? Long.valueOf(in.readLong()) : null,
                    (TransferVote) in.readParcelable(Transfer.class.getClassLoader()));
        }

        @Override
        public ParcelableTransfer[] newArray(int size) {
            return new ParcelableTransfer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Example: a null id writes only 1. An id "t7" writes 0 and then "t7", and the reader's
        // readInt() == 0 test takes the matching branch.
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(player(), i);
        parcel.writeParcelable(sourceTeam(), i);
        parcel.writeParcelable(destinationTeam(), i);
        if (marketValue() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(marketValue());
        }
        if (contractDate() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // The null check above guards the unboxing of the Long into writeLong, and the same
            // holds for time below.
            parcel.writeLong(contractDate());
        }
        if (transferType() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(transferType());
        }
        if (time() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeLong(time());
        }
        parcel.writeParcelable(sMVote(), i);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

}
