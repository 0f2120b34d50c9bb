/*
 * Writes the countdown values to an Android Parcel and reads them back through CREATOR in the same
 * order. A Parcel carries no field names, so the reader must consume values exactly as
 * writeToParcel produced them. Java evaluates constructor arguments left to right, which keeps the
 * reads in that order. id and both Boolean values carry a presence marker; the other values rely
 * on Parcel's own handling.
 */
package com.fenvidor.smx.content.common.views.countdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class CountDownParcel extends AbstractCountdownContent {

    /**
     * Passes every value to AbstractCountdownContent unchanged, with no checks of its own.
     */
    CountDownParcel(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, TextEntity countTimeStyle, Long currentTime, Long targetTime, TextEntity monthTitle, TextEntity dayTitle, TextEntity hourTitle, TextEntity minuteTitle, TextEntity secondTitle, Boolean hasBottomTimeTitles, Boolean hasDayCounter) {
        super(ads, atom, id, target, flags, options, title, countTimeStyle, currentTime, targetTime, monthTitle, dayTitle, hourTitle, minuteTitle, secondTitle, hasBottomTimeTitles, hasDayCounter);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a marker: 1 for null, 0 for a present value
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // The list is written by writeList and read back with readArrayList, so a restored object
        // holds an ArrayList whatever list type was stored.
        dest.writeList(options());
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(countTimeStyle(), flags);
        // writeLong unboxes the Long, so a null currentTime or targetTime would throw
        // NullPointerException here.
        dest.writeLong(currentTime());
        dest.writeLong(targetTime());
        dest.writeParcelable(monthTitle(), flags);
        dest.writeParcelable(dayTitle(), flags);
        dest.writeParcelable(hourTitle(), flags);
        dest.writeParcelable(minuteTitle(), flags);
        dest.writeParcelable(secondTitle(), flags);
        // A present Boolean takes two ints: true writes 0 then 1, false writes 0 then 0, and null
        // writes a single 1.
        if (hasBottomTimeTitles() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hasBottomTimeTitles() ? 1 : 0);
        }
        if (hasDayCounter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hasDayCounter() ? 1 : 0);
        }
    }

    public static final Parcelable.Creator<CountDownParcel> CREATOR = new Parcelable.Creator<CountDownParcel>() {
        // Reading a Boolean: a first int of 0 chooses the value branch, and a following 1 gives
        // true. A first int of 1 gives null and consumes no further int, matching the writer.
        @Override
        public CountDownParcel createFromParcel(Parcel in) {
            // Each nested Parcelable is read with the class loader of CountDownView so that the
            // classes it names can be loaded.
            return new CountDownParcel(
                    (AdLoader) in.readParcelable(CountDownView.class.getClassLoader()),
                    (Atom) in.readParcelable(CountDownView.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(CountDownView.class.getClassLoader()),
                    (Flags) in.readParcelable(CountDownView.class.getClassLoader()),
                    in.readArrayList(CountDownView.class.getClassLoader()),
                    (TextEntity) in.readParcelable(CountDownView.class.getClassLoader()),
                    (TextEntity) in.readParcelable(CountDownView.class.getClassLoader()),
                    in.readLong(),
                    in.readLong(),
                    (TextEntity) in.readParcelable(CountDownView.class.getClassLoader()),
                    (TextEntity) in.readParcelable(CountDownView.class.getClassLoader()),
                    (TextEntity) in.readParcelable(CountDownView.class.getClassLoader()),
                    (TextEntity) in.readParcelable(CountDownView.class.getClassLoader()),
                    (TextEntity) in.readParcelable(CountDownView.class.getClassLoader()),
                    in.readInt() == 0 ? (in.readInt() == 1) : null,
                    in.readInt() == 0 ? (in.readInt() == 1) : null
            );
        }

        @Override
        public CountDownParcel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new CountDownParcel[size];
        }
    };

}
