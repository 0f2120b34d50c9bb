/*
 * Parcelable snapshot of a spinner element's fields, written and read back in one fixed order. The
 * nullable id and relatedVisibility are each preceded by an int flag, where 1 means null and 0
 * means a value follows. CREATOR reads the fields in exactly the order writeToParcel writes them,
 * so the two must change together.
 */
package com.lanravia.universe.inputtext.spinner;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.inputtext.InputText;

import java.util.List;

final class SpinnerSavedState extends SpinnerElementBase {

    SpinnerSavedState(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, InputText dropDownText, input.InputText relatedInputText, Boolean relatedVisibility) {
        super(atom, id, target, flags, options, dropDownText, relatedInputText, relatedVisibility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        if (id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }

        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(dropDownText(), flags);
        dest.writeParcelable(relatedInputText(), flags);
        if (relatedVisibility() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            // After flag 0 the Boolean is stored as 1 or 0, so false is written as 0 then 0.
            dest.writeInt(relatedVisibility() ? 1 : 0);
        }
    }

    public static final Parcelable.Creator<SpinnerSavedState> CREATOR
            = new Parcelable.Creator<SpinnerSavedState>() {
        public SpinnerSavedState createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads happen in write
            // order, each nullable value's flag being read just before its value.
            return new SpinnerSavedState(in.readParcelable(Atom.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readParcelable(PageElement.class.getClassLoader()), in.readParcelable(Flags.class.getClassLoader()), in.readArrayList(PageElement.class.getClassLoader()), in.readParcelable(InputText.class.getClassLoader()), in.readParcelable(input.InputText.class.getClassLoader()), in.readInt() == 0 ? in.readInt() == 1 : null);
        }

        public SpinnerSavedState[] newArray(int size) {
            return new SpinnerSavedState[size];
        }
    };
}
