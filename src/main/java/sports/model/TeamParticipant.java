/*
 * A team standing entry that travels through a Parcel. writeToParcel flattens its twenty-one
 * values, and CREATOR reads them back in the same order through the parent constructor. Each
 * nullable string and Integer is preceded by a marker int, where 0 means a value follows and 1
 * means null. id and logo go as plain strings, target, country, latest match and subscription as
 * nested parcelables, the channel list as a list, and the two booleans as 1 or 0. Both sequences
 * must stay in step, since adding, dropping or reordering a field on one side shifts every later
 * read.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.Country;
import app.match.json.LatestMatch;
import app.sports.ChannelSubscription;
import app.target.PageElement;

import java.util.List;

final class TeamParticipant extends TeamStandingBase {

    public static final Parcelable.Creator<TeamParticipant> CREATOR = new Parcelable.Creator<TeamParticipant>() {
        @Override
        public TeamParticipant createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each readInt marker is consumed just
            // before the value it guards. A marker of 0 reads the value; any other marker gives
            // null and reads nothing more.
            return new TeamParticipant(
                    in.readString(), // id
                    in.readInt() == 0 ? in.readString() : null, // rank
                    in.readString(), // logo
                    in.readInt() == 0 ? in.readString() : null, // name
                    in.readInt() == 0 ? in.readString() : null, // shortName
                    in.readInt() == 0 ? in.readInt() : null, // winCount
                    in.readInt() == 0 ? in.readInt() : null, // loseCount
                    in.readInt() == 0 ? in.readInt() : null, // equalCount
                    in.readInt() == 0 ? in.readInt() : null, // playCount
                    in.readInt() == 0 ? in.readInt() : null, // diffGoalCount
                    in.readInt() == 0 ? in.readInt() : null, // score
                    in.readInt() == 0 ? in.readString() : null, // targetUrl
                    in.readParcelable(Team.class.getClassLoader()), // target
                    in.readParcelable(Team.class.getClassLoader()), // country
                    in.readParcelable(Team.class.getClassLoader()), // latestMatch
                    in.readArrayList(Team.class.getClassLoader()), // activeChannels
                    in.readInt() == 0 ? in.readString() : null, // indexColor
                    in.readInt() == 0 ? in.readString() : null, // backColor
                    in.readInt() == 1, // isUserCountry
                    in.readInt() == 1, // followed
                    in.readParcelable(Team.class.getClassLoader()) // subscription
            );
        }

        @Override
        public TeamParticipant[] newArray(int size) {
            return new TeamParticipant[size];
        }
    };

    TeamParticipant(String id, String rank, String logo, String name, String shortName, Integer winCount, Integer loseCount, Integer equalCount, Integer playCount, Integer diffGoalCount, Integer score, String targetUrl, PageElement target, Country country, LatestMatch latestMatch, List<String> activeChannels, String indexColor, String backColor, boolean isUserCountry, boolean followed, ChannelSubscription subscription) {
        super(id, rank, logo, name, shortName, winCount, loseCount, equalCount, playCount, diffGoalCount, score, targetUrl, target, country, latestMatch, activeChannels, indexColor, backColor, isUserCountry, followed, subscription);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        // A null rank writes only the marker 1; a non-null rank writes 0 and then the string,
        // which createFromParcel mirrors.
        if (rank() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rank());
        }
        // Like id, logo has no marker, because Parcel.writeString can itself carry null.
        dest.writeString(logo());
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (shortName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(shortName());
        }
        if (winCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxing happens only after the null check, so a null count never reaches writeInt.
            dest.writeInt(winCount());
        }
        if (loseCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(loseCount());
        }
        if (equalCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(equalCount());
        }
        if (playCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(playCount());
        }
        if (diffGoalCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(diffGoalCount());
        }
        if (score() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(score());
        }
        if (targetUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(targetUrl());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(country(), flags);
        dest.writeParcelable(latestMatch(), flags);
        // Pairs with readArrayList in CREATOR, which rebuilds the channels as an ArrayList.
        dest.writeList(activeChannels());
        if (indexColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(indexColor());
        }
        if (backColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(backColor());
        }
        // Written as 1 or 0 to match the == 1 test when the value is read back.
        dest.writeInt(isUserCountry() ? 1 : 0);
        dest.writeInt(followed() ? 1 : 0);
        dest.writeParcelable(subscription(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
