/*
 * Concrete commentary event that can travel in an Android Parcel. writeToParcel and CREATOR must
 * use the same field order: id, hashId, type, time, extraTime, message, then players, with each
 * nullable string preceded by an int flag.
 */
package app.commentary;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.PlayerItem;

import java.util.List;

final class CommentaryEventImpl extends EventBase {
    CommentaryEventImpl(String id, String hashId, String type, String time, String extraTime, String message, List<PlayerItem> players) {
        super(id, hashId, type, time, extraTime, message, players);
    }

    public static final Parcelable.Creator<CommentaryEventImpl> CREATOR = new Parcelable.Creator<CommentaryEventImpl>() {
        @Override
        public CommentaryEventImpl createFromParcel(Parcel source) {
            // Arguments evaluate left to right, so the reads follow the written order; a flag of 0
            // means the string follows, and any other value means null with no string read.
            return new CommentaryEventImpl(source.readString(),
                    source.readString(), source.readString(), source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null, source.readString(),
                    source.readArrayList(CommentaryEvent.class.getClassLoader()));
        }

        @Override
        public CommentaryEventImpl[] newArray(int size) {
            return new CommentaryEventImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(hashId());
        dest.writeString(type());
        // A flag of 1 marks a null time with no string after it; a flag of 0 is followed by the
        // value.
        if (time() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(time());
        }

        if (extraTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(extraTime());
        }

        dest.writeString(message());
        dest.writeList(players());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
