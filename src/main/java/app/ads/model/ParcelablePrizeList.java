/*
 * Android Parcelable form of a prize list element, carrying nineteen values through its
 * BaseElement superclass. writeToParcel writes them in one fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so any change to one needs the same
 * change to the other. Nullable Strings and Integers are each preceded by an int marker, 0 when a
 * value follows and 1 for null; Parcelable fields rely on writeParcelable to record null
 * themselves, and scrollToPosition is a plain int with no marker.
 */
package app.ads.model;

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

final class ParcelablePrizeList extends BaseElement {
    /**
     * Required by the Android Parcelable contract so the system can rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<ParcelablePrizeList> CREATOR =
            new Parcelable.Creator<ParcelablePrizeList>() {
                @Override
                public ParcelablePrizeList createFromParcel(Parcel in) {
                    // Java evaluates constructor arguments left to right, which is what makes this
                    // sequence of reads line up with the writes in writeToParcel; PrizeList's
                    // class loader is used to resolve every nested Parcelable and list element.
                    return new ParcelablePrizeList(
                            (AdLoader) in.readParcelable(PrizeList.class.getClassLoader()),
                            (Atom) in.readParcelable(PrizeList.class.getClassLoader()),
                            in.readInt() == 0 ? in.readString() : null,
                            (PageElement) in.readParcelable(PrizeList.class.getClassLoader()),
                            (Flags) in.readParcelable(PrizeList.class.getClassLoader()),
                            in.readArrayList(PrizeList.class.getClassLoader()),
                            in.readArrayList(PrizeList.class.getClassLoader()),
                            (ListSettings.Pagination) in.readParcelable(PrizeList.class.getClassLoader()),
                            (ColorValue) in.readParcelable(PrizeList.class.getClassLoader()),
                            in.readInt() == 0 ? in.readInt() : null,
                            (Rect2) in.readParcelable(PrizeList.class.getClassLoader()),
                            (Rect2) in.readParcelable(PrizeList.class.getClassLoader()),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readInt() : null,
                            in.readInt() == 0 ? in.readInt() : null,
                            in.readInt() == 0 ? in.readInt() : null,
                            (PageElement) in.readParcelable(PrizeList.class.getClassLoader()),
                            (PrizeSection) in.readParcelable(PrizeList.class.getClassLoader()),
                            in.readInt());
                }

                @Override
                public ParcelablePrizeList[] newArray(int size) {
                    return new ParcelablePrizeList[size];
                }
            };

    /**
     * Forwards all values unchanged; the parcel layout follows this parameter order.
     */
    ParcelablePrizeList(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            List<PageElement> elements,
            ListSettings.Pagination pagination,
            ColorValue color,
            Integer height,
            Rect2 padding,
            Rect2 spaceDecoration,
            String layoutManager,
            Integer span,
            Integer columnWidth,
            Integer startIndex,
            PageElement floatingElement,
            PrizeSection winnerPrizeCover,
            int scrollToPosition) {
        super(ads,
                atom,
                id,
                target,
                flags,
                options,
                elements,
                pagination,
                color,
                height,
                padding,
                spaceDecoration,
                layoutManager,
                span,
                columnWidth,
                startIndex,
                floatingElement,
                winnerPrizeCover,
                scrollToPosition);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null reference on its own, so these fields need no separate
        // marker.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // Marker scheme for nullable values: id "abc" is written as 0 then "abc", a null id as
        // just 1, and the reader only reads the string after seeing 0.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Both lists go through writeList and come back from readArrayList as ArrayLists, so their
        // elements must be types a Parcel can write.
        dest.writeList(options());
        dest.writeList(elements());
        dest.writeParcelable(pagination(), flags);
        dest.writeParcelable(color(), flags);
        if (height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxing is only reached when height is non-null, so no NullPointerException can
            // come from it.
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
        // Written under spanCount here but read back into the constructor's span parameter in the
        // same slot.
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

        dest.writeParcelable(floatingElement(), flags);
        dest.writeParcelable(winnerPrizeCover(), flags);
        // Always written, being a primitive; it is the last value and matches the final readInt in
        // createFromParcel.
        dest.writeInt(scrollToPosition());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
