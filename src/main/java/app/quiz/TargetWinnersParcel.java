/*
 * Parcels a target element and its winner groups as two nested Parcelables, written and read in
 * the same order.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import app.group.PageResponse;
import app.target.PageElement;

final class TargetWinnersParcel extends TargetWinners2 {

    TargetWinnersParcel(PageElement target, PageResponse<WinnersGroup> winnersGroups) {
        super(target, winnersGroups);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Order matters: createFromParcel reads the first Parcelable as the target and the second
        // as the winner groups, both with TargetWinners' class loader, so changing the order on
        // one side alone would mix up the two values.
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(winnersGroups(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TargetWinnersParcel> CREATOR = new Parcelable.Creator<TargetWinnersParcel>() {
        @Override
        public TargetWinnersParcel createFromParcel(Parcel in) {
            return new TargetWinnersParcel(
                in.readParcelable(TargetWinners.class.getClassLoader()),
                in.readParcelable(TargetWinners.class.getClassLoader())
            );
        }

        @Override
        public TargetWinnersParcel[] newArray(int size) {
            return new TargetWinnersParcel[size];
        }
    };
}
