/*
 * Android Parcelable form of the five optional sport count strings held by CountsPropertiesBase.
 * writeToParcel writes an int marker for each value, followed by the string only when it is
 * present. CREATOR reads the values back in the same league, team, player, match and news order,
 * so changing the order or the markers on one side breaks the other.
 */
package app.userstate;

import android.os.Parcel;
import android.os.Parcelable;

final class SportsCountsParcelable extends CountsPropertiesBase {

    SportsCountsParcelable(String leagueCount, String teamCount, String playerCount,
                   String matchCount, String newsCount) {
        super(leagueCount, teamCount, playerCount, matchCount, newsCount);
    }

    // Each value is preceded by a marker: 0 when present, 1 when null
    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (leagueCount() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(leagueCount());
        }
        if (teamCount() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(teamCount());
        }
        if (playerCount() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(playerCount());
        }
        if (matchCount() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(matchCount());
        }
        if (newsCount() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(newsCount());
        }
    }

    public static final Parcelable.Creator<SportsCountsParcelable>
            CREATOR = new Parcelable.Creator<SportsCountsParcelable>() {
        @Override
        public SportsCountsParcelable createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so each readInt and its optional
            // readString consume the parcel in write order; markers and strings 0, "3", 1 give
            // leagueCount "3" and teamCount null.
            SportsCountsParcelable value = new SportsCountsParcelable(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
            return value;
        }

        @Override
        public SportsCountsParcelable[] newArray(int size) {
            return new SportsCountsParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special content such as file descriptors.
        return 0;
    }
}
