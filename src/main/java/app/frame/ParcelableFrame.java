/*
 * Gives frames Android Parcel support: writeToParcel writes the nine properties in a fixed order,
 * and CREATOR reads them back in that same order to build a new frame. The two sides must stay in
 * step, since a Parcel has no keys.
 */
package app.frame;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.flag.Flags;

import app.target.PageElement;

import java.util.List;

final class ParcelableFrame extends GsonFrame {

    ParcelableFrame(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, ColorValue backgroundColor, Rect2 padding, List<PageElement> elements) {
        super(atom, id, events, target, flags, options, backgroundColor, padding, elements);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // A marker int comes before the id, 1 for null or 0 followed by the string, and
        // createFromParcel reads the same marker.
        if (id() == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        // Lists go through writeList and are read back with readArrayList, so the order of these
        // calls must match the reads in CREATOR one for one.
        dest.writeList(events());
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(backgroundColor(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeList(elements());
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are in the written data.
        return 0;
    }

    public static final Parcelable.Creator<ParcelableFrame> CREATOR = new Parcelable.Creator<ParcelableFrame>() {
        @Override
        public ParcelableFrame createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads happen in write order. A
            // null atom, flags or elements read from the parcel still makes the constructor throw.
            return new ParcelableFrame(
                (Atom) in.readParcelable(Atom.class.getClassLoader()),
                in.readInt() == 0 ? in.readString() : null,
                in.readArrayList(Event.class.getClassLoader()),
                (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                (Flags) in.readParcelable(Flags.class.getClassLoader()),
                in.readArrayList(PageElement.class.getClassLoader()),
                (ColorValue) in.readParcelable(ColorValue.class.getClassLoader()),
                (Rect2) in.readParcelable(Rect2.class.getClassLoader()),
                in.readArrayList(PageElement.class.getClassLoader())
            );
        }

        @Override
        public ParcelableFrame[] newArray(int size) {
            return new ParcelableFrame[size];
        }
    };
}
