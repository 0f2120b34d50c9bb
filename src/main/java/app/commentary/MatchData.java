/*
 * Parcelable match record holding the home and away teams, a refresh setting and the list of
 * commentary events, all passed to FixtureBase. writeToParcel writes these four values in order
 * and CREATOR reads them back in the same order, so the two must change together.
 */
package app.commentary;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.PullTrigger;
import app.model3.PlayerBasic;

import java.util.List;

final class MatchData extends FixtureBase {
    public static final Parcelable.Creator<MatchData> CREATOR = new Parcelable.Creator<MatchData>() {
        @Override
        public MatchData createFromParcel(Parcel source) {
            // Each nested value is read with Commentary's class loader, and the casts expect the
            // types that writeToParcel wrote.
            return new MatchData((PlayerBasic) source.readParcelable(Commentary.class.getClassLoader()),
                    (PlayerBasic) source.readParcelable(Commentary.class.getClassLoader()),
                    (PullTrigger) source.readParcelable(Commentary.class.getClassLoader()),
                    source.readArrayList(Commentary.class.getClassLoader()));
        }

        @Override
        public MatchData[] newArray(int size) {
            return new MatchData[size];
        }
    };

    MatchData(PlayerBasic homeTeam, PlayerBasic awayTeam,
              PullTrigger refreshConfig, List<CommentaryEvent> eventList) {
        super(homeTeam, awayTeam, refreshConfig, eventList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(homeTeam(), flags);
        dest.writeParcelable(awayTeam(), flags);
        dest.writeParcelable(refreshConfig(), flags);
        dest.writeList(eventList());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
