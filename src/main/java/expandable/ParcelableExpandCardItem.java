/*
 * Makes an ExpandItem that can be passed through an Android Parcel. writeToParcel and CREATOR must
 * keep the same field order: atom, id, target, flags, options, background, expand.
 */
package expandable;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.color2.Background;
import app.expand.ExpandableElement;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableExpandCardItem extends ExpandCardItemBase {

    ParcelableExpandCardItem(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Background backgroundColor, ExpandableElement expand) {
        super(atom, id, target, flags, options, backgroundColor, expand);
    }

    public static final Parcelable.Creator<ParcelableExpandCardItem> CREATOR = new Parcelable.Creator<ParcelableExpandCardItem>() {
        @Override
        public ParcelableExpandCardItem createFromParcel(Parcel parcel) {
            // Java evaluates the constructor arguments left to right, and that order is what lines
            // the reads up with the writes in writeToParcel.
            return new ParcelableExpandCardItem(
                    parcel.readParcelable(Atom.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readParcelable(PageElement.class.getClassLoader()),
                    parcel.readParcelable(Flags.class.getClassLoader()),
                    (List<PageElement>) parcel.readArrayList(PageElement.class.getClassLoader()),
                    parcel.readParcelable(Background.class.getClassLoader()),
                    parcel.readParcelable(ExpandableElement.class.getClassLoader())
            );
        }

        @Override
        public ParcelableExpandCardItem[] newArray(int i) {
            return new ParcelableExpandCardItem[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(atom(), i);
        // id may be null, so a flag int comes before it: 0 means a string follows, and 1 means
        // null with nothing more written. createFromParcel reads the flag first.
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), i);
        parcel.writeParcelable(flags(), i);
        // options is written with writeList and read back with readArrayList using PageElement's
        // class loader, so the elements come back in an ArrayList.
        parcel.writeList(options());
        parcel.writeParcelable(backgroundColor(), i);
        parcel.writeParcelable(expand(), i);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }
}
