package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The concrete, parcelable LeagueCard (a trophy row of the league history tab) that the
 * LeagueCard builder and JSON adapter produce. Written as team, title, subtitle; a null title or
 * subtitle is kept by a flag.
 */
final class LeagueDetailHistoryTabContent extends LeagueTeamTrophyBase {

    LeagueDetailHistoryTabContent(TeamStandings leagueTeam, String title, String subtitle) {
        super(leagueTeam, title, subtitle);
    }

    public static final Parcelable.Creator<LeagueDetailHistoryTabContent> CREATOR = new Parcelable.Creator<LeagueDetailHistoryTabContent>() {
        @Override
        public LeagueDetailHistoryTabContent createFromParcel(Parcel in) {
            // Same order as writeToParcel: team, then title and subtitle with their null flags.
            TeamStandings leagueTeam = in.readParcelable(LeagueCard.class.getClassLoader());
            String title = in.readInt() == 0 ? in.readString() : null;
            String subtitle = in.readInt() == 0 ? in.readString() : null;
            return new LeagueDetailHistoryTabContent(leagueTeam, title, subtitle);
        }

        @Override
        public LeagueDetailHistoryTabContent[] newArray(int size) {
            return new LeagueDetailHistoryTabContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(leagueTeam(), flags);
        writeNullable(dest, title());
        writeNullable(dest, subtitle());
    }

    private static void writeNullable(Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }
}
