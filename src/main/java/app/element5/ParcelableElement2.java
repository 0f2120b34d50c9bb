/*
 * Lets an element value travel through an Android Parcel. writeToParcel writes its sixteen
 * properties in a fixed order, and CREATOR reads them back in exactly that order. Parcelable
 * properties and lists use the Parcel's own calls, while nullable String and Integer properties
 * are preceded by a marker int. Adding, removing or reordering a property means changing both
 * methods together; otherwise every later value is read from the wrong position.
 */
package app.element5;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableElement2 extends ElementValue {
    /**
     * Parcelable requires this public static field; the framework uses it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableElement2> CREATOR = new Parcelable.Creator<ParcelableElement2>() {
        // The sixteen reads match writeToParcel one to one. Every class-loader-aware read uses the
        // loader of WeightList to resolve the classes it finds.
        @Override
        public ParcelableElement2 createFromParcel(Parcel in) {
            // Nullable values are preceded by a marker: 0 when a value follows, 1 when it is null
            return new ParcelableElement2(
                    in.readParcelable(WeightList.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(WeightList.class.getClassLoader()),
                    in.readParcelable(WeightList.class.getClassLoader()),
                    in.readArrayList(WeightList.class.getClassLoader()),
                    in.readArrayList(WeightList.class.getClassLoader()),
                    in.readParcelable(WeightList.class.getClassLoader()),
                    in.readParcelable(WeightList.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readParcelable(WeightList.class.getClassLoader()),
                    in.readParcelable(WeightList.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readParcelable(WeightList.class.getClassLoader())
            );
        }

        @Override
        public ParcelableElement2[] newArray(int size) {
            return new ParcelableElement2[size];
        }
    };

    ParcelableElement2(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, PageElement element) {
        super(atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, element);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is passed on unchanged to each nested Parcelable.
        dest.writeParcelable(atom(), flags);
        // An id of "a" writes 0 and then "a", while a null id writes only 1. The reader must
        // therefore consume the marker before deciding whether a string follows.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // writeList records each element with its own type, and readArrayList returns an
        // ArrayList. The restored lists are ArrayLists whatever list type was written.
        dest.writeList(options());
        dest.writeList(elements());
        dest.writeParcelable(pagination(), flags);
        dest.writeParcelable(color(), flags);
        // A height of 48 writes 0 and then 48. Unboxing happens only in the else branch, where the
        // value is known to be non-null.
        if (height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(height());
        }
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(spaceDecoration(), flags);
        if(layoutManager() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(layoutManager());
        }
        if(spanCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(spanCount());
        }
        if(columnWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(columnWidth());
        }
        if(startIndex() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(startIndex());
        }
        dest.writeParcelable(element(), flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel carries no special contents such as file
        // descriptors.
        return 0;
    }
}
