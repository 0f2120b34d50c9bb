/*
 * Parcelable RewardPackageGroup that writes its title and then its package list. Its CREATOR reads
 * them back in that order and passes them to the superclass constructor.
 */
package prediction;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.medal.universe.rewardpackages.RewardPackage;

import java.util.List;

final class RewardPackageParcel extends MatchDetailRewardPackageBase {
    public static final Parcelable.Creator<RewardPackageParcel> CREATOR = new Parcelable.Creator<RewardPackageParcel>() {
        @Override
        public RewardPackageParcel createFromParcel(Parcel source) {
            // The reads must mirror the order used in writeToParcel; the class loader of
            // RewardPackageGroup is used to rebuild the list elements.
            return new RewardPackageParcel(
                    source.readString(),
                    source.readArrayList(RewardPackageGroup.class.getClassLoader())
            );
        }

        @Override
        public RewardPackageParcel[] newArray(int size) {
            return new RewardPackageParcel[size];
        }
    };

    RewardPackageParcel(String title, List<RewardPackage> rewardPackages) {
        super(title, rewardPackages);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeList(rewardPackages());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }
}
