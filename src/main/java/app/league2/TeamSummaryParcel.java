/*
 * Moves a team and its summary text through an Android Parcel. writeToParcel writes the team and
 * then a flagged summary, and CREATOR reads them back in that same order.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.Team;

final class TeamSummaryParcel extends TeamInfoGson {
  public static final Parcelable.Creator<TeamSummaryParcel> CREATOR = new Parcelable.Creator<TeamSummaryParcel>() {
    @Override
    public TeamSummaryParcel createFromParcel(Parcel source) {
      return new TeamSummaryParcel(source.<Team>readParcelable(TeamResult.TeamSummary.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null);
    }

    @Override
    public TeamSummaryParcel[] newArray(int size) {
      return new TeamSummaryParcel[size];
    }
  };

  TeamSummaryParcel(Team team, String summary) {
    super(team, summary);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(team(), flags);
    // Flag 1 marks a null summary with no string after it. createFromParcel reads a string only
    // when it sees 0.
    if (summary() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(summary());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
