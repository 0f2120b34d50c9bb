/*
 * Lets a titled list of teams be passed through an Android Parcel. writeToParcel writes a presence
 * flag, the title if present, then the team list, and CREATOR reads them back in that same order,
 * so the two must change together.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class TeamStandingParcel extends TeamsCard {
    public static final Parcelable.Creator<TeamStandingParcel> CREATOR =
            new Parcelable.Creator<TeamStandingParcel>() {
        @Override
        public TeamStandingParcel createFromParcel(Parcel in) {
            // Flag 0 means a title string follows, 1 means the title was null; the list is then
            // rebuilt using MultiRankParticipant's class loader to restore its elements.
            return new TeamStandingParcel(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(MultiRankParticipant.class.getClassLoader())
            );
        }

        @Override
        public TeamStandingParcel[] newArray(int size) {
            return new TeamStandingParcel[size];
        }
    };

    TeamStandingParcel(String title, ArrayList<Team> teamList) {
        super(title, teamList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }

        dest.writeList(teamList());

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
