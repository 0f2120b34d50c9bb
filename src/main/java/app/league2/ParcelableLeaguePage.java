/*
 * Makes the league overview parcelable by writing its nine fields to a Parcel in a fixed order and
 * reading them back in that same order through CREATOR. Reading and writing must change together,
 * because a Parcel has no field names and any change to the order shifts every later value.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.AboutItem2;
import app.match.MatchRow;

import java.util.List;

final class ParcelableLeaguePage extends LeagueOverviewBase
{
    ParcelableLeaguePage(TournamentInfo leagueProgress, AboutLeague.Countdown countDown, MatchRow featuredMatch, MatchRow firstMatch, List<LeagueCard> trtrophies, List<AboutItem2> facts, TeamResult top, Player topPlayer, String wiki)
    {
        super(leagueProgress, countDown, featuredMatch, firstMatch, trtrophies, facts, top, topPlayer, wiki);
    }

    public static final Parcelable.Creator<ParcelableLeaguePage> CREATOR = new Parcelable.Creator<ParcelableLeaguePage>()
    {
        @Override
        public ParcelableLeaguePage createFromParcel(Parcel in)
        {
            // Argument order must match writeToParcel exactly; all nested values and lists are
            // resolved with the AboutLeague class loader. The final int is a presence flag: 0
            // means a wiki string follows, anything else means null.
            return new ParcelableLeaguePage(in.readParcelable(AboutLeague.class.getClassLoader()), in.readParcelable(AboutLeague.class.getClassLoader()), in
                    .readParcelable(AboutLeague.class.getClassLoader()), in.readParcelable(AboutLeague.class.getClassLoader()), in.readArrayList(AboutLeague.class.getClassLoader()), in.readArrayList(AboutLeague.class.getClassLoader()), in
                    .readParcelable(AboutLeague.class.getClassLoader()), in.readParcelable(AboutLeague.class.getClassLoader()), (in.readInt() == 0 ? in.readString() : null));

        }

        @Override
        public ParcelableLeaguePage[] newArray(int size)
        {
            return new ParcelableLeaguePage[size];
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
        dest.writeParcelable(leagueProgress(), flags);
        dest.writeParcelable(countDown(), flags);
        dest.writeParcelable(featuredMatch(), flags);
        dest.writeParcelable(firstMatch(), flags);
        // Lists go through writeList, which is read back with readArrayList on the other side.
        dest.writeList(trophies());
        dest.writeList(facts());
        // info() fills the seventh slot, which createFromParcel passes as the constructor's top
        // argument.
        dest.writeParcelable(info(), flags);
        dest.writeParcelable(topPlayer(), flags);
        // Writes 1 for a null wiki and 0 followed by the string otherwise, matching the check in
        // createFromParcel.
        if (wiki() == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(wiki());
        }
    }
}
