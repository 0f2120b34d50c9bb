/*
 * Concrete TeamOverview that the JSON adapter builds, which writes itself to an Android Parcel and
 * is rebuilt through CREATOR. Fields go out in a fixed order, and createFromParcel reads them back
 * in that same order, relying on Java evaluating constructor arguments left to right.
 */
package app.match3;

import android.os.Parcel;
import android.os.Parcelable;

import app.league2.Player;

import app.match.MatchRow;

import java.util.List;

final class ParcelableTeamOverview extends AutoTeamOverview {
    ParcelableTeamOverview(MatchRow nextMatch, Player topPlayer, List<LastMatch> lastMatches, String wiki) {
        super(nextMatch, topPlayer, lastMatches, wiki);
    }

    public static final Parcelable.Creator<ParcelableTeamOverview> CREATOR = new Parcelable.Creator<ParcelableTeamOverview>() {
        @Override
        public ParcelableTeamOverview createFromParcel(Parcel in) {
            // The int read before the wiki string is a presence flag: 0 means a string follows, 1
            // means wiki was null.
            return new ParcelableTeamOverview(in.readParcelable(TeamOverview.class.getClassLoader()),
                    in.readParcelable(TeamOverview.class.getClassLoader()),
                    in.readArrayList(TeamOverview.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public ParcelableTeamOverview[] newArray(int size) {
            return new ParcelableTeamOverview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(nextMatch(), flags);
        dest.writeParcelable(topPlayer(), flags);
        dest.writeList(lastMatches());
        // Parcel has no null marker for this string here, so the flag is written first and the
        // string only when present.
        if (wiki() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(wiki());
        }
    }
}
