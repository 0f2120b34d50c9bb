/*
 * Writes a DatePickerItem's atom, id, target, flags, options, title and date to a Parcel and
 * rebuilds it in the same order, so writeToParcel and createFromParcel have to change together.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class DatePickerModelParcel extends DatePickerItem {
    public static final Parcelable.Creator<DatePickerModelParcel> CREATOR = new Parcelable.Creator<DatePickerModelParcel>() {
        @Override
        public DatePickerModelParcel createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so each read lines up with the
            // matching write in writeToParcel.
            return new DatePickerModelParcel
                    (((Atom) parcel.readParcelable(Atom.class.getClassLoader())),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            ((PageElement) parcel.readParcelable(PageElement.class.getClassLoader())),
                            ((Flags) parcel.readParcelable(Flags.class.getClassLoader())),
                            (parcel.readArrayList(PageElement.class.getClassLoader())),
                            ((TextEntity) parcel.readParcelable(TextEntity.class.getClassLoader())),
                            ((TextEntity) parcel.readParcelable(TextEntity.class.getClassLoader())));
        }


        @Override
        public DatePickerModelParcel[] newArray(int i) {
            return new DatePickerModelParcel[i];
        }
    };

    DatePickerModelParcel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
            TextEntity title, TextEntity date) {
        super(atom, id, target, flags, options, title, date);
    }


    @Override
    public int describeContents() {
        // Returns 0, flagging no special content such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(atom(), i);
        // A null id is written as flag 1 with no string; a present id as flag 0 then the string,
        // which the reader turns back into the id or null.
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), i);
        parcel.writeParcelable(flags(), i);
        // The options are read back as a list using PageElement's class loader.
        parcel.writeList(options());

        parcel.writeParcelable(title(), i);
        parcel.writeParcelable(date(), i);

    }

}
