/*
 * Makes standings parcelable as four lists written and read in one fixed order: total, home and
 * away rankings, then rank descriptions. CREATOR's reads run left to right as constructor
 * arguments, so they line up with writeToParcel. Elements of each list must be types that
 * Parcel.writeList can write.
 */
package ranking;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.MultiRankGroup;
import sports.model.MultiRankParticipant;
import sports.model.MultiRankSeason;

import java.util.ArrayList;
import java.util.List;

final class ParcelableStandings extends RankingBase {

    ParcelableStandings(List<MultiRankParticipant> totalRanking, List<MultiRankGroup> homeRanking, List<MultiRankSeason> awayRanking, ArrayList<RankDescription> rankDescriptions) {
        super(totalRanking, homeRanking, awayRanking, rankDescriptions);
    }

    public static final Parcelable.Creator<ParcelableStandings> CREATOR = new Parcelable.Creator<ParcelableStandings>() {
        @Override
        public ParcelableStandings createFromParcel(Parcel in) {
            return new ParcelableStandings(
                    in.readArrayList(LeagueRanking.class.getClassLoader()),
                    in.readArrayList(LeagueRanking.class.getClassLoader()),
                    in.readArrayList(LeagueRanking.class.getClassLoader()),
                    in.readArrayList(LeagueRanking.class.getClassLoader())
            );
        }

        @Override
        public ParcelableStandings[] newArray(int size) {
            return new ParcelableStandings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(totalRanking());
        dest.writeList(homeRanking());
        dest.writeList(awayRanking());
        // Moving any of these writes requires moving the matching read in CREATOR, or the lists
        // land in the wrong constructor slots.
        dest.writeList(rankDescriptions());
    }
}
