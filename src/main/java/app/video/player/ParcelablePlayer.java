/*
 * Concrete player item that can travel in a Parcel, for example as the "element" Intent extra.
 * writeToParcel and CREATOR.createFromParcel must handle the values in the same order: atom, id
 * marker and id, events, target, flags, options, video, detail. Adding, removing or reordering a
 * value on one side without the other makes every later read misaligned.
 */
package app.video.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.video.Video;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelablePlayer extends PlayerBase {

    ParcelablePlayer(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            Video video,
            PageElement detail) {
        super(atom, id, events, target, flags, options, video, detail);
    }

    public static final Parcelable.Creator<ParcelablePlayer> CREATOR = new Parcelable.Creator<ParcelablePlayer>() {
        @Override
        @SuppressWarnings({"ConstantConditions", "unchecked"})
        public ParcelablePlayer createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so reads happen in write order. The id
            // string is read only when the marker is 0, so a missing id consumes only the marker.
            return new ParcelablePlayer(
                    in.readParcelable(Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Event.class.getClassLoader()),
                    in.readParcelable(PageElement.class.getClassLoader()),
                    in.readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    in.readParcelable(Video.class.getClassLoader()),
                    in.readParcelable(PageElement.class.getClassLoader())
            );
        }

        @Override
        public ParcelablePlayer[] newArray(int size) {
            return new ParcelablePlayer[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // 0 marks a present id, 1 a missing one
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        // writeList records a null list as null, and readArrayList then gives null back, so a
        // missing events or options list survives the round trip.
        dest.writeList(this.events());
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeParcelable(this.video(), flags);
        dest.writeParcelable(this.detail(), flags);
    }
}
