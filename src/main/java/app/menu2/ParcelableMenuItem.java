/*
 * Concrete menu item that the builder and the Gson adapter create, adding Android Parcelable
 * support. writeToParcel writes the six fields in order, and the CREATOR reads them back in
 * exactly the same order.
 */
package app.menu2;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableMenuItem extends MenuItemValueBase {

    ParcelableMenuItem(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String text) {
        super(atom, id, target, flags, options, text);
    }

    public static final Parcelable.Creator<ParcelableMenuItem> CREATOR = new Parcelable.Creator<ParcelableMenuItem>() {
        @Override
        public ParcelableMenuItem createFromParcel(Parcel source) {
            // Uses OptionItem's class loader for the atom, target, flags and the PageElement list.
            final ClassLoader loader = OptionItem.class.getClassLoader();
            return new ParcelableMenuItem(
                    source.readParcelable(loader),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.<PageElement>readArrayList(loader),
                    source.readString());
        }

        @Override
        public ParcelableMenuItem[] newArray(int size) {
            return new ParcelableMenuItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // The nullable id is prefixed with a marker: 0 present, 1 null.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        // text gets no marker because the constructor rejects a null text, so a written item
        // always has one; the CREATOR reads it back with a plain readString, so both sides must
        // change together.
        dest.writeString(text());
    }
}
