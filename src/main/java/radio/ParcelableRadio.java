/*
 * Makes a radio element travel through an Android Parcel. writeToParcel writes atom, id, events,
 * target, flags, options, text and checked in a fixed order, and CREATOR reads them back in that
 * same order into a new ParcelableRadio. Every value goes through the RadioValue constructor, so a
 * parcel that yields a null atom, flags, text or checked fails with a NullPointerException.
 */
package radio;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.factory2.ParcelableValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableRadio extends RadioBase {
    ParcelableRadio(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, TextEntity text,
            ParcelableValue<Boolean> checked) {
        super(atom, id, events, target, flags, options, text, checked);
    }

    /**
     * Each read here must match the write at the same position in writeToParcel, so adding or
     * reordering a field means changing both methods together; otherwise every later read takes
     * the wrong bytes.
     */
    public static final Parcelable.Creator<ParcelableRadio> CREATOR = new Parcelable.Creator<ParcelableRadio>() {
        @Override
        public ParcelableRadio createFromParcel(Parcel in) {
            // The id is read only when the preceding int is 0, which mirrors the flag written for
            // the id; any other int yields a null id without reading a string.
            return new ParcelableRadio(
                    in.readParcelable(Atom.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Event.class.getClassLoader()),
                    in.readParcelable(PageElement.class.getClassLoader()),
                    in.readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    in.readParcelable(TextEntity.class.getClassLoader()),
                    in.readParcelable(ParcelableValue.class.getClassLoader()));
        }

        @Override
        public ParcelableRadio[] newArray(int size) {
            return new ParcelableRadio [size];
        }
    };

    /**
     * 0 declares that the parcel carries no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // A leading 1 marks a null id; 0 is followed by the id itself.
        if (id() == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeList(events());
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(text(), flags);
        dest.writeParcelable(checked(), flags);
    }
}
