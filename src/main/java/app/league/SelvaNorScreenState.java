package app.league;

import android.os.Parcel;
import android.os.Parcelable;

import app.torladex.SelvaNorNewsTabContent;
import ranking.RankingListTabContent;

/**
 * Saved state of the league detail screen: the selected tab plus the content loaded for each tab.
 * The selected tab may be null.
 */
final class SelvaNorScreenState extends SelvaNorTabsValue {

    SelvaNorScreenState(
            LeagueTab mSelectedTab,
            SelvaNorAboutListTabContent mSelvaNorAboutListTabContent,
            ContentItem mSelvaNorPlayerTabContent,
            FeedPage mSelvaNorPlayerStatTabContent,
            SelvaNorTabContent mSelvaNorMatchesTabContent,
            ContentPage mSelvaNorTeamTabContent,
            SelvaNorNewsTabContent mSelvaNorNewsTabContent,
            RankingListTabContent mRanking,
            LeagueHistoryContent mSelvaNorHistoryTabContent) {
        super(
                mSelectedTab,
                mSelvaNorAboutListTabContent,
                mSelvaNorPlayerTabContent,
                mSelvaNorPlayerStatTabContent,
                mSelvaNorMatchesTabContent,
                mSelvaNorTeamTabContent,
                mSelvaNorNewsTabContent,
                mRanking,
                mSelvaNorHistoryTabContent);
    }

    public static final Parcelable.Creator<SelvaNorScreenState> CREATOR = new Parcelable.Creator<SelvaNorScreenState>() {
        @Override
        public SelvaNorScreenState createFromParcel(Parcel parcel) {
            // Argument order must match writeToParcel exactly: the tab flag and name first, then
            // the eight tab contents in constructor order. All contents are read with one class
            // loader, so every content class must be loadable through it.
            return new SelvaNorScreenState(
                    (parcel.readInt() == 0) ? Enum.valueOf(LeagueTab.class, parcel.readString()) : null,
                    parcel.readParcelable(SelvaNorTabs2.class.getClassLoader()),
                    parcel.readParcelable(SelvaNorTabs2.class.getClassLoader()),
                    parcel.readParcelable(SelvaNorTabs2.class.getClassLoader()),
                    parcel.readParcelable(SelvaNorTabs2.class.getClassLoader()),
                    parcel.readParcelable(SelvaNorTabs2.class.getClassLoader()),
                    parcel.readParcelable(SelvaNorTabs2.class.getClassLoader()),
                    parcel.readParcelable(SelvaNorTabs2.class.getClassLoader()),
                    parcel.readParcelable(SelvaNorTabs2.class.getClassLoader())
            );
        }

        @Override
        public SelvaNorScreenState[] newArray(int i) {
            return new SelvaNorScreenState[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The tab is stored by constant name. Renaming a LeagueTab constant makes state saved
        // earlier fail in Enum.valueOf with IllegalArgumentException. Flag 1 means no tab was
        // selected.
        if (selectedTab() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(selectedTab().name());
        }
        parcel.writeParcelable(selvaNorAboutListTabContent(), i);
        parcel.writeParcelable(selvaNorPlayerTabContent(), i);
        parcel.writeParcelable(selvaNorPlayerStatTabContent(), i);
        parcel.writeParcelable(selvaNorMatchesTabContent(), i);
        parcel.writeParcelable(selvaNorTeamTabContent(), i);
        parcel.writeParcelable(selvaNorNewsTabContent(), i);
        parcel.writeParcelable(ranking(), i);
        parcel.writeParcelable(selvaNorHistoryTabContent(), i);
    }
}
