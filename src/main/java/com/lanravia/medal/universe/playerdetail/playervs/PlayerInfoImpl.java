/*
 * Parcelable form of a PlayerInfo: writeToParcel stores the player, three optional strings and the
 * category list, and CREATOR reads them back in that same order. Each string is preceded by an int
 * flag, 0 when a string follows and 1 when the value was null.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.model3.PlayerItem;
import app.selectcategory.SelectCategory;

final class PlayerInfoImpl extends AutoPlayerVs {
    PlayerInfoImpl(PlayerItem player, String searchUrl, String tournamentName, String tournamentId, List<SelectCategory> selectCategory) {
        super(player, searchUrl, tournamentName, tournamentId, selectCategory);
    }

    public static final Parcelable.Creator<PlayerInfoImpl> CREATOR
            = new Parcelable.Creator<PlayerInfoImpl>() {
        @Override
        public PlayerInfoImpl createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching the write order; each flag is read
            // before deciding whether to read a string, so a null value consumes only its flag,
            // e.g. flag 1 for searchUrl means the next int read is tournamentName's flag.
            return new PlayerInfoImpl(in.readParcelable(PlayerVs.PlayerInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(PlayerVs.PlayerInfo.class.getClassLoader()));
        }

        @Override
        public PlayerInfoImpl[] newArray(int size) {
            return new PlayerInfoImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(player(), i);
        if (searchUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(searchUrl());
        }
        if (tournamentName() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(tournamentName());
        }
        if (tournamentId() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(tournamentId());
        }
        // Written last, so CREATOR reads it last with readArrayList.
        parcel.writeList(selectCategory());
    }
}
