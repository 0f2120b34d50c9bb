/*
 * Makes a two-tShirt bundle Parcelable by writing its fields to an Android Parcel in a fixed
 * order, which CREATOR reads back in the same order straight into the constructor. The id travels
 * behind a presence flag, and the two nested tShirt values close the record, so both sides must
 * change together.
 */
package app.medal2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import java.util.List;

final class MedalTShirtItem extends TShirtBundle {
    public static final Parcelable.Creator<MedalTShirtItem> CREATOR = new Parcelable.Creator<MedalTShirtItem>() {
        @Override
        public MedalTShirtItem createFromParcel(Parcel source) {
            // Nested values load with the MedalTShirt class loader, and the two DeletableTShirt
            // reads fill tShirt1 then tShirt2, matching the write order.
            return new MedalTShirtItem(source.<AdLoader>readParcelable(MedalTShirt.class.getClassLoader()), source.<Atom>readParcelable(MedalTShirt.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, source.<PageElement>readParcelable(MedalTShirt.class.getClassLoader()), source.<Flags>readParcelable(MedalTShirt.class.getClassLoader()), source.readArrayList(MedalTShirt.class.getClassLoader()), source.<ColorValue>readParcelable(MedalTShirt.class.getClassLoader()), source.<ImageSpec>readParcelable(MedalTShirt.class.getClassLoader()), source.<DeletableTShirt>readParcelable(MedalTShirt.class.getClassLoader()), source.<DeletableTShirt>readParcelable(MedalTShirt.class.getClassLoader()));
        }

        @Override
        public MedalTShirtItem[] newArray(int size) {
            return new MedalTShirtItem[size];
        }
    };

    /**
     * Forwards every field unchanged to TShirtBundle.
     */
    MedalTShirtItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue fadeColor, ImageSpec background, DeletableTShirt tShirt1, DeletableTShirt tShirt2) {
        super(ads, atom, id, target, flags, options, fadeColor, background, tShirt1, tShirt2);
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
        // options goes out as a generic list and returns through readArrayList.
        dest.writeList(options());
        // backColor() is read back into the fadeColor constructor slot.
        dest.writeParcelable(backColor(), flags);
        dest.writeParcelable(background(), flags);
        // tShirt1 must precede tShirt2, because reversing only these writes would swap the two
        // slots on read.
        dest.writeParcelable(tShirt1(), flags);
        dest.writeParcelable(tShirt2(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
