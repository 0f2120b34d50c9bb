/*
 * Makes list element data parcelable so it can pass through an Android Parcel. writeToParcel
 * writes fifteen values in constructor order, and CREATOR reads them back in that same order,
 * relying on Java evaluating constructor arguments left to right. Adding, removing or reordering a
 * field means changing both sides together. Each nullable String or Integer is preceded by an int
 * flag, 0 when a value follows and 1 for null, while parcelables and lists are written directly.
 */
package com.lanravia.universe.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ListModel extends AbstractElement
{
    public static final Parcelable.Creator<ListModel> CREATOR = new Parcelable.Creator<ListModel>()
    {
        @Override
        public ListModel createFromParcel(Parcel parcel)
        {
            // Every read uses ListData's class loader, so the parcelled element classes must be
            // loadable through it.
            return new ListModel(
                    parcel.readParcelable(ListData.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readParcelable(ListData.class.getClassLoader()),
                    parcel.readParcelable(ListData.class.getClassLoader()),
                    parcel.readArrayList(ListData.class.getClassLoader()),
                    parcel.readArrayList(ListData.class.getClassLoader()),
                    parcel.readParcelable(ListData.class.getClassLoader()),
                    parcel.readParcelable(ListData.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readInt() : null,
                    parcel.readParcelable(ListData.class.getClassLoader()),
                    parcel.readParcelable(ListData.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readInt() : null,
                    parcel.readInt() == 0 ? parcel.readInt() : null,
                    parcel.readInt() == 0 ? parcel.readInt() : null);
        }

        @Override
        public ListModel[] newArray(int i)
        {
            return new ListModel[i];
        }
    };

    ListModel(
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
            Integer startIndex)
    {
        // All state lives in AbstractElement; this class adds only the parcel format.
        super(atom,id,target,flags,options,elements,pagination,color,height,padding,spaceDecoration,layoutManager,spanCount,columnWidth,startIndex);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(atom(),i);
        // Writes flag 1 alone for null, or flag 0 followed by the string; the reader tests for 0,
        // so both sides must keep these flag values.
        if (id() == null)
        {
            parcel.writeInt(1);
        }
        else
        {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), i);
        parcel.writeParcelable(flags(),i);
        // writeList pairs with readArrayList on the reading side, and the two lists must stay in
        // this order.
        parcel.writeList(options());
        parcel.writeList(elements());
        parcel.writeParcelable(pagination(),i);
        parcel.writeParcelable(color(),i);
        if (height() == null)
        {
            parcel.writeInt(1);
        }
        else
        {
            parcel.writeInt(0);
            parcel.writeInt(height());
        }
        parcel.writeParcelable(padding(),i);
        parcel.writeParcelable(spaceDecoration(),i);
        if (layoutManager() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(layoutManager());
        }
        if (spanCount() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(spanCount());
        }

        if (columnWidth() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(columnWidth());
        }

        if (startIndex() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(startIndex());
        }
    }

    @Override
    public int describeContents()
    {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }
}
