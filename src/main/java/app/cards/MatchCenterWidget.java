/*
 * Lets a card's whole state, held by BaseCard, be written to an Android Parcel and rebuilt from
 * it. writeToParcel writes the eighteen constructor values in constructor order, and CREATOR reads
 * them back in that same order, so the two sides must always change together. Each nullable string
 * and the refresh interval is preceded by an int marker: 0 means a value follows and 1 means null
 * with nothing after it.
 */
package app.cards;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

import app.model3.PlayerItem;
import app.model3.TeamItem;

final class MatchCenterWidget extends BaseCard {

    /**
     * Passes every value straight to BaseCard. The class declares no fields of its own, so its
     * parcel layout is exactly the BaseCard accessors written in writeToParcel.
     */
    MatchCenterWidget(String str, String color, String backColor, AdLoader adLoader, Atom atom, String id, PageElement pageElement, Flags flags, List<PageElement> list, String url, Atom networkAtom, Integer refreshInterval, String matchId, PlayerItem selectedPlayer, List<PlayerItem> homePlayers, List<PlayerItem> awayPlayers, TeamItem homeTeam, TeamItem awayTeam) {
        super(str, color, backColor, adLoader, atom, id, pageElement, flags, list, url, networkAtom, refreshInterval, matchId, selectedPlayer, homePlayers, awayPlayers, homeTeam, awayTeam);
    }

    public static final Parcelable.Creator<MatchCenterWidget> CREATOR = new Parcelable.Creator<MatchCenterWidget>() {
        @Override
        public MatchCenterWidget createFromParcel(Parcel parcel) {
            // Arguments are read in the exact order writeToParcel writes them. Each `readInt() ==
            // 0 ?` tests the null marker: a title of "Live" arrives as 0 then "Live", while a null
            // title arrives as a lone 1, and then no string is read.
            return new MatchCenterWidget(
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readParcelable(MatchLineup.class.getClassLoader()),
                    parcel.readParcelable(MatchLineup.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readParcelable(MatchLineup.class.getClassLoader()),
                    parcel.readParcelable(MatchLineup.class.getClassLoader()),
                    parcel.readArrayList(MatchLineup.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readParcelable(MatchLineup.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readInt() : null,
                    parcel.readString(),
                    parcel.readParcelable(MatchLineup.class.getClassLoader()),
                    parcel.readArrayList(MatchLineup.class.getClassLoader()),
                    parcel.readArrayList(MatchLineup.class.getClassLoader()),
                    parcel.readParcelable(MatchLineup.class.getClassLoader()),
                    parcel.readParcelable(MatchLineup.class.getClassLoader()));
        }

        @Override
        public MatchCenterWidget[] newArray(int size) {
            return new MatchCenterWidget[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 alone for a null title, or 0 followed by the string, matching the marker test
        // in createFromParcel.
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        if (color() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(color());
        }
        if (backColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(backColor());
        }
        // Parcelable members get no marker, because writeParcelable records a null itself and
        // readParcelable returns null for it.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Lists go through writeList, and readArrayList rebuilds them as an ArrayList on the
        // reading side.
        dest.writeList(options());
        // The url is written with a plain writeString and no marker, and createFromParcel reads it
        // with a plain readString at the same position.
        dest.writeString(url());

        dest.writeParcelable(networkAtom(), flags);
        // Uses the same marker scheme for the boxed interval: 0 then the int, or 1 alone, so null
        // and zero stay distinct.
        if (refreshInterval() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(refreshInterval());
        }
        dest.writeString(matchId());
        dest.writeParcelable(selectedPlayer(), flags);
        dest.writeList(homePlayers());
        dest.writeList(awayPlayers());
        dest.writeParcelable(homeTeam(), flags);
        dest.writeParcelable(awayTeam(), flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 to report that the parcel holds no special contents such as file descriptors.
        return 0;
    }
}
