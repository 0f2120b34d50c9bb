/*
 * Concrete, parcelable form of the floating list; it keeps no state of its own and only moves the
 * sixteen inherited values into and out of an Android Parcel. writeToParcel writes them in a fixed
 * order and CREATOR reads them back in that same order, so the two must change together. Nullable
 * Strings and Integers carry a leading presence marker, while Parcelable and List values go
 * through writeParcelable and writeList.
 */
package floatinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

final class FloatingListParcelable extends ElementModelBase {
    public static final Parcelable.Creator<FloatingListParcelable> CREATOR = new Parcelable.Creator<FloatingListParcelable>() {
        @Override
        public FloatingListParcelable createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read consumes the Parcel in exactly
            // the order writeToParcel wrote it. For height, a marker of 1 yields null without
            // reading another int, while 0 is followed by the value itself. Every nested read uses
            // FloatingList's class loader so the element and setting classes can be resolved.
            return new FloatingListParcelable((Atom)in.readParcelable(FloatingList.class.getClassLoader()), in.readInt() == 0?in.readString():null, (PageElement)in.readParcelable(FloatingList.class.getClassLoader()), (Flags)in.readParcelable(FloatingList.class.getClassLoader()), in.readArrayList(FloatingList.class.getClassLoader()), in.readArrayList(FloatingList.class.getClassLoader()), (Pagination)in.readParcelable(FloatingList.class.getClassLoader()), (ColorValue)in.readParcelable(FloatingList.class.getClassLoader()), in.readInt() == 0?Integer.valueOf(in.readInt()):null, (Rect2)in.readParcelable(FloatingList.class.getClassLoader()), (Rect2)in.readParcelable(FloatingList.class.getClassLoader()), in.readInt() == 0?in.readString():null, in.readInt() == 0?Integer.valueOf(in.readInt()):null, in.readInt() == 0?Integer.valueOf(in.readInt()):null, in.readInt() == 0?Integer.valueOf(in.readInt()):null, (ImageSpec)in.readParcelable(FloatingList.class.getClassLoader()));
        }

        @Override
        public FloatingListParcelable[] newArray(int size) {
            return new FloatingListParcelable[size];
        }
    };

    FloatingListParcelable(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, ImageSpec icon) {
        super(atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, icon);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no written value is flagged as holding special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // Nullable values are preceded by a marker: 0 = present, 1 = null
        if(this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // Written with writeList and read back by readArrayList, so these lists always come back
        // as ArrayList instances, whatever list type was written.
        dest.writeList(this.options());
        dest.writeList(this.elements());
        dest.writeParcelable(this.pagination(), flags);
        dest.writeParcelable(this.color(), flags);
        if(this.height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.height().intValue());
        }

        dest.writeParcelable(this.padding(), flags);
        dest.writeParcelable(this.spaceDecoration(), flags);
        if(this.layoutManager() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.layoutManager());
        }

        if(this.spanCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.spanCount().intValue());
        }

        if(this.columnWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.columnWidth().intValue());
        }

        if(this.startIndex() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.startIndex().intValue());
        }

        // Written last to match its position as the final read in CREATOR.
        dest.writeParcelable(this.icon(), flags);
    }
}
