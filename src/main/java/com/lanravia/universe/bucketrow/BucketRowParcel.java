/*
 * Makes a BucketRow writable to an Android Parcel by writing its nine fields in a fixed order and
 * reading them back in that same order through CREATOR. Any change to one side must be mirrored on
 * the other.
 */
package com.lanravia.universe.bucketrow;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import divider.Divider;

import java.util.List;

final class BucketRowParcel extends BucketRowJsonBase {

    BucketRowParcel(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ColorValue color, Divider divider) {
        super(atom, id, events, target, flags, options, elements, color, divider);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // The id is preceded by a marker int: 1 for null, or 0 when a string follows.
        // createFromParcel checks this marker before reading a string.
        if (id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        // List fields are written with writeList and read back with readArrayList, so a row
        // rebuilt from a parcel holds ArrayList instances.
        dest.writeList(events());
        dest.writeParcelable(target(), flags);
        // The first flags is the row's Flags accessor; the second is the int write flags passed to
        // writeToParcel.
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeList(elements());
        dest.writeParcelable(color(), flags);
        dest.writeParcelable(divider(), flags);
    }

    public static final Parcelable.Creator<BucketRowParcel> CREATOR = new Parcelable.Creator<BucketRowParcel>() {
        public BucketRowParcel createFromParcel(Parcel in) {
            // Reads run in write order. Passing the results to the constructor re-applies its null
            // checks on atom, flags and elements.
            return new BucketRowParcel(
                    (Atom) in.readParcelable(Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Event.class.getClassLoader()),
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) in.readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    (ColorValue) in.readParcelable(ColorValue.class.getClassLoader()),
                    (Divider) in.readParcelable(Divider.class.getClassLoader()));
        }

        public BucketRowParcel[] newArray(int size) {
            return new BucketRowParcel[size];
        }
    };

}
