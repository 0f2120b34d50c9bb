/*
 * Parcelable form of a SummaryStat: possession is written as a parcelable and others as a list,
 * and CREATOR reads them back in that order.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.os.Parcel;

import sports.model.MatchSummary;

import java.util.List;

final class SummaryStatValue extends PossessionSummary {
    SummaryStatValue(MatchSummary possession, List<MatchSummary> others) {
        super(possession, others);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(possession(), flags);
        dest.writeList(others());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SummaryStatValue> CREATOR = new Creator<SummaryStatValue>() {
        @Override
        public SummaryStatValue createFromParcel(Parcel in) {
            // The reads must follow the write order, possession first and then others.
            return new SummaryStatValue(
                    in.readParcelable(MatchStats2.SummaryStat.class.getClassLoader()),
                    in.readArrayList(MatchStats2.SummaryStat.class.getClassLoader())
            );
        }

        @Override
        public SummaryStatValue[] newArray(int size) {
            return new SummaryStatValue[size];
        }
    };
}
