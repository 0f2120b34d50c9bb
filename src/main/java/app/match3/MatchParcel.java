/*
 * Lets a last-match record travel through an Android Parcel: writeToParcel writes status, match
 * detail and selected team in that order, and CREATOR reads them back in that same order to
 * rebuild the object.
 */
package app.match3;

import android.os.Parcel;
import android.os.Parcelable;

import app.sports.MatchDetail;

final class MatchParcel extends AutoLastMatch {
    public static final Parcelable.Creator<MatchParcel> CREATOR = new Parcelable.Creator<MatchParcel>() {
        @Override
        public MatchParcel createFromParcel(Parcel parcel) {
            // The read order must match the write order in writeToParcel, or the two strings would
            // swap places.
            return new MatchParcel(
                    parcel.readString(),
                    parcel.readParcelable(LastMatch.class.getClassLoader()),
                    parcel.readString()
            );
        }

        @Override
        public MatchParcel[] newArray(int i) {
            return new MatchParcel[i];
        }
    };

    MatchParcel(String status, MatchDetail matchInfo, String selectedTeam) {
        super(status, matchInfo, selectedTeam);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status());
        parcel.writeParcelable(matchInfo(), i);
        parcel.writeString(selectedTeam());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
