/*
 * Parcelable form of the date-picker model, built by the JSON adapter, so that a model can be
 * passed through a Parcel. writeToParcel and CREATOR must handle the fourteen fields in the same
 * order, because a Parcel is read back by position; adding or moving a field means changing both.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class DatePickerValue extends DatePickerValueBase {

    /**
     * Reads the fields in the order they were written and passes them straight to the constructor,
     * whose parameter order they follow.
     */
    public static final Parcelable.Creator<DatePickerValue> CREATOR = new Parcelable.Creator<DatePickerValue>() {
        @Override
        public DatePickerValue createFromParcel(Parcel in) {
            return new DatePickerValue(
                    (Atom) in.readParcelable(Atom.class.getClassLoader()),
                    // a leading 0 marks a present id, 1 a missing one
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) in.readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    in.readLong(),
                    in.readString(),
                    in.readLong(),
                    in.readLong(),
                    (TextEntity) in.readParcelable(TextEntity.class.getClassLoader()),
                    (TextEntity) in.readParcelable(TextEntity.class.getClassLoader()),
                    (TextEntity) in.readParcelable(TextEntity.class.getClassLoader()),
                    (ColorValue) in.readParcelable(ColorValue.class.getClassLoader()),
                    (DateChangeHolder) in.readParcelable(DateChangeHolder.class.getClassLoader()));
        }

        @Override
        public DatePickerValue[] newArray(int size) {
            return new DatePickerValue[size];
        }
    };

    DatePickerValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, long maxDate, String theme, long minDate, long date, TextEntity positiveText, TextEntity negativeText, TextEntity title, ColorValue backColor, DateChangeHolder listener) {
        super(atom, id, target, flags, options, maxDate, theme, minDate, date, positiveText, negativeText, title, backColor, listener);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // A null id is written as the marker 1 with no string after it; a present id is written as
        // 0 followed by the string.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Written with writeList and read back with readArrayList using the PageElement class
        // loader, so the options come back as an ArrayList.
        dest.writeList(options());
        dest.writeLong(maxDate());
        dest.writeString(theme());
        dest.writeLong(minDate());
        dest.writeLong(date());
        dest.writeParcelable(positiveText(), flags);
        dest.writeParcelable(negativeText(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(backColor(), flags);
        // The holder goes in as a Parcelable and is read back through readParcelable with the
        // DateChangeHolder class loader.
        dest.writeParcelable(listener(), flags);
    }


    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are flagged.
        return 0;
    }
}
