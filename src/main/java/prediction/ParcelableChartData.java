package prediction;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableChartData extends AbstractPredictionResponse {

    public static final Parcelable.Creator<ParcelableChartData> CREATOR =
            new Parcelable.Creator<ParcelableChartData>() {
                @Override
                public ParcelableChartData createFromParcel(Parcel in) {
                    // Reads in write order: the nested parcelable, then the null flag, then the
                    // URL only when the flag is 0.
                    return new ParcelableChartData(
                            in.readParcelable(PredictionTabContent.class.getClassLoader()),
                            (in.readInt() == 0) ? in.readString() : null);
                }
                @Override
                public ParcelableChartData[] newArray(int size) {
                    return new ParcelableChartData[size];
                }
            };

    ParcelableChartData(MatchPredictionDetail data, String contentUrl) {
        super(data, contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order in which createFromParcel reads.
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
