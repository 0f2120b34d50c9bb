/*
 * Concrete tabs value that can travel in an Android Parcel. writeToParcel writes the selected tab
 * as a flag plus its enum name, then the four content items in the order transfer, about, stats,
 * schedule. CREATOR reads them back in exactly that order, so the two methods must always change
 * together.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import app.group.PageResponse;
import app.match.MatchRow;
import app.playerdetail.PlayerTab;
import app.teamdetail.TeamDetailContainer;

import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

@SuppressWarnings("ALL")
final class PlayerDetailTabParcel extends TabsValue {

    PlayerDetailTabParcel(
            PlayerTab selectedTab,
            ContentItem<TransferSummary> transfer,
            ContentItem<SmPlayerProfile> about,
            ContentItem<TeamDetailContainer<PlayerStats>> stats,
            ContentItem<PageResponse<MatchRow>> schedule) {
        super(selectedTab, transfer, about, stats, schedule);
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel, including arrays of them
     * through newArray.
     */
    public static final Parcelable.Creator<PlayerDetailTabParcel> CREATOR = new Parcelable.Creator<PlayerDetailTabParcel>() {
        @Override
        public PlayerDetailTabParcel createFromParcel(Parcel in) {
            // The leading int decides the first argument: 0 means a name follows and is turned
            // back into its PlayerTab constant, while any other value gives null. A name with no
            // matching constant makes Enum.valueOf throw.
            return new PlayerDetailTabParcel(
                    in.readInt() == 0 ? Enum.valueOf(PlayerTab.class, in.readString()) : null,
                    in.readParcelable(PlayerDetailTab.class.getClassLoader()),
                    in.readParcelable(PlayerDetailTab.class.getClassLoader()),
                    in.readParcelable(PlayerDetailTab.class.getClassLoader()),
                    in.readParcelable(PlayerDetailTab.class.getClassLoader())
            );
        }

        @Override
        public PlayerDetailTabParcel[] newArray(int size) {
            return new PlayerDetailTabParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 1 marks a missing tab; 0 is followed by the tab's name
        if (selectedTab() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(selectedTab().name());
        }
        // writeParcelable records each item's class so that readParcelable can recreate it with
        // the given class loader. A null item is written as null and read back as null.
        dest.writeParcelable(transfer(), flags);
        dest.writeParcelable(about(), flags);
        dest.writeParcelable(stats(), flags);
        dest.writeParcelable(schedule(), flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

}
