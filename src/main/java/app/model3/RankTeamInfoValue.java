package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The TeamRank that Forecast.MultiRankGroupAdapter and the builder make, written to and read from a Parcel field by field.
 */
final class RankTeamInfoValue extends Forecast {
    public static final Parcelable.Creator<RankTeamInfoValue> CREATOR = new Parcelable.Creator<RankTeamInfoValue>() {
        @Override
        public RankTeamInfoValue createFromParcel(Parcel in) {
            return new RankTeamInfoValue(
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public RankTeamInfoValue[] newArray(int size) {
            return new RankTeamInfoValue[size];
        }
    };

    RankTeamInfoValue(int winCount, int loseCount, int drawCount, int playCount, int diffGoalCount, int score) {
        super(winCount, loseCount, drawCount, playCount, diffGoalCount, score);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(winCount());
        dest.writeInt(loseCount());
        dest.writeInt(drawCount());
        dest.writeInt(playCount());
        dest.writeInt(diffGoalCount());
        dest.writeInt(score());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
