/*
 * Concrete lineup member that adds Parcel support. The shirt number is written behind an int
 * marker, then position, ranking, total played match and stat follow as parcelables, and
 * createFromParcel reads them back in that order with Player2's class loader. Both Stat values
 * share a type, so swapping their order on one side only would silently exchange them.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerValue2 extends AutoLineupMember {

    PlayerValue2(Integer shirtNumber,
                 Point3 position,
                 StarRank2 participantRank,
                 Player2.Stat totalPlayedMatch,
                 Player2.Stat stat) {
        super(shirtNumber, position, participantRank, totalPlayedMatch, stat);
    }

    public static final Parcelable.Creator<PlayerValue2> CREATOR =
            new Parcelable.Creator<PlayerValue2>() {
                @Override
                public PlayerValue2 createFromParcel(Parcel in) {
                    // The shirt number is boxed only when the marker is 0: marker 0 then 10 gives
                    // 10, while marker 1 gives null and reads no further int.
                    PlayerValue2 playerValueCreated =
                    new PlayerValue2(
                            in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                            (Point3) in.readParcelable(Player2.class.getClassLoader()),
                            (StarRank2) in.readParcelable(Player2.class.getClassLoader()),
                            (Player2.Stat) in.readParcelable(Player2.class.getClassLoader()),
                            (Player2.Stat) in.readParcelable(Player2.class.getClassLoader()));
                    return playerValueCreated;
                }

                @Override
                public PlayerValue2[] newArray(int size) {
                    return new PlayerValue2[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 marker precedes a present value, a 1 marker stands for null.
        if (shirtNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxes here, which the null branch above keeps from throwing.
            dest.writeInt(shirtNumber());
        }
        dest.writeParcelable(position(), flags);
        dest.writeParcelable(participantRank(), flags);
        dest.writeParcelable(totalPlayedMatch(), flags);
        dest.writeParcelable(stat(), flags);
    }

    @Override
    public int describeContents() {
        // 0 signals that no special objects such as file descriptors are included.
        return 0;
    }
}
