/*
 * Parcelable form of prediction info: a match parcelable followed by the optional prediction text,
 * with an int flag marking whether the text is present.
 */
package prediction;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.Match;

final class ParcelablePredictionInfo extends MatchPredictionBase {
    public static final Parcelable.Creator<ParcelablePredictionInfo> CREATOR =
        new Parcelable.Creator<ParcelablePredictionInfo>() {
            @Override
            public ParcelablePredictionInfo createFromParcel(Parcel parcel) {
                return new ParcelablePredictionInfo(
                    parcel.readParcelable(PredictionInfo.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null
                );
            }

            @Override
            public ParcelablePredictionInfo[] newArray(int size) {
                return new ParcelablePredictionInfo[size];
            }
        };

    ParcelablePredictionInfo(Match matchInfo, String predictionText) {
        super(matchInfo, predictionText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The match is written first, so the creator reads it before the flag.
        dest.writeParcelable(matchInfo(), flags);
        if (predictionText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(predictionText());
        }
    }
}
