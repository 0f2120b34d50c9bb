/*
 * The concrete space element, adding Parcel writing and reading on top of the inherited fields and
 * JSON adapter. writeToParcel and CREATOR must process the fields in exactly the same order. Each
 * nullable String, Integer or Boolean is preceded by a marker int, 0 for present and 1 for null,
 * while the atom, target, flags and options are written as parcelables or a list.
 */
package app.space;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused", "ConstantConditions"})
final
class SpaceValue extends SpaceModel {

    SpaceValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Integer widthSpace, Integer heightSpace, Boolean isMatchHeight, Boolean isMatchWidth) {
        super(atom, id, target, flags, options, widthSpace, heightSpace, isMatchHeight, isMatchWidth);
    }

    // Java evaluates constructor arguments left to right, so the reads happen in the same order
    // writeToParcel writes. Each marker is read first, and the value is read only when the marker
    // is 0.
    public static final Parcelable.Creator<SpaceValue> CREATOR = new Parcelable.Creator<SpaceValue>() {
        @Override
        public SpaceValue createFromParcel(Parcel in) {
            return new SpaceValue(
                    (Atom) in.readParcelable(Atom.class.getClassLoader()),
                    (in.readInt() == 0 ? in.readString() : null),
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) in.readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    (in.readInt() == 0 ? in.readInt() : null),
                    (in.readInt() == 0 ? in.readInt() : null),
                    (in.readInt() == 0 ? in.readInt() == 1 : null),
                    (in.readInt() == 0 ? in.readInt() == 1 : null));
        }

        @Override
        public SpaceValue[] newArray(int size) {
            return new SpaceValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // The flags parameter is the Parcel write flag, which is passed through to the nested
    // parcelables. It is separate from the flags() field.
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
        dest.writeParcelable(flags(), flags);
        // The options list is read back as an ArrayList using PageElement's class loader.
        dest.writeList(options());
        if (widthSpace() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(widthSpace());
        }
        if (heightSpace() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(heightSpace());
        }
        // Booleans are stored as two ints. For example, TRUE is written as 0 then 1, FALSE as 0
        // then 0, and null as a single 1.
        if (isMatchHeight() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isMatchHeight() ? 1 : 0);
        }
        if (isMatchWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isMatchWidth() ? 1 : 0);
        }
    }

}
