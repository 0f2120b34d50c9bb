/*
 * Parcelable form of an insert element, created by the builder's newInstance. writeToParcel writes
 * the atom, an id marker with an optional id, the target, flags, options list and the six insert
 * properties in one fixed order, and CREATOR reads them back in that same order to rebuild an
 * InsertParcel.
 */
package com.lanravia.universe.comment.insert;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;

import app.flag.Flags;

import app.target.PageElement;

import input.InputText;

import java.util.List;

final class InsertParcel extends AbstractComment {


    InsertParcel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity username, ImageSpec avatar, InputText input, TextEntity positiveText, TextEntity negativeText, ColorValue backColor) {
        super(atom, id, target, flags, options, username, avatar, input, positiveText, negativeText, backColor);
    }


    public static final Parcelable.Creator<InsertParcel> CREATOR = new Parcelable.Creator<InsertParcel>() {
        @Override
        public InsertParcel createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so their order must match
            // writeToParcel step for step; moving one read shifts every later field.
            return new InsertParcel(
                    source.readParcelable(Insert.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(Insert.class.getClassLoader()),
                    source.readParcelable(Insert.class.getClassLoader()),
                    source.readArrayList(Insert.class.getClassLoader()),
                    source.readParcelable(Insert.class.getClassLoader()),
                    source.readParcelable(Insert.class.getClassLoader()),
                    source.readParcelable(Insert.class.getClassLoader()),
                    source.readParcelable(Insert.class.getClassLoader()),
                    source.readParcelable(Insert.class.getClassLoader()),
                    source.readParcelable(Insert.class.getClassLoader())
            );
        }


        @Override
        public InsertParcel[] newArray(int size) {
            return new InsertParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is forwarded to every nested parcelable write.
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
        dest.writeList(options());
        dest.writeParcelable(username(), flags);
        dest.writeParcelable(avatar(), flags);
        dest.writeParcelable(input(), flags);
        dest.writeParcelable(positiveText(), flags);
        dest.writeParcelable(negativeText(), flags);
        dest.writeParcelable(backColor(), flags);
    }

}
