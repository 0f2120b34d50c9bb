/*
 * Carries a list model that can be expandable and sticky across Android process and component
 * boundaries by writing it to a Parcel and rebuilding it from one. writeToParcel writes the
 * eighteen values in a fixed order. The CREATOR reads them back in that same order and passes them
 * to the constructor, which hands them all to the superclass. Nullable Integer and String values
 * travel with an int marker, while parcelables and lists rely on Parcel's own encoding.
 */
package app.stickyexpand;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import app.ads3.LottieAnimSet;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

/**
 * Adds Parcel support only; every value it writes comes from the accessors declared by its
 * superclass chain, so it holds no state of its own.
 */
final class ParcelableStickyExpandList extends ElementBase {
    /**
     * Static CREATOR field that the Android Parcelable contract looks up to rebuild instances;
     * each nested read uses the class loader of ExpandableItemModel.
     */
    public static final Parcelable.Creator<ParcelableStickyExpandList> CREATOR =
            new Parcelable.Creator<ParcelableStickyExpandList>() {
                @SuppressWarnings("unchecked")
                @Override
                public ParcelableStickyExpandList createFromParcel(Parcel in) {
                    // Java evaluates these arguments left to right, so the reads happen in
                    // constructor parameter order. That order must match writeToParcel exactly:
                    // moving a write without moving its read shifts every later value. Each
                    // "readInt() == 0 ?" pair consumes the marker first and reads the value only
                    // when the marker is 0.
                    return new ParcelableStickyExpandList(
                        (AdLoader) in.readParcelable(ExpandableItemModel.class.getClassLoader()),
                    (Atom) in.readParcelable(ExpandableItemModel.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(ExpandableItemModel.class.getClassLoader()),
                    (Flags) in.readParcelable(ExpandableItemModel.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(ExpandableItemModel.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(ExpandableItemModel.class.getClassLoader()),
                    (ListSettings.Pagination) in.readParcelable(ExpandableItemModel.class.getClassLoader()),
                    (ColorValue) in.readParcelable(ExpandableItemModel.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    (Rect2) in.readParcelable(ExpandableItemModel.class.getClassLoader()),
                    (Rect2) in.readParcelable(ExpandableItemModel.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    (List<LottieAnimSet.LottieSource>) in.readArrayList(ExpandableItemModel.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null
            );
                }

                // Lets the framework allocate a typed array when it unparcels arrays of this
                // class.
                @Override
                public ParcelableStickyExpandList[] newArray(int size) {
                    return new ParcelableStickyExpandList[size];
                }
            };

    /**
     * Adds no checks of its own and passes each argument unchanged to the superclass constructor
     * in the same order.
     */
    ParcelableStickyExpandList(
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
            Integer spanCount,
            Integer columnWidth,
            Integer startIndex,
            List<LottieAnimSet.LottieSource> lotties,
            Integer positionClicked
    ) {
        super(ads, atom, id, target, flags, options, elements , pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, lotties , positionClicked );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a marker: 1 for null, 0 when a value follows.
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // For example, an id of "abc" writes 0 and then "abc", while a null id writes only 1. The
        // reader then skips readString and passes null.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // Lists are written with writeList and read back with readArrayList, so each element must
        // be a value the Parcel can write.
        dest.writeList(this.options());
        dest.writeList(this.elements());
        dest.writeParcelable(this.pagination(), flags);
        dest.writeParcelable(this.color(), flags);
        if (this.height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.height());
        }
        dest.writeParcelable(this.padding(), flags);
        dest.writeParcelable(this.spaceDecoration(), flags);
        if (this.layoutManager() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.layoutManager());
        }
        if (this.spanCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.spanCount());
        }

        if (this.columnWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.columnWidth());
        }

        if (this.startIndex() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.startIndex());
        }

        // lotties comes before the positionClicked marker here, matching the last two reads in
        // createFromParcel.
        dest.writeList(this.lotties());
        if (this.positionClicked() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.positionClicked());
        }
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged for this
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
