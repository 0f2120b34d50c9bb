/*
 * Parcels a reward target as one nested PageElement, written by writeToParcel and read back by
 * CREATOR in the same single-value order.
 */
package app.winner;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

final class ParcelableTarget extends AutoRewardTarget {

    public static final Parcelable.Creator<ParcelableTarget> CREATOR = new Parcelable.Creator<ParcelableTarget>() {
        @Override
        public ParcelableTarget createFromParcel(Parcel source) {
            // Uses RewardItem.RewardTarget's class loader to load the PageElement; the cast fails
            // if the parcel holds another type.
            return new ParcelableTarget((PageElement) source.readParcelable(RewardItem.RewardTarget.class.getClassLoader()));
        }

        @Override
        public ParcelableTarget[] newArray(int size) {
            return new ParcelableTarget[size];
        }
    };

    ParcelableTarget(PageElement target) {
        super(target);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(target(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
