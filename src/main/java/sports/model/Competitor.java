/*
 * Concrete participant that adds Android Parcel support to the fields held by AutoParticipant.
 * writeToParcel and createFromParcel must agree field by field in one order: id, image url, type,
 * target, properties, name, short name, teams, current team, country, active channels, stats,
 * followed flag, position and subscription. Optional strings carry an int presence marker,
 * parcelables and lists are written directly, and the boolean travels as 1 or 0. A change on one
 * side must be mirrored on the other, or every later field is read out of step.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

import java.util.List;

final class Competitor extends AutoParticipant {

    /**
     * Every argument is handed unchanged to AutoParticipant.
     */
    Competitor(
            String id,
            String imageUrl,
            String type,
            PageElement target,
            Player2 properties,
            String name,
            String shortName,
            List<Team> teams,
            Team currentTeam,
            Country country,
            List<String> activeChannels,
            List<ChannelItem.Stat> stats,
            boolean followed,
            String position,
            ChannelSubscription subscription) {
        super(id,
        imageUrl, type, target,
        properties,
        name,
        shortName,
        teams,
        currentTeam,
        country,
        activeChannels,
        stats,
        followed,
        position,
        subscription);
    }

    public static final Parcelable.Creator<Competitor> CREATOR =
            new Parcelable.Creator<Competitor>() {
                @Override
                public Competitor createFromParcel(Parcel in) {
                    // Arguments are read in exactly the write order, and that order must also
                    // match the constructor's parameter order, since several adjacent string
                    // fields have the same type.
                    Competitor competitorCreated =
                    new Competitor(
                            in.readString(),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            (PageElement) in.readParcelable(ChannelItem.class.getClassLoader()),
                            (Player2) in.readParcelable(ChannelItem.class.getClassLoader()),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readArrayList(ChannelItem.class.getClassLoader()),
                            (Team) in.readParcelable(ChannelItem.class.getClassLoader()),
                            (Country) in.readParcelable(ChannelItem.class.getClassLoader()),
                            in.readArrayList(ChannelItem.class.getClassLoader()),
                            in.readArrayList(ChannelItem.class.getClassLoader()),
                            in.readInt() == 1,
                            in.readInt() == 0 ? in.readString() : null,
                            (ChannelSubscription) in.readParcelable(ChannelItem.class.getClassLoader()));
                    return competitorCreated;
                }

                @Override
                public Competitor[] newArray(int size) {
                    // Returns an array of nulls for the platform to fill.
                    return new Competitor[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id has no presence marker and is read back with a plain readString.
        dest.writeString(id());
        // A 0 marker precedes a present optional string, a 1 marker stands for null.
        if (imageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(imageUrl());
        }
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(properties(), flags);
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
        // Lists are written with writeList and come back from readArrayList as ArrayList
        // instances, with elements resolved through ChannelItem's class loader.
        dest.writeList(teams());
        dest.writeParcelable(currentTeam(), flags);
        dest.writeParcelable(country(), flags);
        dest.writeList(activeChannels());
        dest.writeList(stats());
        // Written as 1 or 0; the reader treats only 1 as true.
        dest.writeInt(followed() ? 1 : 0);
        if (position() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(position());
        }
        // Written last to match the last constructor argument read in createFromParcel.
        dest.writeParcelable(subscription(), flags);
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
