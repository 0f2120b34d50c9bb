/*
 * Concrete PlayerVs that adds Parcel support: writeToParcel writes the two players and then the
 * stat list, and CREATOR reads them back in that order into a new PlayerVsImpl.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.model3.KeyValueInfo;

final class PlayerVsImpl extends PlayerVsBase2 {

    PlayerVsImpl(PlayerInfo player1, PlayerInfo player2, List<KeyValueInfo> stats) {
        super(player1, player2, stats);
    }

    public static final Parcelable.Creator<PlayerVsImpl> CREATOR
            = new Parcelable.Creator<PlayerVsImpl>() {
        @Override
        public PlayerVsImpl createFromParcel(Parcel in) {
            // Reads must follow the write order in writeToParcel; the stat list uses readArrayList
            // to pair with writeList, and all three reads use PlayerVs's class loader.
            return new PlayerVsImpl(in.readParcelable(PlayerVs.class.getClassLoader()),
                    in.readParcelable(PlayerVs.class.getClassLoader()),
                    in.readArrayList(PlayerVs.class.getClassLoader()));
        }

        @Override
        public PlayerVsImpl[] newArray(int size) {
            return new PlayerVsImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(smPlayer1(), i);
        parcel.writeParcelable(smPlayer2(), i);
        parcel.writeList(keyValueInfos());
    }
}
