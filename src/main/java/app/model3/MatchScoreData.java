package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.sports.GameScore;
import app.target.PageElement;

/**
 * The PlayInfo that MatchScoreValue.MatchScoreTypeAdapter and the builder make, written to and read from a Parcel field by field.
 */
final class MatchScoreData extends MatchScoreValue {
    public static final Parcelable.Creator<MatchScoreData> CREATOR = new Parcelable.Creator<MatchScoreData>() {
        @Override
        public MatchScoreData createFromParcel(Parcel in) {
            return new MatchScoreData(
                    (GameScore) in.readParcelable(GameScore.class.getClassLoader()),
                    (Integer) in.readValue(Integer.class.getClassLoader()),
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()));
        }

        @Override
        public MatchScoreData[] newArray(int size) {
            return new MatchScoreData[size];
        }
    };

    MatchScoreData(GameScore score, Integer playTime, PageElement target) {
        super(score, playTime, target);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(score(), flags);
        dest.writeValue(playTime());
        dest.writeParcelable(target(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
