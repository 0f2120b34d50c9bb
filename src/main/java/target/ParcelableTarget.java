/*
 * Makes a target Parcelable so it can travel through Android parcels. This is also the concrete
 * class that the builder and the JSON adapter create. writeToParcel and CREATOR must handle the
 * fields in the same order: ads, atom, an id marker with an optional string, target, flags, then
 * the options list.
 */
package target;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableTarget extends GeneratedTarget {
    public static final Parcelable.Creator<ParcelableTarget> CREATOR = new Parcelable.Creator<ParcelableTarget>() {
        @Override
        public ParcelableTarget createFromParcel(final Parcel source) {

            // Each parcelable field is read with its declared type's class loader, so the parcel
            // can load that field's concrete class.
            final ClassLoader classLoader = AdLoader.class.getClassLoader();
            // Arguments are evaluated left to right, matching the write order; the id marker is
            // read first, so a 1 yields null without consuming a string.
            final ParcelableTarget parcelableTarget = new ParcelableTarget(
                    source.readParcelable(classLoader),
                    source.readParcelable(Atom.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(PageElement.class.getClassLoader()),
                    source.readParcelable(Flags.class.getClassLoader()),
                    source.readArrayList(PageElement.class.getClassLoader()));
            return parcelableTarget;
        }

        @Override
        public ParcelableTarget[] newArray(final int size) {
            return new ParcelableTarget[size];
        }
    };

    ParcelableTarget(final AdLoader ads, final Atom atom, final String id, final PageElement target, final Flags flags, final List<PageElement> options) {
        super(ads, atom, id, target, flags, options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The flags argument here is the parcel write flags passed on to nested parcelables, not
        // the Flags property.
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
        // Written with writeList and read back with readArrayList, so options comes back as an
        // ArrayList.
        dest.writeList(options());
    }
}
