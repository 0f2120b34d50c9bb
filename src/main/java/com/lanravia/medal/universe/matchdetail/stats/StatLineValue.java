/*
 * Parcelable form of a StatLine: fields are written in a fixed order, and CREATOR reads them back
 * in that same order. Each string is preceded by a null flag, 1 for null or 0 followed by the
 * string, and the aggregate boolean is written as an int.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.os.Parcel;

import sports.model.MatchSummary;

import java.util.List;

final class StatLineValue extends VersusStat {


    StatLineValue(String heading, String title, String subtitle, boolean aggregate, MatchSummary home, MatchSummary out, List<MatchSummary> others) {
        super(heading, title, subtitle, aggregate, home, out, others);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (heading() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(heading());
        }
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        if (subtitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(subtitle());
        }
        dest.writeInt(aggregate() ? 1 : 0);
        // writeParcelable records the class, so readParcelable can restore in and out with the
        // given class loader.
        dest.writeParcelable(in(), flags);
        dest.writeParcelable(out(), flags);
        dest.writeList(others());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatLineValue> CREATOR = new Creator<StatLineValue>() {
        @Override
        public StatLineValue createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which keeps each read aligned with the write
            // order; reordering the arguments would misread the parcel.
            return new StatLineValue(
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 1),
                    in.readParcelable(MatchStats2.StatLine.class.getClassLoader()),
                    in.readParcelable(MatchStats2.StatLine.class.getClassLoader()),
                    in.readArrayList(MatchStats2.StatLine.class.getClassLoader())
            );
        }

        @Override
        public StatLineValue[] newArray(int size) {
            return new StatLineValue[size];
        }
    };
}
