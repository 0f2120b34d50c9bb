/*
 * Parcels a ranked player entry in a fixed field order: writeToParcel writes order, player, team,
 * rating, optional shirt number, optional position and injury, and CREATOR reads them back in
 * exactly that sequence into the constructor. A change to one side's order or to the null-flag
 * scheme must be mirrored on the other, or later fields are read from the wrong bytes.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.StarRank2;

final class RankedPlayerValue extends PlayerStatBase {

    RankedPlayerValue(
            double order,
            PlayerBasic playerBasic,
            PlayerBasic team,
            StarRank2 rate,
            Integer shirtNumber,
            String position,
            Schedule injury
    ) {
        super(order, playerBasic, team, rate, shirtNumber, position, injury);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(order());
        parcel.writeParcelable(playerBasic(), flags);
        parcel.writeParcelable(team(), flags);
        parcel.writeParcelable(rate(), flags);
        // A leading 0 marks a present optional value, 1 a null one
        if (shirtNumber() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(shirtNumber());
        }
        if (position() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(position());
        }
        parcel.writeParcelable(injury(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RankedPlayerValue> CREATOR = new Parcelable.Creator<RankedPlayerValue>() {
        @Override
        public RankedPlayerValue createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, which keeps these reads in the
            // written order; each flag read decides whether the following value is read at all.
            return new RankedPlayerValue(
                    in.readDouble(),
                    in.readParcelable(PlayerItem.class.getClassLoader()),
                    in.readParcelable(PlayerItem.class.getClassLoader()),
                    in.readParcelable(PlayerItem.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(PlayerItem.class.getClassLoader())
            );
        }

        @Override
        public RankedPlayerValue[] newArray(int size) {
            return new RankedPlayerValue[size];
        }
    };
}
