/*
 * Wraps a video detail's nine values in a Parcelable so it can travel through Android Parcels.
 * writeToParcel writes atom, id, events, target, flags, options, title, description and view count
 * in one fixed order. CREATOR reads them back in that same order and passes them to the
 * constructor, which hands them to AtomEventBase. The two methods must change together, or every
 * later field is read from the wrong place.
 */
package video;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableVideoDetail extends AtomEventBase {
    public static final Parcelable.Creator<ParcelableVideoDetail> CREATOR = new Parcelable.Creator<ParcelableVideoDetail>() {
        public ParcelableVideoDetail createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so each read here follows writeToParcel's
            // order. The id read first consumes the int marker, then reads a string only when the
            // marker is 0; the lists are rebuilt with the Event and PageElement class loaders.
            return new ParcelableVideoDetail((Atom) source.readParcelable(Atom.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, source.readArrayList(Event.class.getClassLoader()), (PageElement) source.readParcelable(PageElement.class.getClassLoader()), (Flags) source.readParcelable(Flags.class.getClassLoader()), source.readArrayList(PageElement.class.getClassLoader()), (TextEntity) source.readParcelable(TextEntity.class.getClassLoader()), (TextEntity) source.readParcelable(TextEntity.class.getClassLoader()), (TextEntity) source.readParcelable(TextEntity.class.getClassLoader()));
        }

        public ParcelableVideoDetail[] newArray(int size) {
            return new ParcelableVideoDetail[size];
        }
    };

    ParcelableVideoDetail(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, TextEntity title, TextEntity description, TextEntity viewCount) {
        super(atom, id, events, target, flags, options, title, description, viewCount);
    }

    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // The marker int records whether id is present: null writes only 1, while a value such as
        // "v42" writes 0 followed by the string, so the reader knows whether a string follows.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeList(this.events());
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeParcelable(this.title(), flags);
        dest.writeParcelable(this.description(), flags);
        dest.writeParcelable(this.viewCount(), flags);
    }
}
