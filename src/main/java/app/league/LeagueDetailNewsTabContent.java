package app.league;

import android.os.Parcel;
import android.os.Parcelable;

import app.league.detail.LeagueDetailMatchesTabs;

final class LeagueDetailNewsTabContent extends ContentGsonBase {

    LeagueDetailNewsTabContent(LeagueDetailMatchesTabs data, String contentUrl) {
        super(data, contentUrl);
    }

    public static final Parcelable.Creator<LeagueDetailNewsTabContent> CREATOR = new Parcelable.Creator<LeagueDetailNewsTabContent>() {
        @Override
        public LeagueDetailNewsTabContent createFromParcel(Parcel parcel) {
            // Reads in the same order writeToParcel writes. First comes the data parcelable, then
            // a flag: 0 means a URL string follows, and any other value means the URL is null.
            return new LeagueDetailNewsTabContent(
                    parcel.readParcelable(LeagueDetailTabContent.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null);
        }

        @Override
        public LeagueDetailNewsTabContent[] newArray(int size) {
            return new LeagueDetailNewsTabContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data(), i);
        // Flag 1 marks a null URL and no string is written after it. createFromParcel depends on
        // this.
        if (contentUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(contentUrl());
        }
    }
}
