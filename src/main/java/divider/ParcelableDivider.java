/*
 * Gives Divider values Android Parcel support: writeToParcel stores the six fields in a fixed
 * order, and CREATOR reads them back in that same order into a new instance.
 */
package divider;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableDivider extends AbstractDivider {

    ParcelableDivider(Atom atom,
                      String id,
                      PageElement target,
                      Flags flags,
                      List<PageElement> options,
                      ColorValue color) {
        super(atom, id, target, flags, options, color);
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
        // The remaining fields follow in the order createFromParcel reads them; reordering either
        // side shifts every later value.
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(color(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableDivider> CREATOR = new Parcelable.Creator<ParcelableDivider>() {


        @Override
        public ParcelableDivider createFromParcel(Parcel source) {
            ParcelableDivider divider;
            // Java evaluates constructor arguments left to right, so these reads run in write
            // order. For id "x" the parcel holds 0 then "x", and readInt() == 0 triggers
            // readString; a 1 yields null without reading a string.
            divider = new ParcelableDivider(
                    source.readParcelable(Atom.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(PageElement.class.getClassLoader()),
                    source.readParcelable(Flags.class.getClassLoader()),
                    source.readArrayList(PageElement.class.getClassLoader()),
                    source.readParcelable(ColorValue.class.getClassLoader())
            );
            return divider;
        }

        @Override
        public ParcelableDivider[] newArray(int size) {
            return new ParcelableDivider[size];
        }
    };


}
