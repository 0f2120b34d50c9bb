/*
 * Parcelable form of a squad section. writeToParcel writes the players list and then the title.
 * CREATOR reads them back in that same order and rebuilds the object through the value
 * constructor, which rejects a null list or title.
 */
package app.player.diff;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.sports.ChannelItem;

final class ParcelableTeamDetailPlayer extends TeamDetailPlayerBase {

    public static final Parcelable.Creator<ParcelableTeamDetailPlayer> CREATOR =
            new Parcelable.Creator<ParcelableTeamDetailPlayer>() {
                @Override
                public ParcelableTeamDetailPlayer createFromParcel(Parcel in) {
                    // The read order must mirror writeToParcel (list first, string second), or the
                    // title would be read from the list's bytes.
                    return new ParcelableTeamDetailPlayer(
                            in.readArrayList(TeamDetailPlayer.class.getClassLoader()),
                            in.readString()
                    );
                }

                @Override
                public ParcelableTeamDetailPlayer[] newArray(int size) {
                    return new ParcelableTeamDetailPlayer[size];
                }
            };

    ParcelableTeamDetailPlayer(List<ChannelItem> players, String title) {
        super(players, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // players() and title() are never null here, because the value constructor throws on null.
        dest.writeList(players());
        dest.writeString(title());
    }

}
