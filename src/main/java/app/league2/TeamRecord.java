/*
 * Parcels a team's record: the team as a nested Parcelable, followed by its win and runner-up
 * counts as ints.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.TeamItem;

final class TeamRecord extends TeamRecordBase
{
    TeamRecord(
            TeamItem team,
            int wins,
            int runnerUps)
    {
        super(team, wins, runnerUps);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(team(), flags);
        dest.writeInt(wins());
        dest.writeInt(runnerUps());
    }

    public static final Parcelable.Creator<TeamRecord> CREATOR = new Parcelable.Creator<TeamRecord>()
    {
        @Override
        public TeamRecord createFromParcel(Parcel in)
        {
            // Java evaluates arguments left to right, so the reads run team, wins, runnerUps, the
            // same order in which writeToParcel writes them.
            return new TeamRecord(
                    in.readParcelable(TeamStandings.class.getClassLoader()),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public TeamRecord[] newArray(int size)
        {
            return new TeamRecord[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

}
