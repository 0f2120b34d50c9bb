/*
 * Makes a two-team pairing passable through an Android Parcel. writeToParcel stores the top team
 * and then the most-win team, and CREATOR reads them back in that same order to rebuild the
 * object.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

final class AboutInfoParcel extends TeamPairing {
  AboutInfoParcel(TeamResult.TeamSummary topTeam, TeamResult.TeamSummary mostWinTeam) {
    super(topTeam, mostWinTeam);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.topTeam(), flags);
    dest.writeParcelable(this.mostWinTeam(), flags);
  }

  public static final Parcelable.Creator<AboutInfoParcel> CREATOR
      = new Parcelable.Creator<AboutInfoParcel>() {
    @Override public AboutInfoParcel createFromParcel(Parcel in) {
      // The reads must follow the write order, since swapping them would exchange the two teams.
      // Both reads use TeamResult's class loader to resolve the stored TeamSummary objects.
      return new AboutInfoParcel((TeamResult.TeamSummary) in.readParcelable(TeamResult.class.getClassLoader()),
                                 (TeamResult.TeamSummary) in.readParcelable(TeamResult.class.getClassLoader()));
    }

    @Override public AboutInfoParcel[] newArray(int size) {
      return new AboutInfoParcel[size];
    }
  };
}
