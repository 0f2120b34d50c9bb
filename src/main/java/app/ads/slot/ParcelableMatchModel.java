/*
 * Concrete match value that crosses Android Parcels; its fields and accessors live in MatchBase,
 * and KnockOutMatch's Builder.build produces it. writeToParcel and CREATOR.createFromParcel must
 * agree value by value: scores and order as plain ints, names and icons as parcelables resolved
 * with MatchModel's class loader, defaultMatch as an int, and time and gameStatus behind null
 * markers.
 */
package app.ads.slot;

import android.os.Parcel;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

final class ParcelableMatchModel extends MatchBase {

    public static final Creator<ParcelableMatchModel> CREATOR = new Creator<ParcelableMatchModel>() {
        @Override
        public ParcelableMatchModel createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each read takes the next value in the
            // order writeToParcel wrote it.
            return new ParcelableMatchModel(
                    in.readInt(),
                    in.readInt(),
                    in.<TextEntity>readParcelable(MatchModel.class.getClassLoader()),
                    in.<TextEntity>readParcelable(MatchModel.class.getClassLoader()),
                    in.<ImageSpec>readParcelable(MatchModel.class.getClassLoader()),
                    in.<ImageSpec>readParcelable(MatchModel.class.getClassLoader()),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public ParcelableMatchModel[] newArray(int size) {
            return new ParcelableMatchModel[size];
        }
    };

    ParcelableMatchModel(int homeScore,
                         int awayScore,
                         TextEntity homeName,
                         TextEntity awayName,
                         ImageSpec homeIcon,
                         ImageSpec awayIcon,
                         int order,
                         boolean defaultMatch,
                         Long time,
                         String gameStatus) {
        super(homeScore,
                awayScore,
                homeName,
                awayName,
                homeIcon,
                awayIcon,
                order,
                defaultMatch,
                time,
                gameStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a marker: 0 when present, 1 when null.
        dest.writeInt(homeScore());
        dest.writeInt(awayScore());
        dest.writeParcelable(homeName(), flags);
        dest.writeParcelable(awayName(), flags);
        dest.writeParcelable(homeIcon(), flags);
        dest.writeParcelable(awayIcon(), flags);
        dest.writeInt(order());
        dest.writeInt(defaultMatch() ? 1 : 0);
        // time() is called twice; the second call unboxes and is reached only after this null
        // check.
        if (time() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(time());
        }
        if (gameStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(gameStatus());
        }
    }
}
