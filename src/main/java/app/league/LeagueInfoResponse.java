/*
 * Parcelable league-info response that carries a status code, an optional message, the league
 * settings and the tab set.
 */
package app.league;

import android.os.Parcel;

import app.league2.LeagueSettings;

final class LeagueInfoResponse extends LeagueDetailGsonBase {
    public static final Creator<LeagueInfoResponse> CREATOR = new Creator<LeagueInfoResponse>() {
        public LeagueInfoResponse createFromParcel(Parcel in) {

            // Java evaluates the arguments left to right, so the reads follow the write order:
            // code, null flag (0 means a message string follows), message, league info, then tabs.
            return new LeagueInfoResponse(in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readParcelable(LeagueDetail.class.getClassLoader()), in.readParcelable(LeagueDetail.class.getClassLoader()));
        }

        public LeagueInfoResponse[] newArray(int size) {
            return new LeagueInfoResponse[size];
        }
    };

    LeagueInfoResponse(int code, String message, LeagueSettings leagueInfo, LeagueDetailTabs2 allTabs) {
        super(code, message, leagueInfo, allTabs);

    }



    public void writeToParcel(Parcel out, int i) {

        out.writeInt(code());
        // A null message is written as flag 1 with no string after it, so the reader must check
        // the flag before reading any text.
        if (message() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(message());
        }
        out.writeParcelable(leagueInfo(), i);
        out.writeParcelable(tabs(), i);
    }

    public int describeContents() {
        return 0;
    }
}
