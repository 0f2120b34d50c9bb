/*
 * Concrete Parcelable form of the date picker dialog model: the constructor forwards every field
 * to DatePickerDialogItem, writeToParcel writes them in a fixed order, and CREATOR reads them back
 * in the same order. The three dates are primitive longs and go in unmarked, while the nullable id
 * and theme strings are preceded by a marker int, 0 meaning a string follows and 1 meaning null.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import numberpicker.model.NumberPickerValue;

import java.util.List;

final class DatePickerData extends DatePickerDialogItem {
    public static final Parcelable.Creator<DatePickerData> CREATOR = new Parcelable.Creator<DatePickerData>() {
        @Override
        public DatePickerData createFromParcel(Parcel parcel) {
            // The reads must follow writeToParcel exactly: after the year picker come maxDate,
            // minDate and date as three longs, in that order, so swapping two of them silently
            // swaps the limits.
            return new DatePickerData((Atom) parcel.readParcelable(Atom.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (PageElement) parcel.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) parcel.readParcelable(Flags.class.getClassLoader()),
                    parcel.readArrayList(PageElement.class.getClassLoader()),
                    (NumberPickerValue) parcel.readParcelable(NumberPickerValue.class.getClassLoader()),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    (TextEntity) parcel.readParcelable(TextEntity.class.getClassLoader()),
                    (TextEntity) parcel.readParcelable(TextEntity.class.getClassLoader()),
                    (TextEntity) parcel.readParcelable(TextEntity.class.getClassLoader()),
                    (ColorValue) parcel.readParcelable(ColorValue.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (DateChangeHolder) parcel.readParcelable(DateChangeHolder.class.getClassLoader())
            );

        }

        @Override
        public DatePickerData[] newArray(int i) {
            return new DatePickerData[i];
        }

    };

    /**
     * The long parameters take maxDate before minDate, matching the order in which they are
     * written and read.
     */
    DatePickerData(Atom atom, String id, PageElement target, Flags flags,
                   List<PageElement> options, NumberPickerValue yearPicker,
                   long maxDate, long minDate, long date,
                   TextEntity positiveText, TextEntity negativeText, TextEntity title,
                   ColorValue backColor, String theme, DateChangeHolder listener) {
        super(atom, id, target, flags, options, yearPicker, maxDate, minDate, date,
                positiveText, negativeText, title, backColor, theme, listener);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // A null id is written as the single int 1; otherwise 0 is followed by the string.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeParcelable(this.yearPicker(), flags);
        // Each long has no null marker because it is a primitive, so it is always written and
        // always read.
        dest.writeLong(this.maxDate());
        dest.writeLong(this.minDate());
        dest.writeLong(this.date());
        dest.writeParcelable(this.positiveText(), flags);
        dest.writeParcelable(this.negativeText(), flags);
        dest.writeParcelable(this.title(), flags);
        dest.writeParcelable(this.backColor(), flags);
        if (this.theme() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.theme());
        }
        // The listener is written last as a Parcelable, so DateChangeHolder must itself be
        // Parcelable for it to be restored.
        dest.writeParcelable(this.listener(), flags);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special objects such as file descriptors.
        return 0;
    }
}
