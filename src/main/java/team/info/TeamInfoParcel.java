/*
 * Concrete TeamInfo that every JSON read produces and that moves through a Parcel: writeToParcel
 * writes the venue list then the trophy list, and CREATOR reads them back in that same order.
 */
package team.info;

import android.os.Parcel;
import android.os.Parcelable;

import app.teamdetail.StatItem;

import java.util.List;

final class TeamInfoParcel extends TeamInfoBase {

    public static final Parcelable.Creator<TeamInfoParcel> CREATOR = new Parcelable.Creator<TeamInfoParcel>() {
        @Override
        public TeamInfoParcel createFromParcel(Parcel in) {
            // Read order must match writeToParcel; swapping the reads would put trophies into
            // venue. TeamInfo's class loader is used to unmarshal the parcelable list elements.
            return new TeamInfoParcel(in.readArrayList(TeamInfo.class.getClassLoader()), in.readArrayList(TeamInfo.class.getClassLoader()));
        }

        @Override
        public TeamInfoParcel[] newArray(int size) {
            return new TeamInfoParcel[size];
        }
    };

    TeamInfoParcel(List<StatItem> venue, List<Trophy> trophyList) {
        super(venue, trophyList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(venue());
        dest.writeList(trophyList());
    }
}
