/*
 * Makes a season summary parcelable by writing its season, winner and runner-up to a Parcel and
 * reading them back in the same order. The season string carries a presence flag so a null
 * survives the round trip.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.TeamItem;

final class ParcelableSeasonSummary extends SeasonSummary2
{
    ParcelableSeasonSummary(String season, TeamItem wins, TeamItem runnerUps)
    {
        super(season, wins, runnerUps);
    }

    public static final Parcelable.Creator<ParcelableSeasonSummary> CREATOR = new Parcelable.Creator<ParcelableSeasonSummary>()
    {
        @Override
        public ParcelableSeasonSummary createFromParcel(Parcel in)
        {
            // Reads in write order: the season flag (0 means a string follows), then the winner,
            // then the runner-up, both through the SeasonSummary class loader.
            return new ParcelableSeasonSummary((in.readInt() == 0 ? in.readString() : null), (TeamItem) in.readParcelable(SeasonSummary.class.getClassLoader()), (TeamItem) in.readParcelable(SeasonSummary.class.getClassLoader()));
        }

        @Override
        public ParcelableSeasonSummary[] newArray(int size)
        {
            return new ParcelableSeasonSummary[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Flag 1 marks a null season with no string after it; flag 0 is followed by the value.
        if (season() == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(season());
        }
        dest.writeParcelable(wins(), flags);
        dest.writeParcelable(runnerUps(), flags);
    }
}
