/*
 * Lets a followed team travel through an Android Parcel by writing its team, favorite and
 * subscription as nested parcelables and reading them back in the same order.
 */
package app.sports;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.FavoriteItem;

import sports.model.Team;


/**
 * Parcelable implementation of {@link FollowedTeam}. Not intended for direct use.
 */
final class TeamSubscription extends AutoFollowedTeam {

  TeamSubscription(
      Team team,
      FavoriteItem favorite,
      ChannelSubscription subscription) {
    super(team, favorite, subscription);
  }

  public static final Parcelable.Creator<TeamSubscription> CREATOR = new Parcelable.Creator<TeamSubscription>() {
    @Override
    public TeamSubscription createFromParcel(Parcel in) {
      // Reads in exactly the order writeToParcel writes, team then favorite then subscription;
      // reordering only one side would hand a parcelable to the wrong cast. Each read resolves
      // classes with FollowedTeam's class loader.
      return new TeamSubscription(
        (Team) in.readParcelable(FollowedTeam.class.getClassLoader()),
        (FavoriteItem) in.readParcelable(FollowedTeam.class.getClassLoader()),
        (ChannelSubscription) in.readParcelable(FollowedTeam.class.getClassLoader()));
    }

    @Override
    public TeamSubscription[] newArray(int size) {
      return new TeamSubscription[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(team(), flags);
    dest.writeParcelable(favorite(), flags);
    dest.writeParcelable(subscription(), flags);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are zero.
    return 0;
  }

}
