/*
 * Moves a match value through an Android Parcel: writeToParcel flattens the eight properties, and
 * CREATOR rebuilds a ParcelableSmMatch by reading them back in exactly the same sequence.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.sports.GameScore;

final class ParcelableSmMatch extends SmMatchParcelBase {

  public static final Parcelable.Creator<ParcelableSmMatch> CREATOR =
      new Parcelable.Creator<ParcelableSmMatch>() {
        @Override
        public ParcelableSmMatch createFromParcel(Parcel parcel) {
          // Reads must follow writeToParcel field for field, because a Parcel carries no names;
          // swapping two lines on either side shifts every later value.
          return new ParcelableSmMatch(
              parcel.readString(), // id
              parcel.readString(), // pushId
              parcel.readParcelable(Match.class.getClassLoader()), // homeTeam
              parcel.readParcelable(Match.class.getClassLoader()), // awayTeam
              parcel.readParcelable(Match.class.getClassLoader()), // score
              parcel.readLong(), // playTime
              parcel.readString(), // status
              parcel.readParcelable(Match.class.getClassLoader())); // league
        }

        @Override
        public ParcelableSmMatch[] newArray(int size) {
          return new ParcelableSmMatch[size];
        }
      };

  ParcelableSmMatch(
      String id,
      String pushId,
      TeamItem homeTeam,
      TeamItem awayTeam,
      GameScore score,
      long playTime,
      String status,
      League league) {
    super(id, pushId, homeTeam, awayTeam, score, playTime, status, league);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id());
    dest.writeString(this.pushId());
    dest.writeParcelable(this.homeTeam(), flags);
    dest.writeParcelable(this.awayTeam(), flags);
    dest.writeParcelable(this.score(), flags);
    // Written as a primitive long, which readLong in CREATOR matches.
    dest.writeLong(this.playTime());
    dest.writeString(this.status());
    dest.writeParcelable(this.league(), flags);
  }

  @Override
  public int describeContents() {
    // Returns 0, which declares no special contents such as file descriptors.
    return 0;
  }
}
