/*
 * Gives the ranking a Parcel form. writeToParcel writes a null flag, the optional title and then
 * the team list, and CREATOR reads them back in that same order.
 */
package sports.model;

import android.os.Parcel;

import java.util.ArrayList;

final class TotalRankingParcel extends AwayRankingBase {

    public static final Creator<TotalRankingParcel> CREATOR = new Creator<TotalRankingParcel>() {
        @Override
        public TotalRankingParcel createFromParcel(Parcel in) {
            return new TotalRankingParcel(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(MultiRankSeason.class.getClassLoader()));
        }

        @Override
        public TotalRankingParcel[] newArray(int size) {
            return new TotalRankingParcel[size];
        }
    };

    TotalRankingParcel(String title, ArrayList<Team> teamList) {
        super(title, teamList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final String title = title();
        // Flag 1 means a null title with no string after it. createFromParcel reads the int and
        // reads a string only when it is 0.
        if (title == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title);
        }
        dest.writeList(teamList());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
