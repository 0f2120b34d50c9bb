/*
 * Flattens a URL page element into an Android Parcel and rebuilds it from one. writeToParcel
 * writes ads, atom, an id marker with the optional id, target, flags and the options list in that
 * order. CREATOR reads the same fields back in the same order and passes them to the constructor,
 * so any change to one side must be mirrored in the other or later fields would be read from the
 * wrong position.
 */
package app.element4;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableUrlElement extends AbstractBasicElement {
    public static final Parcelable.Creator<ParcelableUrlElement> CREATOR = new Parcelable.Creator<ParcelableUrlElement>() {
        @Override
        public ParcelableUrlElement createFromParcel(Parcel parcel) {
            // The int read between atom and target decides whether a string follows: 0 reads the
            // id, and any other value yields a null id without consuming a string.
            ParcelableUrlElement element = new ParcelableUrlElement((AdLoader)parcel.readParcelable(AdLoader.class.getClassLoader()), (Atom)parcel.readParcelable(Atom.class.getClassLoader()), 0 == parcel.readInt() ? parcel.readString() : null, (PageElement)parcel.readParcelable(PageElement.class.getClassLoader()), (Flags)parcel.readParcelable(Flags.class.getClassLoader()), parcel.readArrayList(PageElement.class.getClassLoader()));
            return element;
        }

        @Override
        public ParcelableUrlElement[] newArray(int size) {
            return new ParcelableUrlElement[size];
        }
    };

    ParcelableUrlElement(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
        super(ads, atom, id, target, flags, options);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.ads(), flags);
        parcel.writeParcelable(this.atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }

        parcel.writeParcelable(this.target(), flags);
        parcel.writeParcelable(this.flags(), flags);
        parcel.writeList(this.options());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
