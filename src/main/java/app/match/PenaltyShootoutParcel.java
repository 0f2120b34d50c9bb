/*
 * Parcelable form of a penalty shootout, holding a home list and an away list of penalty status
 * items.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class PenaltyShootoutParcel extends PenaltyShootoutBase {

    PenaltyShootoutParcel(List<MatchStatusItem> homePenaltyItems, List<MatchStatusItem> awayPenaltyItems) {
        super(homePenaltyItems, awayPenaltyItems);
    }

    public static final Parcelable.Creator<PenaltyShootoutParcel> CREATOR = new Parcelable.Creator<PenaltyShootoutParcel>() {

        @Override
        public PenaltyShootoutParcel createFromParcel(Parcel in) {
            // Lists are read back in the order writeToParcel wrote them, home then away.
            // readArrayList uses the MatchPenalties class loader to rebuild the Parcelable
            // elements, and a list written as null reads back as null.
            return new PenaltyShootoutParcel(
                    in.readArrayList(MatchPenalties.class.getClassLoader()),
                    in.readArrayList(MatchPenalties.class.getClassLoader())
            );
        }

        @Override
        public PenaltyShootoutParcel[] newArray(int size) {
            return new PenaltyShootoutParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(homePenaltyItems());
        dest.writeList(awayPenaltyItems());
    }
}
