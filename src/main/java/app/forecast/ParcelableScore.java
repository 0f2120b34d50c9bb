/*
 * Parcels a home and away score pair as two ints, home first.
 */
package app.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableScore extends ScoreValue {

    ParcelableScore(Integer home, Integer away) {
        super(home, away);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(home());
        dest.writeInt(away());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableScore> CREATOR = new Parcelable.Creator<ParcelableScore>() {
        @Override
        public ParcelableScore createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the first int read becomes home, matching
            // the write order; writeInt unboxes, so both scores must be non-null when parceled.
            return new ParcelableScore(source.readInt(), source.readInt());
        }

        @Override
        public ParcelableScore[] newArray(int size) {
            return new ParcelableScore[size];
        }
    };
}
