/*
 * Moves a section of players across an Android Parcel: an optional title, a show-all target and a
 * player list, written and read in one fixed order.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

import java.util.List;

final class PlayerListSection extends ParticipantSection {
    PlayerListSection(
            String title,
            PageElement showAllTarget,
            List<Player> players
    ) {
        super(title, showAllTarget, players);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // 1 marks a missing title, 0 a present one
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The title string follows only when the flag is 0, so a null title costs just the
            // flag int.
            dest.writeString(title());
        }
        dest.writeParcelable(showAllTarget(), flags);
        dest.writeList(players());
    }

    public static final Parcelable.Creator<PlayerListSection> CREATOR = new Parcelable.Creator<PlayerListSection>() {
        @Override
        public PlayerListSection createFromParcel(Parcel in)
        {
            String title = null;
            // Any flag other than 0 leaves the title null and reads no string, matching the
            // writer's null branch.
            if (in.readInt() == 0) {
                title = in.readString();
            }
            PageElement showAllTarget = in.readParcelable(StatCategory.class.getClassLoader());
            // writeList pairs with readArrayList, so the players come back as an ArrayList
            // whatever list type was written.
            List<Player> players = in.readArrayList(StatCategory.class.getClassLoader());
            return new PlayerListSection(title, showAllTarget, players);
        }

        @Override
        public PlayerListSection[] newArray(int size)
        {
            return new PlayerListSection[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

}
