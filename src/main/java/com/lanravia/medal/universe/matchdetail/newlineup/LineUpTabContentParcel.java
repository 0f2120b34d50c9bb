/*
 * Writes a line-up page into an Android Parcel and reads it back, storing the page count, the list
 * of line-ups and a content url that may be null. The fields are read in the same order they are
 * written, so the two methods must change together.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import android.os.Parcel;
import android.os.Parcelable;

import app.lineup.MatchLineUps;

import java.util.List;

final class LineUpTabContentParcel extends LineupPage {
    LineUpTabContentParcel(
            final int maxPage,
            final List<MatchLineUps> data,
            final String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(maxPage());
        parcel.writeList(data());
        // A leading int marks null: 1 means no url follows, 0 means a string follows.
        if (contentUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(contentUrl());
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LineUpTabContentParcel> CREATOR = new Parcelable.Creator<LineUpTabContentParcel>() {
        @Override public LineUpTabContentParcel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads follow the write order:
            // page count, list, then the null marker and the optional url.
            return new LineUpTabContentParcel(
                    parcel.readInt(),
                    parcel.readArrayList(LineUpTabContent.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null
            );
        }

        @Override public LineUpTabContentParcel[] newArray(int i) {
            return new LineUpTabContentParcel[i];
        }
    };
}
