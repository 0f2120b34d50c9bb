package app.league;

import android.os.Parcel;
import android.os.Parcelable;

import app.leaguenews.LeagueDetailNewsTabContent;
import ranking.RankingListTabContent;

/**
 * Saved state of the league detail screen: the selected tab plus the content loaded for each tab.
 * The selected tab may be null.
 */
final class LeagueDetailScreenState extends LeagueDetailTabsValue {

    LeagueDetailScreenState(
            LeagueTab mSelectedTab,
            LeagueDetailAboutListTabContent mLeagueDetailAboutListTabContent,
            ContentItem mLeagueDetailPlayerTabContent,
            FeedPage mLeagueDetailPlayerStatTabContent,
            LeagueDetailTabContent mLeagueDetailMatchesTabContent,
            ContentPage mLeagueDetailTeamTabContent,
            LeagueDetailNewsTabContent mLeagueDetailNewsTabContent,
            RankingListTabContent mRanking,
            LeagueHistoryContent mLeagueDetailHistoryTabContent) {
        super(
                mSelectedTab,
                mLeagueDetailAboutListTabContent,
                mLeagueDetailPlayerTabContent,
                mLeagueDetailPlayerStatTabContent,
                mLeagueDetailMatchesTabContent,
                mLeagueDetailTeamTabContent,
                mLeagueDetailNewsTabContent,
                mRanking,
                mLeagueDetailHistoryTabContent);
    }

    public static final Parcelable.Creator<LeagueDetailScreenState> CREATOR = new Parcelable.Creator<LeagueDetailScreenState>() {
        @Override
        public LeagueDetailScreenState createFromParcel(Parcel parcel) {
            // Argument order must match writeToParcel exactly: the tab flag and name first, then
            // the eight tab contents in constructor order. All contents are read with one class
            // loader, so every content class must be loadable through it.
            return new LeagueDetailScreenState(
                    (parcel.readInt() == 0) ? Enum.valueOf(LeagueTab.class, parcel.readString()) : null,
                    parcel.readParcelable(LeagueDetailTabs2.class.getClassLoader()),
                    parcel.readParcelable(LeagueDetailTabs2.class.getClassLoader()),
                    parcel.readParcelable(LeagueDetailTabs2.class.getClassLoader()),
                    parcel.readParcelable(LeagueDetailTabs2.class.getClassLoader()),
                    parcel.readParcelable(LeagueDetailTabs2.class.getClassLoader()),
                    parcel.readParcelable(LeagueDetailTabs2.class.getClassLoader()),
                    parcel.readParcelable(LeagueDetailTabs2.class.getClassLoader()),
                    parcel.readParcelable(LeagueDetailTabs2.class.getClassLoader())
            );
        }

        @Override
        public LeagueDetailScreenState[] newArray(int i) {
            return new LeagueDetailScreenState[i];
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
        parcel.writeParcelable(leagueDetailAboutListTabContent(), i);
        parcel.writeParcelable(leagueDetailPlayerTabContent(), i);
        parcel.writeParcelable(leagueDetailPlayerStatTabContent(), i);
        parcel.writeParcelable(leagueDetailMatchesTabContent(), i);
        parcel.writeParcelable(leagueDetailTeamTabContent(), i);
        parcel.writeParcelable(leagueDetailNewsTabContent(), i);
        parcel.writeParcelable(ranking(), i);
        parcel.writeParcelable(leagueDetailHistoryTabContent(), i);
    }
}
