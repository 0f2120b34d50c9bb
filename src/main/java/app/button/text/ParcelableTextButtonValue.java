/*
 * Concrete TextButton created by the builder and by the JSON adapter, adding Parcelable support:
 * writeToParcel writes the seven properties in a fixed order and CREATOR reads them back in that
 * same order into a new instance.
 */
package app.button.text;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import java.util.List;

final class ParcelableTextButtonValue extends TextButtonValueBase {

    public static final Parcelable.Creator<ParcelableTextButtonValue> CREATOR = new Parcelable.Creator<ParcelableTextButtonValue>() {
        @Override
        public ParcelableTextButtonValue createFromParcel(Parcel source) {
            // Reads must mirror writeToParcel step by step; reordering either side shifts every
            // later field.
            return new ParcelableTextButtonValue(
                    source.readParcelable(Atom.class.getClassLoader()),
                    (source.readInt() == 0) ? source.readString() : null,
                    source.readParcelable(PageElement.class.getClassLoader()),
                    source.readParcelable(Flags.class.getClassLoader()),
                    source.readArrayList(PageElement.class.getClassLoader()),
                    source.readParcelable(TextEntity.class.getClassLoader()),
                    source.readParcelable(ButtonLogoTitle.class.getClassLoader())
            );
        }

        @Override
        public ParcelableTextButtonValue[] newArray(int size) {
            return new ParcelableTextButtonValue[size];
        }
    };

    ParcelableTextButtonValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, ButtonLogoTitle button) {
        super(atom, id, target, flags, options, title, button);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        // The first flags() is the element's Flags value; the second flags is the int write flags
        // passed in.
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(title(), flags);
        // ads() is not written, so an instance rebuilt by CREATOR has its ads field left null.
        dest.writeParcelable(button(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
