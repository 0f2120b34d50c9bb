/*
 * Lets a sticky list section travel through an Android Parcel. writeToParcel writes the 17 values
 * in constructor order, and CREATOR reads them back in that same order. Each nullable String or
 * Integer is preceded by a marker int, where 0 means a value follows and 1 means null. For
 * example, a null height writes the single int 1, while a height of 48 writes 0 and then 48.
 */
package app.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.target.PageElement;
import app.flag.Flags;
import app.color2.ColorValue;
import app.color2.Rect2;

import java.util.List;

final class StickyListParcelable extends AbstractSection {
    /**
     * Java evaluates constructor arguments left to right, so the reads inside this one call happen
     * in exactly the order writeToParcel wrote them. Reordering an argument or a write breaks
     * every value after it.
     */
    public static final Parcelable.Creator<StickyListParcelable> CREATOR = new Parcelable.Creator<StickyListParcelable>() {
        @Override
        public StickyListParcelable createFromParcel(Parcel in) {
            // A marker of 0 triggers the read of the following value; any other marker yields null
            // without consuming more data. Parcelables and lists are resolved with
            // StickyListModel's class loader.
            return new StickyListParcelable((Atom) in.readParcelable(StickyListModel.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) in.readParcelable(StickyListModel.class.getClassLoader()), (Flags) in.readParcelable(StickyListModel.class.getClassLoader()), in.readArrayList(StickyListModel.class.getClassLoader()), in.readArrayList(StickyListModel.class.getClassLoader()), (Pagination) in.readParcelable(StickyListModel.class.getClassLoader()), (ColorValue) in.readParcelable(StickyListModel.class.getClassLoader()), in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, (Rect2) in.readParcelable(StickyListModel.class.getClassLoader()), (Rect2) in.readParcelable(StickyListModel.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, (ImageSpec) in.readParcelable(StickyListModel.class.getClassLoader()), (ImageSpec) in.readParcelable(StickyListModel.class.getClassLoader()));
        }

        @Override
        public StickyListParcelable[] newArray(int size) {
            return new StickyListParcelable[size];
        }
    };

    /**
     * Passes all 17 values to the superclass unchanged; this class adds only the Parcel handling.
     */
    StickyListParcelable(Atom a, String i, PageElement t, Flags f, List<PageElement> o, List<PageElement> e, Pagination pagination, ColorValue c, Integer h, Rect2 pd, Rect2 sd, String lm, Integer sc, Integer cw, Integer si, ImageSpec fi, ImageSpec b) {
        super(a, i, t, f, o, e, pagination, c, h, pd, sd, lm, sc, cw, si, fi, b);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // A String is written only after marker 0. A null id writes marker 1 and nothing else,
        // which matches the null branch in createFromParcel.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // The lists are written whole with writeList and read back with readArrayList, so each
        // element must itself be writable to a Parcel.
        dest.writeList(options());
        dest.writeList(elements());
        dest.writeParcelable(pagination(), flags);
        dest.writeParcelable(color(), flags);
        // An int cannot hold null, so the marker tells the reader whether an int follows.
        if (height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(height().intValue());
        }
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(spaceDecoration(), flags);
        if (layoutManager() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(layoutManager());
        }
        if (spanCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(spanCount().intValue());
        }
        if (columnWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(columnWidth().intValue());
        }
        if (startIndex() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(startIndex().intValue());
        }
        // The last two values are plain Parcelables with no marker, matching the last two
        // readParcelable calls in CREATOR.
        dest.writeParcelable(fabIcon(), flags);
        dest.writeParcelable(background(), flags);
    }
}
