package app.league.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class LeagueDetailMatchesValue extends AutoValueLeagueDetailMatchesTabs {
    LeagueDetailMatchesValue(MatchPage pastMatches, LiveMatchesTabContent liveMatches, FutureMatchesTabContent futureMatches) {
        super(pastMatches, liveMatches, futureMatches);
    }

    public static final Parcelable.Creator<LeagueDetailMatchesValue> CREATOR = new Parcelable.Creator<LeagueDetailMatchesValue>() {
        @Override
        public LeagueDetailMatchesValue createFromParcel(Parcel in) {
            // The three tabs are read in the same order writeToParcel writes them: past, live,
            // future. Arguments are evaluated left to right, so reordering either side would hand
            // each tab the wrong bytes.
            return new LeagueDetailMatchesValue((MatchPage) in.readParcelable(LeagueDetailMatchesTabs.class.getClassLoader()), (LiveMatchesTabContent) in.readParcelable(LeagueDetailMatchesTabs.class.getClassLoader()), (FutureMatchesTabContent) in.readParcelable(LeagueDetailMatchesTabs.class.getClassLoader()));
        }

        @Override
        public LeagueDetailMatchesValue[] newArray(int size) {
            return new LeagueDetailMatchesValue[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null tab as well, so it comes back as null.
        dest.writeParcelable(leagueDetailMatchesPastTabContent(), flags);
        dest.writeParcelable(leagueDetailMatchesLiveTabContent(), flags);
        dest.writeParcelable(leagueDetailMatchesFutureTabContent(), flags);
    }
}
