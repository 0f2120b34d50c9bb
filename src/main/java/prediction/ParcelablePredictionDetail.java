/*
 * Parcelable form of the prediction detail, writing the info, the reward package group list and
 * the chart, in that order, and rebuilding the object from the same sequence.
 */
package prediction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelablePredictionDetail extends GeneratedPredictionTab {
    public static final Parcelable.Creator<ParcelablePredictionDetail> CREATOR =
        new Parcelable.Creator<ParcelablePredictionDetail>() {
            @Override
            public ParcelablePredictionDetail createFromParcel(Parcel parcel) {
                // Arguments line up with the constructor's info, list, chart order, which is also
                // the write order; the list is read with MatchPredictionDetail's class loader.
                return new ParcelablePredictionDetail(
                    parcel.readParcelable(MatchPredictionDetail.class.getClassLoader()),
                    parcel.readArrayList(MatchPredictionDetail.class.getClassLoader()),
                    parcel.readParcelable(MatchPredictionDetail.class.getClassLoader())
                );
            }

            @Override
            public ParcelablePredictionDetail[] newArray(int size) {
                return new ParcelablePredictionDetail[size];
            }
        };

    ParcelablePredictionDetail(
        PredictionInfo predictionInfo,
        List<RewardPackageGroup> rewardPackageList,
        PredictionChart predictionChart
    ) {
        super(predictionInfo, rewardPackageList, predictionChart);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(predictionInfo(), flags);
        // writeList records each element along with its runtime type, which readArrayList uses to
        // decode it.
        dest.writeList(rewardPackageList());
        dest.writeParcelable(predictionChart(), flags);
    }
}
