/*
 * Parcelable lineup value carrying a player list and an optional formation. When writing, it puts
 * the list first, then a presence flag, then the formation only when one is present.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class Lineup2 extends LineupValue {

  public static final Parcelable.Creator<Lineup2> CREATOR = new Parcelable.Creator<Lineup2>() {
    // Java evaluates constructor arguments left to right, so the list is read before the flag,
    // matching the order writeToParcel uses.
    @Override
    public Lineup2 createFromParcel(Parcel in) {
      // a 0 flag precedes a present formation
      return new Lineup2(
              in.readArrayList(Lineup.class.getClassLoader()),
              in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public Lineup2[] newArray(int size) {
      return new Lineup2[size];
    }
  };

  Lineup2(
      List<ParticipantSummary> players,
      String formation) {
    super(players, formation);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.players());
    if (this.formation() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.formation());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
