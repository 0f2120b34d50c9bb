/*
 * Parcels a pair of team scores by writing home and then away as nested Parcelables. CREATOR reads
 * them back in that order using the GameScore class loader.
 */
package app.sports;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link GameScore} that is {@link Parcelable}.
 */
final class ScorePairParcelable extends AutoScoreline {

    public static final Parcelable.Creator<ScorePairParcelable> CREATOR
            = new Parcelable.Creator<ScorePairParcelable>() {
        @Override
        public ScorePairParcelable createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the first readParcelable yields the home
            // score and the second the away score, matching writeToParcel.
            return new ScorePairParcelable(
                    source.<TeamScore>readParcelable(GameScore.class.getClassLoader()),
                    source.<TeamScore>readParcelable(GameScore.class.getClassLoader()));
        }

        @Override
        public ScorePairParcelable[] newArray(int size) {
            return new ScorePairParcelable[size];
        }
    };

    ScorePairParcelable(TeamScore homeScore, TeamScore awayScore) {
        super(homeScore, awayScore);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(homeScore(), flags);
        dest.writeParcelable(awayScore(), flags);
    }
}
