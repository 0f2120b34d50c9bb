package app.leaguenews;

import android.os.Parcel;
import android.os.Parcelable;

final class LeagueDetailTabs extends LeagueDetailNewsBase
{

    LeagueDetailTabs(
            NewsTabContent leagueDetailMediaNewsTabContent,
            NewsTabContent leagueDetailTransferNewsTabContent,
            NewsTabContent leagueDetailHotNewsTabContent)
    {
        super(leagueDetailMediaNewsTabContent, leagueDetailTransferNewsTabContent , leagueDetailHotNewsTabContent);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written as media, transfer, hot, matching the constructor's parameter order rather than
        // the tab order.
        dest.writeParcelable(leagueDetailMediaNewsTabContent(), flags);
        dest.writeParcelable(leagueDetailTransferNewsTabContent(), flags);
        dest.writeParcelable(leagueDetailHotNewsTabContent(), flags);
    }

    public static final Parcelable.Creator<LeagueDetailTabs> CREATOR = new Parcelable.Creator<LeagueDetailTabs>()
    {
        @Override
        public LeagueDetailTabs createFromParcel(Parcel in)
        {
            // Arguments are evaluated left to right, so the three reads fill media, transfer and
            // hot in the order written; reordering either side swaps the tabs.
            return new LeagueDetailTabs(
                    in.readParcelable(LeagueDetail.class.getClassLoader()),
                    in.readParcelable(LeagueDetail.class.getClassLoader()),
                    in.readParcelable(LeagueDetail.class.getClassLoader())
            );
        }

        @Override
        public LeagueDetailTabs[] newArray(int size)
        {
            return new LeagueDetailTabs[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
}
