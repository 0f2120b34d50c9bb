/*
 * Gives ListBackground values a Parcel form. writeToParcel writes the sixteen properties in a
 * fixed order, and CREATOR reads them back in that same order into the constructor. Parcelable
 * properties and lists go through the Parcel's own methods, while the nullable String and Integer
 * properties are written behind an int marker. Reader and writer must change together, because a
 * Parcel carries no field names.
 */
package listbackground;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

@SuppressWarnings("unchecked")
final class ParcelableListBackground extends ElementBase {
    public static final Parcelable.Creator<ParcelableListBackground> CREATOR = new Parcelable.Creator<ParcelableListBackground>() {
        @Override
        public ParcelableListBackground createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read consumes the parcel in the
            // writer's order. A nonzero marker yields null without reading a value, as when id was
            // null and 1 was written before target.
            return new ParcelableListBackground((Atom) in.readParcelable(ListBackground.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) in.readParcelable(ListBackground.class.getClassLoader()), (Flags) in.readParcelable(ListBackground.class.getClassLoader()), in.readArrayList(ListBackground.class.getClassLoader()), in.readArrayList(ListBackground.class.getClassLoader()), (ListSettings.Pagination) in.readParcelable(ListBackground.class.getClassLoader()), (ColorValue) in.readParcelable(ListBackground.class.getClassLoader()), (in.readInt()) == 0 ? Integer.valueOf(in.readInt()) : null, (Rect2) in.readParcelable(ListBackground.class.getClassLoader()), (Rect2) in.readParcelable(ListBackground.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (in.readInt()) == 0 ? Integer.valueOf(in.readInt()) : null, (in.readInt()) == 0 ? Integer.valueOf(in.readInt()) : null, (in.readInt()) == 0 ? Integer.valueOf(in.readInt()) : null, (ImageSpec) in.readParcelable(ListBackground.class.getClassLoader()));
        }

        @Override
        public ParcelableListBackground[] newArray(int size) {
            return new ParcelableListBackground[size];
        }
    };

    ParcelableListBackground(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                             List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color,
                             Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, ImageSpec background) {
        super(atom, id, target, flags, options, elements, pagination, color,
                height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, background);
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int parameter flags is passed on to every nested writeParcelable. It is distinct
        // from flags(), the Flags property written further down.
        dest.writeParcelable(atom(), flags);
        // Nullable values are prefixed with 1 for null and 0 for a present value
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // writeList handles a null options list itself, and readArrayList in CREATOR reads it back
        // as null.
        dest.writeList(options());
        dest.writeList(elements());
        dest.writeParcelable(pagination(), flags);
        dest.writeParcelable(color(), flags);
        if (height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxing is reached only after the null check, since unboxing null would throw
            // NullPointerException.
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
        // background is written last and read last in CREATOR. A new property must be added at the
        // same position in both.
        dest.writeParcelable(background(), flags);
    }
}
