/*
 * Parcelable form of a stat section: writeToParcel flattens heading, title, subtitle, the
 * aggregate flag, two MatchSummary parcelables and the others list, and CREATOR reads them back in
 * the same order to rebuild the object through the GoalStat constructor.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.MatchSummary;

import java.util.List;

final class ParcelableStatSection extends GoalStat {

    public static final Parcelable.Creator<ParcelableStatSection> CREATOR = new Parcelable.Creator<ParcelableStatSection>() {
        @Override
        public ParcelableStatSection createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel exactly: a 0 flag is followed by a string, any other
            // flag means null and no string is read; aggregate is true only for 1.
            return new ParcelableStatSection(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    (MatchSummary) in.readParcelable(MatchStats2.OffenceStat.class.getClassLoader()),
                    (MatchSummary) in.readParcelable(MatchStats2.OffenceStat.class.getClassLoader()),
                    in.readArrayList(MatchStats2.OffenceStat.class.getClassLoader()));
        }

        @Override
        public ParcelableStatSection[] newArray(int size) {
            return new ParcelableStatSection[size];
        }
    };


    ParcelableStatSection(String heading, String title, String subtitle, boolean aggregate, MatchSummary in, MatchSummary out, List<MatchSummary> others) {
        super(heading, title, subtitle, aggregate, in, out, others);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable strings use a presence flag, 1 for null and 0 before the value. Example: a null
        // heading writes only 1, and the reader then returns null without consuming a string.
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

        dest.writeParcelable(inGoalStat(), flags);
        dest.writeParcelable(outOfGoalStat(), flags);

        dest.writeList(others());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
