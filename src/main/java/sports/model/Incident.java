/*
 * Makes the match event parcelable: writeToParcel flattens its eleven values in a fixed order, and
 * CREATOR reads them back in that same order to rebuild an Incident.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

final class Incident extends MatchEvent {
  Incident(
      String id,
      String type,
      boolean isHome,
      Player player,
      Player subPlayer,
      String time,
      String elapsedTime,
      String teamId,
      MatchScore score,
      Long date,
      Integer number) {
    super(id,type,isHome,player,subPlayer,time,elapsedTime,teamId,score,date,number);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(type());
    // The boolean travels as an int, 1 for true, which createFromParcel turns back with == 1.
    dest.writeInt(isHome() ? 1 : 0);
    dest.writeParcelable(player(), flags);
    dest.writeParcelable(subPlayer(), flags);
    dest.writeString(time());

    // Optional values are preceded by a marker: 1 for null, 0 when a value follows
    if (elapsedTime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(elapsedTime());
    }

    if (teamId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(teamId());
    }

    dest.writeParcelable(score(), flags);
    dest.writeLong(date());

    if (number() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(number());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Incident> CREATOR = new Parcelable.Creator<Incident>() {
    @Override
    public Incident createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads happen in exactly the order
      // writeToParcel wrote; moving any write or argument shifts every value after it. A marker
      // read as 0 means a value follows, and 1 means null.
      return new Incident(in.readString(), in.readString(), in.readInt() == 1, in.readParcelable(Incident2.class.getClassLoader()), in.readParcelable(Incident2.class.getClassLoader()), in.readString(), (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, in.readParcelable(Incident2.class.getClassLoader()), in.readLong(), (in.readInt() == 0) ? in.readInt() : null);
    }

    @Override
    public Incident[] newArray(int size) {
      return new Incident[size];
    }
  };
}
