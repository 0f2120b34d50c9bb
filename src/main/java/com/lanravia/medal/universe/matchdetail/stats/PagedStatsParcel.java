/*
 * Parcel form of paged stats: the maximum page number, the list of stats, and an optional content
 * URL. The URL is preceded by a flag int: 1 means null and nothing follows, 0 means a string
 * follows. createFromParcel reads the values back in exactly the order writeToParcel writes them.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class PagedStatsParcel extends PagedStats {
    public static final Parcelable.Creator<PagedStatsParcel> CREATOR = new Parcelable.Creator<PagedStatsParcel>() {
        @Override
        public PagedStatsParcel createFromParcel(Parcel source) {
            return new PagedStatsParcel(
                    source.readInt(),
                    source.readArrayList(MatchStats.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null
            );
        }

        @Override
        public PagedStatsParcel[] newArray(int size) {
            return new PagedStatsParcel[size];
        }
    };

    PagedStatsParcel(int maxPage, List<MatchStats2> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(maxPage());
        parcel.writeList(data());
        if (contentUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(contentUrl());
        }
    }
}
