/*
 * Concrete content item that Android can flatten into a Parcel and rebuild from one. writeToParcel
 * writes the eleven fields in declaration order. CREATOR's createFromParcel reads them back in
 * that same order, relying on Java's left-to-right evaluation of constructor arguments. Changing
 * the order on only one side would misalign every later field.
 */
package app.basic;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableBasicItem extends BasicItemBase {
    ParcelableBasicItem(String title, String color, String backColor, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval) {
        super(title, color, backColor, atom, id, target, flags, options, url, networkAtom, refreshInterval);
    }

    /**
     * 0 means the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Nullable values are preceded by a marker int: 0 when present, 1 when null.
    @Override
    public void writeToParcel(final Parcel dest, int flags) {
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
        // Parcelable fields go through writeParcelable, which records null on its own, so they
        // need no marker. The method's int flags parameter, not the flags() value, is passed along
        // as the write flags.
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // writeList handles a null list on its own; on the read side readArrayList returns an
        // ArrayList, hence the unchecked suppression there.
        dest.writeList(options());
        // url gets no marker because the constructor guarantees it is non-null.
        dest.writeString(url());
        dest.writeParcelable(networkAtom(), flags);
        if (refreshInterval() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(refreshInterval());
        }
    }

    public static final Parcelable.Creator<ParcelableBasicItem> CREATOR = new Parcelable.Creator<ParcelableBasicItem>() {
        @Override
        @SuppressWarnings("unchecked")
        public ParcelableBasicItem createFromParcel(Parcel in) {
            // Each ternary reads the marker first and only then the value, matching the write
            // side. Atom, PageElement, Flags and list items are loaded with the class loader of
            // ContentElementValue.
            return new ParcelableBasicItem(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (Atom) in.readParcelable(ContentElement.ContentElementValue.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (PageElement) in.readParcelable(ContentElement.ContentElementValue.class.getClassLoader()),
                    (Flags) in.readParcelable(ContentElement.ContentElementValue.class.getClassLoader()),
                    in.readArrayList(ContentElement.ContentElementValue.class.getClassLoader()),
                    in.readString(),
                    (Atom) in.readParcelable(ContentElement.ContentElementValue.class.getClassLoader()),
                    (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public ParcelableBasicItem[] newArray(int size) {
            return new ParcelableBasicItem[size];
        }
    };

}
