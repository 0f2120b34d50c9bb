/*
 * Parcelable form of a local division: writeToParcel writes every field in a fixed order, and
 * CREATOR reads them back in the same order into the constructor. Booleans travel as the ints 1 or
 * 0, and the nullable id as a flag int followed by the string only when it is present. Any field
 * that is added or moved has to change on both sides together.
 */
package com.lanravia.universe.division.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.flag.Flags;
import app.presenter.TabItem;
import app.target.PageElement;

import java.util.List;

final class ParcelableDivision extends AbstractLocalDivision {


    public static final Parcelable.Creator<ParcelableDivision> CREATOR = new Parcelable.Creator<ParcelableDivision>() {
        @Override
        public ParcelableDivision createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read lines up with the write at the
            // same position in writeToParcel; a flag of 1 yields a null id and skips readString,
            // and lists are read with the Division class loader so their elements can be
            // recreated.
            return new ParcelableDivision(
                    in.<Atom>readParcelable(Division.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.<PageElement>readParcelable(Division.class.getClassLoader()),
                    in.<Flags>readParcelable(Division.class.getClassLoader()),
                    in.readArrayList(Division.class.getClassLoader()),
                    in.<PageElement>readParcelable(Division.class.getClassLoader()),
                    in.readArrayList(Division.class.getClassLoader()),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.<ColorValue>readParcelable(Division.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt(),
                    in.<ColorValue>readParcelable(Division.class.getClassLoader())
            );

        }

        @Override
        public ParcelableDivision[] newArray(int size) {
            return new ParcelableDivision[size];
        }
    };

    ParcelableDivision(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            PageElement cover,
            List<TabItem> tabs,
            int defaultTab,
            boolean fixed,
            boolean noSwipe,
            ColorValue indicatorColor,
            boolean noIndicator,
            int tabsPadding,
            ColorValue backColor
    ) {
        super(atom, id, target, flags, options, cover, tabs, defaultTab, fixed, noSwipe, indicatorColor, noIndicator, tabsPadding, backColor);
    }

    @Override
    public int describeContents() {
        return 0;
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
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // writeList writes the elements, and options and tabs come back through readArrayList.
        dest.writeList(options());
        dest.writeParcelable(cover(), flags);
        dest.writeList(tabs());
        dest.writeInt(defaultTab());
        // Example: fixed true writes 1, which reads back as readInt() == 1, true; any other int
        // reads as false.
        dest.writeInt(fixed() ? 1 : 0);
        dest.writeInt(noSwipe() ? 1 : 0);
        dest.writeParcelable(indicatorColor(), flags);
        dest.writeInt(noIndicator() ? 1 : 0);
        dest.writeInt(tabsPadding());
        dest.writeParcelable(backColor(), flags);
    }


}
