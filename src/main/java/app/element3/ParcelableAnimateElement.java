/*
 * Writes a screen element's seven values into an Android Parcel and rebuilds them through CREATOR.
 * The write order in writeToParcel and the read order in createFromParcel must match value for
 * value. Reordering either side shifts every later value.
 */
package app.element3;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableAnimateElement extends ScreenElementValue {
    ParcelableAnimateElement(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement element, StartViewHolder startView) {
        super(atom, id, target, flags, options, element, startView);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(atom(), i);
        // An int marker comes before the id: 1 means null and nothing follows, while 0 means a
        // string follows.
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), i);
        parcel.writeParcelable(flags(), i);
        parcel.writeList(options());
        parcel.writeParcelable(element(), i);
        parcel.writeParcelable(startView(), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableAnimateElement> CREATOR = new Parcelable.Creator<ParcelableAnimateElement>() {
        @Override
        public ParcelableAnimateElement createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads happen in the same
            // order as the writes. Every read uses the ScreenElement class loader.
            return new ParcelableAnimateElement(
                    in.readParcelable(ScreenElement.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(ScreenElement.class.getClassLoader()),
                    in.readParcelable(ScreenElement.class.getClassLoader()),
                    in.readArrayList(ScreenElement.class.getClassLoader()),
                    in.readParcelable(ScreenElement.class.getClassLoader()),
                    in.readParcelable(ScreenElement.class.getClassLoader()));
        }

        @Override
        public ParcelableAnimateElement[] newArray(int size) {
            return new ParcelableAnimateElement[size];
        }
    };
}
