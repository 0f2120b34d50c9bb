/*
 * Makes a team stat category parcelable by writing its title, show-all target and player list to a
 * Parcel in a fixed order that CREATOR reads back the same way. A flag in front of the title keeps
 * a null title distinct from a written one.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

import java.util.List;

final class ParcelableTeamStatCategory extends RosterSection
{
    ParcelableTeamStatCategory(String title, PageElement showAllTarget, List<Player> players)
    {
        super(title, showAllTarget, players);
    }

    public static final Parcelable.Creator<ParcelableTeamStatCategory> CREATOR = new Parcelable.Creator<ParcelableTeamStatCategory>()
    {
        @Override
        public ParcelableTeamStatCategory createFromParcel(Parcel in)
        {
            // Order matches writeToParcel: title flag (0 means a string follows), then the target,
            // then the list, read with the TeamStatCategory class loader.
            return new ParcelableTeamStatCategory((in.readInt() == 0 ? in.readString() : null), (PageElement) in.readParcelable(TeamStatCategory
                    .class.getClassLoader()), in.readArrayList(TeamStatCategory.class.getClassLoader()));
        }

        @Override
        public ParcelableTeamStatCategory[] newArray(int size)
        {
            return new ParcelableTeamStatCategory[size];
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
        // Writes 1 and no string for a null title; otherwise 0 and then the title.
        if (title() == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        dest.writeParcelable(showAllTarget(), flags);
        // The player list is written last with writeList, matching the readArrayList call in
        // createFromParcel.
        dest.writeList(players());
    }
}
