/*
 * Gives a week's match section its Parcel form. The title is written behind a presence flag,
 * followed by the list of match rows. CREATOR reverses those steps in the same order.
 */
package app.league.detail;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.MatchRow;

import java.util.List;

final class ParcelableWeekMatch extends MatchDayAbstract {

  public static final Parcelable.Creator<ParcelableWeekMatch> CREATOR = new Parcelable.Creator<ParcelableWeekMatch>() {
    @Override
    public ParcelableWeekMatch createFromParcel(Parcel in) {
      // The flag is read before the list because it was written first. A flag of 0 means a title
      // string follows.
      return new ParcelableWeekMatch(
              in.readInt() == 0 ? in.readString() : null,
              in.readArrayList(MatchesSection.class.getClassLoader())
      );
    }

    @Override
    public ParcelableWeekMatch[] newArray(int size) {
      return new ParcelableWeekMatch[size];
    }
  };

  ParcelableWeekMatch(String title, List<MatchRow> matchRows) {
    super(title, matchRows);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dst, int flags) {
    // 1 marks a missing title, 0 is followed by the value
    if (title() == null) {
      dst.writeInt(1);
    } else {
      dst.writeInt(0);
      dst.writeString(title());
    }
    // The rows are written after the title. writeList accepts null as well as an empty list.
    dst.writeList(matchRows());
  }
}
