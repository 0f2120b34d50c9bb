/*
 * Parcels a home score and an away score as two strings, home first. createFromParcel reads them
 * back in that order, so changing the order on one side alone would swap the scores.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScorePair extends MatchScore2 {

    public static final Parcelable.Creator<ScorePair> CREATOR = new Parcelable.Creator<ScorePair>() {
        @Override
        public ScorePair createFromParcel(Parcel source) {
            return new ScorePair(source.readString(), source.readString());
        }

        @Override
        public ScorePair[] newArray(int size) {
            return new ScorePair[size];
        }
    };

    ScorePair(String home, String away) {
        super(home, away);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeScore());
        dest.writeString(awayScore());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
