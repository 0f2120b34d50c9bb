/*
 * Makes the top-element value Parcelable. writeToParcel writes atom, id, target, flags, options,
 * element and elements to a Parcel, and CREATOR reads them back in the same order. The id is
 * preceded by an int marker so that a null id survives the round trip. The other values go through
 * writeParcelable or writeList.
 */
package app.element5;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;
import app.flag.Flags;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableElement extends WeightListTopElementBase {


    public static final Parcelable.Creator<ParcelableElement> CREATOR = new Parcelable.Creator<ParcelableElement>() {
        public ParcelableElement createFromParcel(Parcel in) {
            // Arguments are read in exactly the order writeToParcel wrote them. A marker of 0
            // means a string follows, and any other value yields a null id. The
            // WeightListTopElement class loader resolves the nested Parcelable and list item
            // classes.
            return new ParcelableElement(
                    in.readParcelable(WeightListTopElement.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(WeightListTopElement.class.getClassLoader()),
                    in.readParcelable(WeightListTopElement.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(WeightListTopElement.class.getClassLoader()),
                    in.readParcelable(WeightListTopElement.class.getClassLoader()),
                    in.readParcelable(WeightListTopElement.class.getClassLoader())
            );
        }

        public ParcelableElement[] newArray(int size) {
            return new ParcelableElement[size];
        }
    };

    ParcelableElement(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement element, PageElement elements) {
        super(atom, id, target, flags, options, element, elements);
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // atom
        out.writeParcelable(atom(), flags);
        // id
        if (id() == null)
            out.writeInt(1);
        else {
            // A marker of 1 alone stands for null. A marker of 0 is followed by the string itself.
            out.writeInt(0);
            out.writeString(id());
        }
        // target
        out.writeParcelable(target(), flags);
        // flags
        out.writeParcelable(flags(), flags);
        // options
        out.writeList(options());
        // elements
        out.writeParcelable(element(), flags);
        // element is written before elements, which matches the sixth and seventh reads in
        // createFromParcel and the constructor's parameter order.
        out.writeParcelable(elements(), flags);
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no special contents such as file descriptors.
        return 0;
    }
}
