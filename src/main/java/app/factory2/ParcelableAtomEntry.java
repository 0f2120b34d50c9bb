/*
 * Makes an atom entry Parcelable by writing its seven components in one fixed sequence and reading
 * them back through CREATOR in that same sequence. The id string is preceded by an int marker so a
 * null id survives, and the two lists go through writeList and come back as ArrayLists. The JSON
 * adapter builds entries of this type, so parsed entries can also be put in parcels.
 */
package app.factory2;

import android.os.Parcel;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableAtomEntry extends AbstractAtomEntry {

    public static final Creator<ParcelableAtomEntry> CREATOR = new Creator<ParcelableAtomEntry>() {
        @Override
        public ParcelableAtomEntry createFromParcel(Parcel parcel) {
            return new ParcelableAtomEntry(
                    parcel.readParcelable(AdLoader.class.getClassLoader()),
                    parcel.readParcelable(Atom.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readParcelable(Flags.class.getClassLoader()),
                    parcel.readArrayList(PageElement.class.getClassLoader()),
                    parcel.readParcelable(PageElement.class.getClassLoader()),
                    parcel.readArrayList(SelfUpdate.Store.class.getClassLoader())
            );
        }

        @Override
        public ParcelableAtomEntry[] newArray(int i) {
            return new ParcelableAtomEntry[i];
        }
    };

    ParcelableAtomEntry(AdLoader ads, Atom atom, String id, Flags flags, List<PageElement> options, PageElement target, List<Store> stores) {
        super(ads, atom, id, flags, options, target, stores);
    }

	@Override
	public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(ads(), i);
        parcel.writeParcelable(atom(), i);
        // Example: id "x" writes 0 then "x"; a null id writes only 1, which createFromParcel turns
        // back into null.
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(flags(), i);
        // writeList writes each element by its runtime type; readArrayList on the reading side
        // uses the PageElement class loader to rebuild Parcelable elements.
        parcel.writeList(options());
        parcel.writeParcelable(target(), i);
        parcel.writeList(stores());
	}
	@Override
	public int describeContents() {
		return 0;
	}
}
