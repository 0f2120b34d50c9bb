/*
 * Parcels a TitledScore as a presence flag, an optional title and the home and away doubles, and
 * rebuilds it through CREATOR in exactly that order.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FixtureParcel extends TitledScore {

  public static final Parcelable.Creator<FixtureParcel> CREATOR = new Parcelable.Creator<FixtureParcel>() {
    @Override public FixtureParcel createFromParcel(Parcel in) {
      // Reads in the order writeToParcel wrote: a flag of 0 means a title string follows, any
      // other value means null; then home, then away.
      return new FixtureParcel(
          (in.readInt() == 0) ? in.readString() : null,
          in.readDouble(),
          in.readDouble()
      );
    }

    @Override public FixtureParcel[] newArray(int size) {
      return new FixtureParcel[size];
    }
  };

  FixtureParcel(String title, double home, double away) {
    super(title, home, away);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writing 1 for a missing title and 0 before a present one keeps the reader in step; for example
   * title null, home 2.0, away 1.0 goes out as 1, 2.0, 1.0.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.title());
    }
    dest.writeDouble(this.home());
    dest.writeDouble(this.away());
  }
}
