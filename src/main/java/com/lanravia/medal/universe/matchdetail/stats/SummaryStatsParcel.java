/*
 * Parcel form of the stats summary: an optional content URL, a summary stat, an offence stat and a
 * list of stat lines. writeToParcel and createFromParcel must keep the same order: URL flag and
 * URL, summary, offence, list. A change on one side alone would shift every later read. Nested
 * values are read back with MatchStats2's class loader.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class SummaryStatsParcel extends ButtonViewHolder {
    public static final Parcelable.Creator<SummaryStatsParcel> CREATOR = new Parcelable.Creator<SummaryStatsParcel>() {
        @Override
        public SummaryStatsParcel createFromParcel(Parcel source) {
            return new SummaryStatsParcel(
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(MatchStats2.class.getClassLoader()),
                    source.readParcelable(MatchStats2.class.getClassLoader()),
                    source.readArrayList(MatchStats2.class.getClassLoader())
            );
        }

        @Override
        public SummaryStatsParcel[] newArray(int size) {
            return new SummaryStatsParcel[size];
        }
    };

    SummaryStatsParcel(String contentUrl, MatchStats2.SummaryStat summary, MatchStats2.OffenceStat offence, List<MatchStats2.StatLine> others) {
        super(contentUrl, summary, offence, others);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A flag of 1 marks a null URL and no string is written. Otherwise 0 is written, followed
        // by the URL.
        if (contentUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(contentUrl());
        }
        parcel.writeParcelable(summary(), i);
        parcel.writeParcelable(offence(), i);
        parcel.writeList(others());
    }
}
