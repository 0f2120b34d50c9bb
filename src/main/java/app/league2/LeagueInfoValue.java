/*
 * Makes the league info parcelable: league, favorite and subscription are written as nested
 * Parcelables and read back in the same order through CREATOR.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.ChannelItem;
import app.sports.ChannelSubscription;

final class LeagueInfoValue extends GsonLeagueSettings
{
    LeagueInfoValue(
            ChannelItem league,
            ChannelSubscription favorite,
            ChannelSubscription subscription
    )
    {
        super(league, favorite, subscription);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order of league, favorite, subscription must match the reads in
        // createFromParcel; swapping any two would put values into the wrong fields.
        dest.writeParcelable(league(), flags);
        dest.writeParcelable(favorite(), flags);
        dest.writeParcelable(subscription(), flags);
    }

    public static final Parcelable.Creator<LeagueInfoValue> CREATOR = new Parcelable.Creator<LeagueInfoValue>()
    {
        @Override
        public LeagueInfoValue createFromParcel(Parcel in)
        {
            // All three reads use the LeagueSettings class loader to resolve the nested Parcelable
            // classes.
            ChannelItem league = in.readParcelable(LeagueSettings.class.getClassLoader());
            ChannelSubscription favorite = in.readParcelable(LeagueSettings.class.getClassLoader());
            ChannelSubscription subscription = in.readParcelable(LeagueSettings.class.getClassLoader());
            return new LeagueInfoValue(league, favorite, subscription);
        }

        @Override
        public LeagueInfoValue[] newArray(int size)
        {
            return new LeagueInfoValue[size];
        }
    };

    @Override
    public int describeContents()
    {
        // No special contents such as file descriptors are flagged.
        return 0;
    }

}
