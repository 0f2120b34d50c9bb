/*
 * Concrete element class that every builder and the Gson adapter produce, adding Android Parcel
 * support. writeToParcel and CREATOR.createFromParcel must handle the nine properties in the same
 * order, since a parcel carries no field names. Id is prefixed with an int marker because it may
 * be null, while the other values go through writeParcelable or writeList.
 */
package app.linear;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

@SuppressWarnings("unused")
final class ParcelableLinearElement extends GsonLinearElement {

    ParcelableLinearElement(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ColorValue backgroundColor,
            Rect2 padding,
            List<PageElement> elements) {
        super(atom, id, events, target, flags, options, backgroundColor, padding, elements);
    }

    @Override
    public void writeToParcel(Parcel in, int flags) {
        // The int flags parameter is passed to each nested writeParcelable and is unrelated to the
        // flags property written further down.
        in.writeParcelable(this.atom(), flags);
        // 0 marks a present id, 1 a missing one
        if(id() == null) {
            in.writeInt(1);
        } else {
            in.writeInt(0);
            in.writeString(id());
        }
        in.writeList(this.events());
        in.writeParcelable(this.target(), flags);
        in.writeParcelable(this.flags(), flags);
        in.writeList(this.options());
        in.writeParcelable(this.backgroundColor(), flags);
        in.writeParcelable(this.padding(), flags);
        in.writeList(this.elements());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableLinearElement> CREATOR = new Parcelable.Creator<ParcelableLinearElement>() {
        @Override
        public ParcelableLinearElement createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, which keeps these reads in the
            // order writeToParcel wrote them. The list casts are raw because readArrayList returns
            // an untyped ArrayList.
            return new ParcelableLinearElement((Atom) in.readParcelable(Atom.class.getClassLoader()),
                (in.readInt() == 0 ? in.readString() : null),
                (java.util.List) in.readArrayList(Event.class.getClassLoader()),
                (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                (Flags) in.readParcelable(Flags.class.getClassLoader()),
                (java.util.List) in.readArrayList(PageElement.class.getClassLoader()),
                (ColorValue) in.readParcelable(ColorValue.class.getClassLoader()),
                (Rect2) in.readParcelable(Rect2.class.getClassLoader()),
                (java.util.List) in.readArrayList(PageElement.class.getClassLoader()));
        }

        @Override
        public ParcelableLinearElement[] newArray(int size) {
            return new ParcelableLinearElement[size];
        }
    };
}
