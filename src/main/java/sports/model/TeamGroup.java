/*
 * Makes a titled list of teams parcelable: writeToParcel stores a null-marked title followed by
 * the team list, and CREATOR reads them back in that order.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class TeamGroup extends TeamsSection {
  TeamGroup(String title, ArrayList<Team> teamList) {
    super(title, teamList);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The title is preceded by a marker: 1 for null, 0 when a value follows
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    // The list comes back through readArrayList, in the same order, as an ArrayList.
    dest.writeList(teamList());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<TeamGroup> CREATOR = new Parcelable.Creator<TeamGroup>() {
    @Override public TeamGroup createFromParcel(Parcel in) {
      return new TeamGroup(
              (in.readInt() == 0) ? in.readString() : null,
              in.readArrayList(MultiRankGroup.class.getClassLoader())
      );
    }

    @Override public TeamGroup[] newArray(int size) {
      return new TeamGroup[size];
    }
  };
}
