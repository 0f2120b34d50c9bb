package app.league.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class SelvaNorMatchesValue extends AutoValueSelvaNorMatchesTabs {
    SelvaNorMatchesValue(MatchPage pastMatches, LiveMatchesTabContent liveMatches, FutureMatchesTabContent futureMatches) {
        super(pastMatches, liveMatches, futureMatches);
    }

    public static final Parcelable.Creator<SelvaNorMatchesValue> CREATOR = new Parcelable.Creator<SelvaNorMatchesValue>() {
        @Override
        public SelvaNorMatchesValue createFromParcel(Parcel in) {
            // The three tabs are read in the same order writeToParcel writes them: past, live,
            // future. Arguments are evaluated left to right, so reordering either side would hand
            // each tab the wrong bytes.
            return new SelvaNorMatchesValue((MatchPage) in.readParcelable(SelvaNorMatchesTabs.class.getClassLoader()), (LiveMatchesTabContent) in.readParcelable(SelvaNorMatchesTabs.class.getClassLoader()), (FutureMatchesTabContent) in.readParcelable(SelvaNorMatchesTabs.class.getClassLoader()));
        }

        @Override
        public SelvaNorMatchesValue[] newArray(int size) {
            return new SelvaNorMatchesValue[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null tab as well, so it comes back as null.
        dest.writeParcelable(selvaNorMatchesPastTabContent(), flags);
        dest.writeParcelable(selvaNorMatchesLiveTabContent(), flags);
        dest.writeParcelable(selvaNorMatchesFutureTabContent(), flags);
    }
}
