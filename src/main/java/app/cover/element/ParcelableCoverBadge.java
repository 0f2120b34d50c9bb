/*
 * Concrete cover badge that can travel through an Android Parcel; both the JSON adapter and the
 * builder produce this class. writeToParcel writes the nine properties in constructor order, and
 * CREATOR reads them back in exactly that order, so the two must change together.
 */
package app.cover.element;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import java.util.List;

final class ParcelableCoverBadge extends CoverBadgeBase {

    ParcelableCoverBadge(Atom e_a, String e_i, PageElement e_t, Flags e_f, List<PageElement> e_o, ImageModel c_b, PageElement e, ImageSpec i, String g) {
        super(e_a, e_i, e_t, e_f, e_o, c_b, e, i, g);
    }

    public static final Parcelable.Creator<ParcelableCoverBadge> CREATOR = new Parcelable.Creator<ParcelableCoverBadge>() {
        @Override
        public ParcelableCoverBadge createFromParcel(Parcel in) {
            // Nested Parcelables and the options list are resolved with the class loader that
            // loaded CoverElement.
            return new ParcelableCoverBadge(
                    (Atom) in.readParcelable(CoverElement.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(CoverElement.class.getClassLoader()),
                    (Flags) in.readParcelable(CoverElement.class.getClassLoader()),
                    in.readArrayList(CoverElement.class.getClassLoader()),
                    (ImageModel) in.readParcelable(CoverElement.class.getClassLoader()),
                    (PageElement) in.readParcelable(CoverElement.class.getClassLoader()),
                    (ImageSpec) in.readParcelable(CoverElement.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public ParcelableCoverBadge[] newArray(int size) {
            return new ParcelableCoverBadge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // Strings carry a presence marker: 1 means null with no string following, and 0 means a
        // string follows. For example, an id "x" writes 0 and then "x", and createFromParcel
        // checks for 0 the same way.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // writeList pairs with readArrayList in CREATOR, so options come back as an ArrayList.
        dest.writeList(this.options());
        dest.writeParcelable(this.coverBadge(), flags);
        dest.writeParcelable(this.element(), flags);
        dest.writeParcelable(this.icon(), flags);
        if (this.gravity() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.gravity());
        }
    }
}
