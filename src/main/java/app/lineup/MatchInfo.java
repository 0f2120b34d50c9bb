/*
 * Makes a match-level lineup record parcelable. writeToParcel stores the stat flag as 1 or 0, the
 * home and away LineUp objects, then the event id, and CREATOR reads them back in that same order
 * to rebuild the object through the LineUpStatsBase constructor.
 */
package app.lineup;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchInfo extends LineUpStatsBase {


    public static final Parcelable.Creator<MatchInfo> CREATOR=new Parcelable.Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the reads follow the write order exactly:
            // flag, home, away, id. An int of 1 means hasStat is true, and any other value means
            // false.
            return new MatchInfo(source.readInt()==1,source.<LineUp>readParcelable(MatchLineUps.class.getClassLoader()),source.<LineUp>readParcelable(MatchLineUps.class.getClassLoader()),source.readString());        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };

    MatchInfo(boolean hasStat, LineUp homeLineUp, LineUp awayLineUp, String eventId) {
        super(hasStat, homeLineUp, awayLineUp, eventId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasStat()?1:0);
        dest.writeParcelable(homeLineUp(),flags);
        dest.writeParcelable(awayLineUp(),flags);
        dest.writeString(eventId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
