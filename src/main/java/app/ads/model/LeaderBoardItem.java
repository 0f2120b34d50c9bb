/*
 * Parcelable ad item whose eleven constructor values are passed to AbstractAdItem and read back
 * through its accessors when writing. writeToParcel and CREATOR must stay in lockstep: the reader
 * consumes values in exactly the order the writer emits them. Adding, removing or reordering a
 * field therefore means changing both.
 */
package app.ads.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class LeaderBoardItem extends AbstractAdItem {

    public static final Parcelable.Creator<LeaderBoardItem> CREATOR = new Parcelable.Creator<LeaderBoardItem>() {
        @Override
        public LeaderBoardItem createFromParcel(Parcel in) {
            // Every nested read uses PrizeItem's class loader. The id is preceded by an int
            // marker: 0 means a string follows, and any other value means the id is null and no
            // string is read.
            return new LeaderBoardItem(
                    in.<AdLoader>readParcelable(
                            PrizeItem.class.getClassLoader()),
                    in.<Atom>readParcelable(
                            PrizeItem.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.<PageElement>readParcelable(
                            PrizeItem.class.getClassLoader()),
                    in.<Flags>readParcelable(
                            PrizeItem.class.getClassLoader()),
                    in.readArrayList(PrizeItem.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.<TextEntity>readParcelable(
                            PrizeItem.class.getClassLoader()),
                    in.<TextEntity>readParcelable(
                            PrizeItem.class.getClassLoader()),
                    in.<ColorValue>readParcelable(
                            PrizeItem.class.getClassLoader()
                    )
            );
        }

        @Override
        public LeaderBoardItem[] newArray(int size) {
            return new LeaderBoardItem[size];
        }
    };

    LeaderBoardItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String logoUrl, String rank, TextEntity title, TextEntity subtitle, ColorValue color) {
        super(ads, atom, id, target, flags, options, logoUrl, rank, title, subtitle, color);
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are flagged for this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // Marker matching the reader: 1 for a null id with nothing after it, otherwise 0 followed
        // by the string.
        if (id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        // flags() is the item's Flags value, while the second argument is the int write-flags
        // parameter that shadows that name.
        dest.writeParcelable(flags(), flags);
        // Written untyped with writeList and read back with readArrayList, so each list element
        // must itself be a value Parcel can write.
        dest.writeList(options());
        dest.writeString(logoUrl());
        dest.writeString(rank());
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(color(), flags);

    }

}
