/*
 * Makes a dialog-style promo card Parcelable. writeToParcel writes every constructor field in one
 * fixed order, and CREATOR reads them back in the same order directly into the constructor.
 * Adding, removing or reordering a field means changing both sides and the constructor together,
 * or later reads pick up the wrong values. The id carries a presence flag, the logo id is a plain
 * string, and the deletable flag is stored as an int.
 */
package app.medal2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.dialog2.BasicDialog;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class MedalDialogCard extends PromoItem {

    public static final Parcelable.Creator<MedalDialogCard> CREATOR = new Parcelable.Creator<MedalDialogCard>() {
        @Override
        public MedalDialogCard createFromParcel(Parcel source) {
            // Every nested value loads with the DeletableTShirt class loader. The three TextEntity
            // reads fill title, subtitle and point, and the four ImageSpec reads fill logo, icon,
            // hanger and deleteIcon, matching their write positions.
            return new MedalDialogCard(source.<AdLoader>readParcelable(DeletableTShirt.class.getClassLoader()), source.<Atom>readParcelable(DeletableTShirt.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, source.<PageElement>readParcelable(DeletableTShirt.class.getClassLoader()), source.<Flags>readParcelable(DeletableTShirt.class.getClassLoader()), source.readArrayList(DeletableTShirt.class.getClassLoader()), source.<ImageSpec>readParcelable(DeletableTShirt.class.getClassLoader()), source.<TextEntity>readParcelable(DeletableTShirt.class.getClassLoader()), source.<TextEntity>readParcelable(DeletableTShirt.class.getClassLoader()), source.<ImageSpec>readParcelable(DeletableTShirt.class.getClassLoader()), source.<TextEntity>readParcelable(DeletableTShirt.class.getClassLoader()), source.<Rect2>readParcelable(DeletableTShirt.class.getClassLoader()), source.<ColorValue>readParcelable(DeletableTShirt.class.getClassLoader()), source.<Background>readParcelable(DeletableTShirt.class.getClassLoader()), source.<ImageSpec>readParcelable(DeletableTShirt.class.getClassLoader()), source.<ImageSpec>readParcelable(DeletableTShirt.class.getClassLoader()), source.readString(), source.<BasicDialog>readParcelable(DeletableTShirt.class.getClassLoader()), source.readInt() == 1);
        }

        @Override
        public MedalDialogCard[] newArray(int size) {
            return new MedalDialogCard[size];
        }
    };

    /**
     * Forwards every field unchanged to PromoItem, in the same order the parcel stores them.
     */
    MedalDialogCard(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, ImageSpec hanger, ImageSpec deleteIcon, String logoId, BasicDialog dialog, boolean deletable) {
        super(ads, atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, hanger, deleteIcon, logoId, dialog, deletable);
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
        // options is written as a generic list and read back with readArrayList, so its elements
        // must themselves be values a Parcel can write.
        dest.writeList(options());
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(point(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(backgroundColor(), flags);
        dest.writeParcelable(hanger(), flags);
        dest.writeParcelable(deleteIcon(), flags);
        // logoId has no presence flag, unlike id, and is written with writeString directly.
        dest.writeString(logoId());
        dest.writeParcelable(dialog(), flags);
        // Stored as 1 for true and 0 for false, and the reader treats only 1 as true.
        dest.writeInt(deletable() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
