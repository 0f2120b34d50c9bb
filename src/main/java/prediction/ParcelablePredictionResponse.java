/*
 * Concrete prediction response that can cross an Android Parcel, storing a MatchPredictionDetail
 * plus a nullable content URL.
 */
package prediction;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePredictionResponse extends AbstractPredictionResponse {

    public static final Parcelable.Creator<ParcelablePredictionResponse> CREATOR =
            new Parcelable.Creator<ParcelablePredictionResponse>() {
                @Override
                public ParcelablePredictionResponse createFromParcel(Parcel in) {
                    // Fields are read back in writeToParcel's order: the parcelable detail, then
                    // the URL flag, then the URL only when the flag is 0.
                    return new ParcelablePredictionResponse(
                            in.readParcelable(PredictionTabContent.class.getClassLoader()),
                            (in.readInt() == 0) ? in.readString() : null);
                }
                @Override
                public ParcelablePredictionResponse[] newArray(int size) {
                    return new ParcelablePredictionResponse[size];
                }
            };

    ParcelablePredictionResponse(MatchPredictionDetail data, String contentUrl) {
        super(data, contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The detail is written with its class name so that readParcelable can recreate it, using
        // the class loader of PredictionTabContent.
        dest.writeParcelable(data(), flags);
        // 1 marks a missing content URL, 0 is followed by the URL itself
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }
}
