/*
 * Parcelable form of the timer state: the builder in TimerElementBase creates this class, so any
 * built timer state can be written to and read from an Android Parcel. writeToParcel writes the
 * eight properties in constructor order, and CREATOR reads them back in that same order, so the
 * two sequences must change together.
 */
package app.timer;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableTimerElement extends TimerStateImpl {

    ParcelableTimerElement(Atom atom,
                           String id,
                           PageElement target,
                           Flags flags,
                           List<PageElement> options,
                           TextEntity timerDescription,
                           int second,
                           ButtonLogoTitle resendButton) {
        super(atom, id, target, flags, options, timerDescription, second, resendButton);
    }

    public static final Parcelable.Creator<ParcelableTimerElement> CREATOR = new Parcelable.Creator<ParcelableTimerElement>() {
        @Override
        public ParcelableTimerElement createFromParcel(Parcel in) {
            // Each read must match a write in writeToParcel, and the TimerState class loader
            // resolves nested parcelables and list elements.
            return new ParcelableTimerElement(
                    in.<Atom>readParcelable(TimerState.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.<PageElement>readParcelable(TimerState.class.getClassLoader()),
                    in.<Flags>readParcelable(TimerState.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(TimerState.class.getClassLoader()),
                    in.<TextEntity>readParcelable(TimerState.class.getClassLoader()),
                    in.readInt(),
                    in.<ButtonLogoTitle>readParcelable(TimerState.class.getClassLoader())
            );
        }

        @Override
        public ParcelableTimerElement[] newArray(int size) {
            return new ParcelableTimerElement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // Writing the marker before the string lets the reader skip readString for a null id; for
        // example, a null id writes only the int 1.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // writeList stores each element with its type, which readArrayList in CREATOR reads back.
        dest.writeList(this.options());
        dest.writeParcelable(this.timerDescription(), flags);
        dest.writeInt(this.second());
        dest.writeParcelable(this.resendButton(), flags);
    }
}
