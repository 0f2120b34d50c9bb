/*
 * Parcels a match detail by writing its ten values in constructor order, and CREATOR reads them
 * back in that same order. Each of the three nullable fields is preceded by an int marker, 1 for
 * null and 0 for present, so the reader knows whether a value follows.
 */
package app.sports;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.TeamInfo;

/**
 * {@link MatchDetail} that is {@link Parcelable}.
 */
final class MatchDetailParcelable extends MatchBase {

    public static final Parcelable.Creator<MatchDetailParcelable> CREATOR
            = new Parcelable.Creator<MatchDetailParcelable>() {
        @Override
        public MatchDetailParcelable createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each readInt marker check runs just
            // before the value it guards; reordering the parameters would put the reads out of
            // step with the writes.
            return new MatchDetailParcelable(in.readString(),
                    in.readString(),
                    in.readLong(),
                    in.readInt(),
                    in.readInt(),
                    in.readParcelable(MatchDetail.class.getClassLoader()),
                    in.readParcelable(MatchDetail.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public MatchDetailParcelable[] newArray(int size) {
            return new MatchDetailParcelable[size];
        }
    };

    MatchDetailParcelable(String matchId, String status, Long playTime, Integer homeScore,
            Integer awayScore, TeamInfo homeTeam, TeamInfo awayTeam, Integer homePenaltyScore,
            Integer awayPenaltyScore, String tabTargetUrl) {
        super(matchId, status, playTime, homeScore, awayScore, homeTeam, awayTeam, homePenaltyScore,
                awayPenaltyScore, tabTargetUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchId());
        dest.writeString(status());
        // Play time and both scores are written as unboxed primitives with no null marker, so each
        // must be non-null when parceled, and the reader always expects a value here.
        dest.writeLong(playTime());
        dest.writeInt(homeScore());
        dest.writeInt(awayScore());
        dest.writeParcelable(homeTeam(), flags);
        dest.writeParcelable(awayTeam(), flags);
        // nullable values
        if (homePenaltiesScore() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(homePenaltiesScore());
        }
        if (awayPenaltiesScore() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(awayPenaltiesScore());
        }
        if (targetUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(targetUrl());
        }
    }
}
