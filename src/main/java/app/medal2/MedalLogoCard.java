/*
 * Makes a logo tile Parcelable by writing its fields to an Android Parcel in one fixed order,
 * which CREATOR reads back in the same order straight into the constructor. The id is preceded by
 * a presence flag, and the draggable, deletable and clickable flags close the record as three
 * ints. Both sides and the constructor must change together, or reads shift onto the wrong fields.
 */
package app.medal2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class MedalLogoCard extends AutoTile {
    public static final Parcelable.Creator<MedalLogoCard> CREATOR = new Parcelable.Creator<MedalLogoCard>() {
        @Override
        public MedalLogoCard createFromParcel(Parcel source) {
            // All nested values load with the Tile class loader. The last three readInt calls map
            // to draggable, deletable and clickable in that order, and each is true only when it
            // reads 1.
            return new MedalLogoCard(source.<AdLoader>readParcelable(Tile.class.getClassLoader()), source.<Atom>readParcelable(Tile.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, source.<PageElement>readParcelable(Tile.class.getClassLoader()), source.<Flags>readParcelable(Tile.class.getClassLoader()), source.readArrayList(Tile.class.getClassLoader()), source.<ImageSpec>readParcelable(Tile.class.getClassLoader()), source.<TextEntity>readParcelable(Tile.class.getClassLoader()), source.<TextEntity>readParcelable(Tile.class.getClassLoader()), source.<ImageSpec>readParcelable(Tile.class.getClassLoader()), source.<TextEntity>readParcelable(Tile.class.getClassLoader()), source.<Rect2>readParcelable(Tile.class.getClassLoader()), source.<ColorValue>readParcelable(Tile.class.getClassLoader()), source.<Background>readParcelable(Tile.class.getClassLoader()), source.<DeletableTShirt>readParcelable(Tile.class.getClassLoader()), source.readInt() == 1, source.readInt() == 1, source.readInt() == 1);
        }

        @Override
        public MedalLogoCard[] newArray(int size) {
            return new MedalLogoCard[size];
        }
    };

    /**
     * Forwards every field unchanged to AutoTile.
     */
    MedalLogoCard(AdLoader ads , Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, DeletableTShirt tShirt, boolean draggable, boolean deletable, boolean clickable) {
        super(ads, atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, tShirt, draggable, deletable, clickable);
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
        // options is written as a generic list and comes back through readArrayList.
        dest.writeList(options());
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(point(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(backgroundColor(), flags);
        // The tShirt value is nested as a parcelable, placed after the background fields and
        // before the three flags.
        dest.writeParcelable(tShirt(), flags);
        // Each boolean is written as 1 or 0. Swapping these three lines without swapping the reads
        // would exchange the flags.
        dest.writeInt(draggable() ? 1 : 0);
        dest.writeInt(deletable() ? 1 : 0);
        dest.writeInt(clickable() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
