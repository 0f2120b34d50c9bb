/*
 * Concrete VideoDownload that can be stored in a Parcel; both GsonTypeAdapter.read and
 * VideoDownloadValue.Builder create this class. writeToParcel and CREATOR must handle the eight
 * properties in the same order: atom, id, events, target, flags, options, download URL, title.
 * Each nullable string is guarded by an int marker.
 */
package video.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableVideoDownload extends VideoDownloadBase {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A marker of 0 means a string
     * follows, and any other value yields null without reading one. Changing the order on only one
     * side misreads every later field.
     */
    public static final Parcelable.Creator<ParcelableVideoDownload> CREATOR = new Parcelable.Creator<ParcelableVideoDownload>() {
        @Override
        public ParcelableVideoDownload createFromParcel(Parcel parcel) {
            // The called constructor rejects a null atom or null flags. A parcel that carries
            // either as null therefore throws NullPointerException here.
            return new ParcelableVideoDownload((Atom) parcel.readParcelable(Atom.class.getClassLoader()),
                    (parcel.readInt() == 0) ? parcel.readString() : null,
                    parcel.readArrayList(Event.class.getClassLoader()),
                    (PageElement) parcel.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) parcel.readParcelable(Flags.class.getClassLoader()),
                    parcel.readArrayList(PageElement.class.getClassLoader()),
                    (parcel.readInt() == 0) ? parcel.readString() : null,
                    (parcel.readInt() == 0) ? parcel.readString() : null);
        }

        @Override
        public ParcelableVideoDownload[] newArray(int i) {
            return new ParcelableVideoDownload[i];
        }
    };

    ParcelableVideoDownload(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String videoDownloadUrl,
            String videoTitle) {
        super(atom, id, events, target, flags, options, videoDownloadUrl, videoTitle);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(atom(), i);
        // nullable strings are preceded by a marker: 1 for null, 0 for a value
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        // Written with writeList and read back with readArrayList, so events and options return as
        // ArrayList instances, and a null list stays null.
        parcel.writeList(events());
        parcel.writeParcelable(target(), i);
        parcel.writeParcelable(flags(), i);
        parcel.writeList(options());
        if (videoDownloadUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(videoDownloadUrl());
        }
        if (videoTitle() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(videoTitle());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
