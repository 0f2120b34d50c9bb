/*
 * Makes a cover list item Parcelable, so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel lays the fields out in one fixed order, and CREATOR reads them back in that same
 * order straight into the constructor. The two must therefore change together. The id goes through
 * a flag int before its string.
 */
package app.medal2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListData;

import java.util.List;

final class CoverListItem extends AbstractTShirtItem {
    public static final Parcelable.Creator<CoverListItem> CREATOR = new Parcelable.Creator<CoverListItem>() {
        @Override
        public CoverListItem createFromParcel(Parcel source) {
            // Arguments are read in the order writeToParcel wrote them. Each nested value loads
            // with the FavoriteTeamBase class loader, and the id string is read only after a 0
            // flag.
            return new CoverListItem(source.<AdLoader>readParcelable(FavoriteTeamBase.class.getClassLoader()), source.<Atom>readParcelable(FavoriteTeamBase.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, source.<PageElement>readParcelable(FavoriteTeamBase.class.getClassLoader()), source.<Flags>readParcelable(FavoriteTeamBase.class.getClassLoader()), source.readArrayList(FavoriteTeamBase.class.getClassLoader()), source.<ColorValue>readParcelable(FavoriteTeamBase.class.getClassLoader()), source.<MedalTShirt>readParcelable(FavoriteTeamBase.class.getClassLoader()), source.<ListData>readParcelable(FavoriteTeamBase.class.getClassLoader()));
        }

        @Override
        public CoverListItem[] newArray(int size) {
            return new CoverListItem[size];
        }
    };

    /**
     * Passes every field unchanged to the parent class, and the parcel path also goes through
     * here.
     */
    CoverListItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue fadeColor, MedalTShirt cover, ListData list) {
        super(ads, atom, id, target, flags, options, fadeColor, cover, list);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }

        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // options is written as a generic list and comes back through readArrayList, so its
        // elements must be values a Parcel can write.
        dest.writeList(options());
        // The parent's backColor() fills the fadeColor constructor slot when the item is read
        // back.
        dest.writeParcelable(backColor(), flags);
        dest.writeParcelable(cover(), flags);
        dest.writeParcelable(list(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
