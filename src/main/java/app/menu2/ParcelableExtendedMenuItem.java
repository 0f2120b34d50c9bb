/*
 * Makes the nine-field option from GsonOption parcelable for Android. writeToParcel and the
 * CREATOR handle the fields in the same fixed order. That order must stay identical on both sides,
 * or later fields are read from the wrong positions. The marker ints before id and type are part
 * of that sequence and must be read back before the strings they guard.
 */
package app.menu2;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableExtendedMenuItem extends GsonOption {

    ParcelableExtendedMenuItem(Atom atom,
                               String id,
                               PageElement target,
                               Flags flags,
                               List<PageElement> options,
                               ImageSpec icon,
                               TextEntity text,
                               String type,
                               List<OptionItem> items) {
        super(atom, id, target, flags, options, icon, text, type, items);
    }

    public static final Parcelable.Creator<ParcelableExtendedMenuItem> CREATOR = new Parcelable.Creator<ParcelableExtendedMenuItem>() {
        @Override
        public ParcelableExtendedMenuItem createFromParcel(Parcel source) {
            // Parcelables and list elements are loaded with Option's class loader, which must be
            // able to see every nested type, such as the OptionItem entries in items.
            final ClassLoader loader = Option.class.getClassLoader();
            // Arguments are evaluated left to right, which keeps the reads in step with the write
            // order, including the marker int read just before each optional string.
            return new ParcelableExtendedMenuItem(
                    source.readParcelable(loader),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.<PageElement>readArrayList(loader),
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<OptionItem>readArrayList(loader));
        }

        @Override
        public ParcelableExtendedMenuItem[] newArray(int size) {
            return new ParcelableExtendedMenuItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // Nullable strings are prefixed with a marker: 0 present, 1 null.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // options and items are written with writeList and read back with readArrayList, so the
        // restored lists are ArrayLists.
        dest.writeList(options());
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(text(), flags);
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        dest.writeList(items());
    }
}
