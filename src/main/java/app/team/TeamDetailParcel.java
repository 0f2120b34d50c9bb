/*
 * Carries a team detail page across Android process or component boundaries as a Parcelable.
 * writeToParcel writes ads, events, code, a null flag for message, the message if present, then
 * image URL, team info and tabs. CREATOR reads them back in that same order. Any change to one
 * side's order must be mirrored on the other.
 */
package app.team;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;

import app.teamdetail.TeamDetailsTab;

import com.lanravia.nargeel.analytics.core.Event;

import java.util.List;

import app.sports.FollowedTeam;

final class TeamDetailParcel extends TeamInfoPageValue
{
    TeamDetailParcel(AdLoader ads, List<Event> events, int code, String message,
            String imageUrl, FollowedTeam teamInfo, TeamDetailsTab tabs)
    {
        super(ads, events, code, message, imageUrl, teamInfo, tabs);
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<TeamDetailParcel> CREATOR = new Parcelable.Creator<TeamDetailParcel>()
    {
        @Override
        public TeamDetailParcel createFromParcel(Parcel parcel)
        {
            // Java evaluates constructor arguments left to right, so the reads run in write order.
            // The readInt() == 0 test consumes the message flag; for a null message the flag is 1,
            // so null is passed and no string is read.
            return new TeamDetailParcel(parcel.readParcelable(TeamInfoPage.class.getClassLoader()),
                    parcel.readArrayList(TeamInfoPage.class.getClassLoader()),
                    parcel.readInt(),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readString(),
                    parcel.readParcelable(TeamInfoPage.class.getClassLoader()),
                    parcel.readParcelable(TeamInfoPage.class.getClassLoader())
            );
        }

        @Override
        public TeamDetailParcel[] newArray(int size)
        {
            return new TeamDetailParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(ads(), i);
        parcel.writeList(events());
        parcel.writeInt(code());
        // A flag precedes the message so the reader knows whether a string follows: 1 marks null,
        // 0 means the text comes next.
        if (message() == null)
        {
            parcel.writeInt(1);
        } else
        {
            parcel.writeInt(0);
            parcel.writeString(message());
        }
        parcel.writeString(imageUrl());
        parcel.writeParcelable(teamInfo(), i);
        parcel.writeParcelable(tabs(), i);

    }
}
