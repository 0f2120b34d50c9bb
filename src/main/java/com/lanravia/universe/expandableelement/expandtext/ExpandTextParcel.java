/*
 * Makes ExpandTextModel an Android Parcelable by writing each property to a Parcel in a fixed
 * order and reading them back in the same order in CREATOR. Because the id is a plain String, it
 * is preceded by a marker int so that null survives the round trip. The ads value is not written,
 * so a model read back from a Parcel has null ads.
 */
package com.lanravia.universe.expandableelement.expandtext;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ExpandTextParcel extends ExpandTextAdapterBase{

    ExpandTextParcel(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            TextEntity text,
            TextEntity moreText,
            TextEntity lessText) {
        super(atom, id, target, flags, options, text, moreText, lessText);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must match this write order exactly, or every later
        // value is read from the wrong position.
        dest.writeParcelable(atom(), flags);
        // A leading 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) {
            // For example, an id of "x" is written as 0 and then "x", while a null id is written
            // as just 1.
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        // The second argument is the int flags parameter, which hides the flags() accessor's name;
        // the accessor supplies the Flags object being written.
        dest.writeParcelable(flags(), flags);
        // writeList stores each element by type, and readArrayList rebuilds it as an ArrayList
        // using PageElement's class loader.
        dest.writeList(options());
        dest.writeParcelable(text(), flags);
        dest.writeParcelable(moreText(), flags);
        dest.writeParcelable(lessText(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExpandTextParcel> CREATOR = new Parcelable.Creator<ExpandTextParcel>() {
        @Override
        public ExpandTextParcel createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so the readInt marker is consumed
            // before the conditional readString, keeping the reads in the same order as the
            // writes.
            return new ExpandTextParcel(
                    source.readParcelable(Atom.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(PageElement.class.getClassLoader()),
                    source.readParcelable(Flags.class.getClassLoader()),
                    source.readArrayList(PageElement.class.getClassLoader()),
                    source.readParcelable(TextEntity.class.getClassLoader()),
                    source.readParcelable(TextEntity.class.getClassLoader()),
                    source.readParcelable(TextEntity.class.getClassLoader())
            );
        }

        @Override
        public ExpandTextParcel[] newArray(int size) {
            return new ExpandTextParcel[size];
        }
    };
}
