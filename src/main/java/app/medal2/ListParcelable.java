/*
 * Writes a list element model's fields into an Android Parcel and rebuilds it from one.
 * writeToParcel and CREATOR must handle the same fields in the same order, because a Parcel holds
 * no field names and a shift of one value misreads everything after it. Parcelable, list and
 * Integer or String fields are handled in different ways. Adding a field means changing the
 * constructor argument list, the writer and the reader together.
 */
package app.medal2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import java.util.List;

final class ListParcelable extends ElementModel {

    // Each optional value is preceded by a marker: 0 when the value follows, 1 when it is null.
    public static final Parcelable.Creator<ListParcelable> CREATOR = new Parcelable.Creator<ListParcelable>() {

        @Override
        public ListParcelable createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // written. Every nested read uses ContentList's class loader to resolve the stored
            // classes.
            return new ListParcelable(
                    source.<AdLoader>readParcelable(ContentList.class.getClassLoader()),
                    source.<Atom>readParcelable(ContentList.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(ContentList.class.getClassLoader()),
                    source.<Flags>readParcelable(ContentList.class.getClassLoader()),
                    source.readArrayList(ContentList.class.getClassLoader()),
                    source.readArrayList(ContentList.class.getClassLoader()),
                    source.<ListSettings.Pagination>readParcelable(ContentList.class.getClassLoader()),
                    source.<ColorValue>readParcelable(ContentList.class.getClassLoader()),
                    source.readInt() == 0 ? source.readInt() : null,
                    source.<Rect2>readParcelable(ContentList.class.getClassLoader()),
                    source.<Rect2>readParcelable(ContentList.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readInt() == 0 ? source.readString() : null
            );
        }

        @Override
        public ListParcelable[] newArray(int size) {
            // The array is returned empty; the platform fills it when it unparcels arrays.
            return new ListParcelable[size];
        }
    };

    ListParcelable(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, String listName) {
        // All values are stored by ElementModel; this class only adds the Parcel format.
        super(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, listName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null on its own, so Parcelable fields need no marker.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // A String or Integer field uses a marker first: for an id of "a" the writer writes 0 and
        // then "a". For a null id it writes only 1, and the reader returns null without reading a
        // value.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Paired with readArrayList in CREATOR, which rebuilds the list with the same class
        // loader.
        dest.writeList(options());
        dest.writeList(elements());
        dest.writeParcelable(pagination(), flags);
        dest.writeParcelable(color(), flags);
        // The null check must come first, because unboxing a null Integer for writeInt would throw
        // a NullPointerException. For a height of 48 the writer writes 0 and then 48.
        if (height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(height());
        }
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(spaceDecoration(), flags);
        if (layoutManager() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(layoutManager());
        }
        // The spanCount, columnWidth and startIndex blocks are independent: a null in one does not
        // affect how the others are read.
        if (spanCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(spanCount());
        }
        if (columnWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(columnWidth());
        }
        if (startIndex() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(startIndex());
        }
        if (listName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(listName());
        }
    }
}
