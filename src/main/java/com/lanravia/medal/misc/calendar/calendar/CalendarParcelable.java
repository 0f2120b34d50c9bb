/*
 * A Parcelable CalendarItem that writes and reads its nine properties in the same fixed order,
 * with an int marker before each nullable non-Parcelable value: 0 means a value follows, 1 means
 * null.
 */
package com.lanravia.medal.misc.calendar.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class CalendarParcelable extends CalendarItemValue {

    public static final Parcelable.Creator<CalendarParcelable> CREATOR = new Parcelable.Creator<CalendarParcelable>() {
        @Override
        public CalendarParcelable createFromParcel(Parcel in) {
            // Arguments must be read in exactly the order writeToParcel writes them; the ternaries
            // read the marker int and then, only when it is 0, the value.
            return new CalendarParcelable(
                    in.<AdLoader>readParcelable(CalendarItem.class.getClassLoader()),
                    in.<Atom>readParcelable(CalendarItem.class.getClassLoader()),
                    (in.readInt() == 0 ? in.readString() : null),
                    in.<PageElement>readParcelable(CalendarItem.class.getClassLoader()),
                    in.<Flags>readParcelable(CalendarItem.class.getClassLoader()),
                    in.readArrayList(CalendarItem.class.getClassLoader()),
                    in.readLong(),
                    in.<PageElement>readParcelable(CalendarItem.class.getClassLoader()),
                    (in.readInt() == 0 ? in.readLong() : null));
        }
        @Override
        public CalendarParcelable[] newArray(int size) {
            return new CalendarParcelable[size];
        }
    };

    CalendarParcelable(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, long date, PageElement selectedTarget, Long selectCurrent) {
        super(ads, atom, id, target, flags, options, date, selectedTarget, selectCurrent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // id and selectCurrent need explicit markers because writeString and writeLong are
        // unconditional; writeParcelable records nulls by itself.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeLong(date());
        dest.writeParcelable(selectedTarget(), flags);
        if (selectCurrent() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(selectCurrent());
        }
    }

}
