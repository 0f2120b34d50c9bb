/*
 * Moves a competition's logo, name, country and start and end dates through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order (logo, name,
 * country, fromDate, toDate), because a parcel carries no field names and values are matched by
 * position alone.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.Country;

final class LeagueProgressParcel extends Competition {
  public static final Parcelable.Creator<LeagueProgressParcel> CREATOR = new Parcelable.Creator<LeagueProgressParcel>() {
    @Override
    public LeagueProgressParcel createFromParcel(Parcel source) {
      // Java evaluates the arguments left to right, so each flag int is read just before its
      // value. For a null logo the writer put only the int 1, so the next readInt here is already
      // the flag for name.
      return new LeagueProgressParcel(source.readInt() == 0 ? source.readString() : null, source.readInt() == 0 ? source.readString() : null, source.<Country>readParcelable(TournamentInfo.class.getClassLoader()), source.readInt() == 0 ? source.readLong() : null, source.readInt() == 0 ? source.readLong() : null);
    }

    @Override
    public LeagueProgressParcel[] newArray(int size) {
      return new LeagueProgressParcel[size];
    }
  };

  LeagueProgressParcel(String logo, String name, Country country, Long fromDate, Long toDate) {
    super(logo, name, country, fromDate, toDate);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each nullable value is preceded by a flag: 1 for null, 0 for a present value.
    if (logo() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(logo());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    dest.writeParcelable(country(), flags);
    if (fromDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(fromDate());
    }
    if (toDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(toDate());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
