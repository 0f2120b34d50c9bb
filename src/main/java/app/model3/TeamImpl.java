package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.match.json.LatestMatch;

/**
 * The TeamItem that TeamItemGsonBase.TeamItemTypeAdapter and the builder make, written to and read from a Parcel field by field.
 */
final class TeamImpl extends TeamItemGsonBase {
    public static final Parcelable.Creator<TeamImpl> CREATOR = new Parcelable.Creator<TeamImpl>() {
        @Override
        public TeamImpl createFromParcel(Parcel in) {
            return new TeamImpl(
                    in.readDouble(),
                    (PlayerBasic) in.readParcelable(PlayerBasic.class.getClassLoader()),
                    in.readString(),
                    (TeamRank) in.readParcelable(TeamRank.class.getClassLoader()),
                    (LatestMatch) in.readParcelable(LatestMatch.class.getClassLoader()));
        }

        @Override
        public TeamImpl[] newArray(int size) {
            return new TeamImpl[size];
        }
    };

    TeamImpl(double order, PlayerBasic team, String color, TeamRank rankTeamInfo, LatestMatch latestMatch) {
        super(order, team, color, rankTeamInfo, latestMatch);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(order());
        dest.writeParcelable(team(), flags);
        dest.writeString(color());
        dest.writeParcelable(rankTeamInfo(), flags);
        dest.writeParcelable(latestMatch(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
