/*
 * Lets an ExpandableElement travel in an Android Parcel. writeToParcel writes atom, id, target,
 * flags, options, header, header background, content and the two icons in that order. CREATOR
 * reads them back in the same order into the constructor, so any added field must go into both at
 * the same position. The nullable id and isExpanded are each preceded by an int marker: 0 means a
 * value follows and 1 means null.
 */
package app.expand;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableExpandableElement extends AdaptedExpand
{
    public static final Parcelable.Creator<ParcelableExpandableElement> CREATOR =
            new Parcelable.Creator<ParcelableExpandableElement>()
    {
        public ParcelableExpandableElement createFromParcel(Parcel in)
        {
            // Each marker is read before its value. A marker of 1 skips the string read and yields
            // a null id. For isExpanded, 0 then 1 gives true, 0 then 0 gives false, and a lone 1
            // gives null.
            return new ParcelableExpandableElement((Atom) in.readParcelable(Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) in.readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()) , (PageElement) in.readParcelable
                    (PageElement.class.getClassLoader()) , (ColorValue) in.readParcelable(ColorValue.class
                    .getClassLoader()) , (PageElement) in.readParcelable(PageElement.class.getClassLoader()) ,
                    (ImageSpec) in.readParcelable(ImageSpec.class.getClassLoader()) , (ImageSpec) in.readParcelable
                    (ImageSpec.class.getClassLoader()) ,in.readInt() == 0 ? in.readInt() == 1 : null);
        }

        @Override
        public ParcelableExpandableElement[] newArray(int size)
        {
            return new ParcelableExpandableElement[size];
        }
    };

    ParcelableExpandableElement(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                                PageElement header, ColorValue backgroundHeader, PageElement content,
                                ImageSpec iconUp, ImageSpec iconDown , Boolean isExpended) {
        super(atom, id, target, flags, options, header, backgroundHeader, content , iconUp , iconDown , isExpended);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.atom(), flags);
        if(this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }
        parcel.writeParcelable(this.target(), flags);
        parcel.writeParcelable(this.flags(), flags);
        // writeList pairs with readArrayList on the reading side, which loads the entries with
        // PageElement's class loader.
        parcel.writeList(this.options());
        parcel.writeParcelable(this.header(),flags);
        parcel.writeParcelable(this.backgroundHeader(),flags);
        parcel.writeParcelable(this.content(),flags);
        parcel.writeParcelable(this.iconUp(),flags);
        parcel.writeParcelable(this.iconDown(),flags);
        if(this.isExpanded() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // For example, true is written as 0 followed by 1.
            parcel.writeInt(this.isExpanded() ?  1: 0);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
