/*
 * Parcels a TrophyCard as a flat sequence of values. writeToParcel and the CREATOR must read and
 * write the same fields in the same order. Each nullable string is preceded by an int flag: 1
 * means null, and 0 means the string follows.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

final class SeasonEvent extends TrophyCard {

  /**
   * The constructor arguments are evaluated left to right, so each flag is read just before its
   * string, in the same order that writeToParcel writes them.
   */
  public static final Parcelable.Creator<SeasonEvent> CREATOR = new Parcelable.Creator<SeasonEvent>() {
    @Override
    public SeasonEvent createFromParcel(Parcel in) {
      // The league is read using League's class loader and cast to PlayerBasic. This works only if
      // the object written was a PlayerBasic whose class that loader can resolve.
      return new SeasonEvent(
          in.readDouble(),
          in.readInt() == 0 ? in.readString() : null,
          (PlayerBasic) in.readParcelable(League.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          in.readLong(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public SeasonEvent[] newArray(int size) {
      return new SeasonEvent[size];
    }
  };

  SeasonEvent(double order, String cover, PlayerBasic league, String trophyIcon, long startTime, long endTime, boolean isTrend, boolean isFollowable, String season, String week) {
    super(order, cover, league, trophyIcon, startTime, endTime, isTrend, isFollowable, season, week);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.order());
    // Writes the null flag before the string. For example, cover "a" writes 0 then "a", and a null
    // cover writes only 1.
    if (this.cover() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.cover());
    }
    dest.writeParcelable(this.league(), flags);
    if (this.trophyIcon() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.trophyIcon());
    }
    dest.writeLong(this.startTime());
    dest.writeLong(this.endTime());
    // Each boolean is written as an int, 1 for true and 0 for false; the CREATOR turns it back
    // into a boolean by comparing with 1.
    dest.writeInt(this.isTrend() ? 1 : 0);
    dest.writeInt(this.isFollowable() ? 1 : 0);
    if (this.season() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.season());
    }
    if (this.week() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.week());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
