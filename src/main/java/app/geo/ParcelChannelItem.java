/*
 * Writes a ChannelItem into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and with the same
 * encoding, so a field added to one must be added to the other at the same place.
 */
package app.geo;

import android.os.Parcel;

import app.target.PageElement;

import java.util.List;

/**
 * Adds only the parcel logic; AutoValue_League's constructor receives every field.
 */
final class ParcelChannelItem extends AutoValue_League
{
    ParcelChannelItem(String id, String title, Country country, String imageUrl, String coverUrl, Long fromDate, Long toDate, CompetitionFormat competitionFormat, boolean followed, boolean notFollowable, PageElement target, boolean trending, String week, List<String> activeChannels, Boolean isUserCountry)
    {
        super(id, title, country, imageUrl, coverUrl, fromDate, toDate, competitionFormat, followed, notFollowable, target, trending, week, activeChannels, isUserCountry);
    }

    // Nullable values are preceded by an int flag: 1 for null, 0 when a value follows
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // id and title go through writeString, which carries null itself, so they need no flag.
        dest.writeString(id());
        dest.writeString(title());
        dest.writeParcelable(country(), flags);
        if (imageUrl() == null)
        {
            dest.writeInt(1);

        }
        else
        {
            dest.writeInt(0);
            dest.writeString(imageUrl());
        }

        if (coverUrl() == null)
        {
            dest.writeInt(1);

        }
        else
        {
            dest.writeInt(0);
            dest.writeString(coverUrl());
        }

        if (fromDate() == null)
        {
            dest.writeInt(1);

        }
        else
        {
            dest.writeInt(0);
            dest.writeLong(fromDate());
        }

        if (toDate() == null)
        {
            dest.writeInt(1);

        }
        else
        {
            dest.writeInt(0);
            dest.writeLong(toDate());
        }

        dest.writeParcelable(competitionFormat(), flags);
        // Booleans are stored as int 1 or 0 and read back as "== 1".
        dest.writeInt(followed() ? 1 : 0);
        dest.writeInt(notFollowable() ? 1 : 0);

        dest.writeParcelable(target(), flags);
        dest.writeInt(trending() ? 1 : 0);

        if (week() == null)
        {
            dest.writeInt(1);

        }
        else
        {
            dest.writeInt(0);
            dest.writeString(week());
        }
        // Read back by readArrayList, which returns an ArrayList.
        dest.writeList(activeChannels());

        if (isUserCountry() == null)
        {
            dest.writeInt(1);

        }
        else
        {
            dest.writeInt(0);
            // The Boolean takes two ints, the null flag then 1 or 0; for example FALSE is written
            // as 0, 0 and null as just 1.
            dest.writeInt(isUserCountry() ? 1 : 0);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ParcelChannelItem> CREATOR = new Creator<ParcelChannelItem>()
    {
        @Override
        public ParcelChannelItem createFromParcel(Parcel in)
        {
            // Java evaluates arguments left to right, so the reads happen in write order; each
            // null flag of 0 triggers the following read, and the parcelable fields load with
            // ChannelItem's class loader.
            return new ParcelChannelItem(in.readString(), in.readString(), in.readParcelable(ChannelItem.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readLong() : null, in.readInt() == 0 ? in.readLong() : null, in.readParcelable(ChannelItem.class.getClassLoader()), in.readInt() == 1, in.readInt() == 1, in.readParcelable(ChannelItem.class.getClassLoader()), in.readInt() == 1, in.readInt() == 0 ? in.readString() : null, in.readArrayList(ChannelItem.class.getClassLoader()), in.readInt() == 0 ? in.readInt() == 1 : null);

        }

        @Override
        public ParcelChannelItem[] newArray(int size)
        {
            // Returns an array of nulls of the requested size.
            return new ParcelChannelItem[size];
        }
    };
}
