/*
 * Lets cards travel through Android Parcels. writeToParcel and CREATOR.createFromParcel must
 * handle the ten properties in exactly the same order and encoding, because a Parcel carries no
 * field names. Reordering either side alone shifts every later value.
 */
package card.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableCard extends CardBase {
    public static final Parcelable.Creator<ParcelableCard> CREATOR
            = new Parcelable.Creator<ParcelableCard>() {
        @Override
        public ParcelableCard createFromParcel(Parcel in) {
            // The constructor call re-applies the null checks for atom, flags and element when a
            // card is read back.
            return new ParcelableCard(
                    in.readParcelable(Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    in.readParcelable(ColorValue.class.getClassLoader()),
                    in.readParcelable(PageElement.class.getClassLoader()),
                    in.readParcelable(Rect2.class.getClassLoader()),
                    in.readParcelable(PageElement.class.getClassLoader()),
                    in.readParcelable(Background.class.getClassLoader()),
                    in.readInt() == 1
            );
        }

        @Override
        public ParcelableCard[] newArray(int size) {
            return new ParcelableCard[size];
        }
    };

    ParcelableCard(Atom atom, String id, Flags flags, List<PageElement> options, ColorValue color, PageElement element, Rect2 padding, PageElement target, Background backgroundColor, boolean noElevation) {
        super(atom, id, flags, options, color, element, padding, target, backgroundColor, noElevation);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(flags(), flags);
        // The list is written with writeList and read back with readArrayList using PageElement's
        // class loader. A null list is restored as null.
        dest.writeList(options());
        dest.writeParcelable(color(), flags);
        dest.writeParcelable(element(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(backgroundColor(), flags);
        // Stored as 1 or 0, and CREATOR treats only 1 as true.
        dest.writeInt(noElevation() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no written value needs special handling such as a file descriptor.
        return 0;
    }
}
