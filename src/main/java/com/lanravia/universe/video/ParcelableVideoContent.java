/*
 * Carries the video model across Android Parcels: writeToParcel writes the inherited VideoContent
 * values field by field, and CREATOR reads them back in the same fixed sequence to rebuild an
 * instance through the package-private constructor. Nullable strings, the Long duration and the
 * Boolean autoPlay are each preceded by an int marker, where 0 means a value follows and 1 means
 * null. Parcelables and lists are written directly, with no marker. The writes in writeToParcel
 * and the reads in createFromParcel must stay in lockstep, because adding, removing or reordering
 * a field on one side shifts every later read.
 */
package com.lanravia.universe.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import video.download.VideoDownload;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableVideoContent extends VideoContent {

    /**
     * Java evaluates constructor arguments left to right, so the reads below happen in parameter
     * order, matching writeToParcel. A null duration was written as marker 1, so readInt returns 1
     * and null is passed without consuming a long. A duration of 5000 was written as 0 then 5000,
     * so readLong consumes the 5000.
     */
    public static final Parcelable.Creator<ParcelableVideoContent> CREATOR = new Parcelable.Creator<ParcelableVideoContent>() {
        @Override
        public ParcelableVideoContent createFromParcel(Parcel in) {
            return new ParcelableVideoContent((Atom) in.readParcelable(Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Event.class.getClassLoader()),
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) in.readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    (ImageSpec) in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    (VideoDownload) in.readParcelable(VideoDownload.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public ParcelableVideoContent[] newArray(int size) {
            return new ParcelableVideoContent[size];
        }
    };

    /**
     * Forwards all sixteen values to VideoContent in one fixed order; both CREATOR and
     * VideoContentAdapter.read build instances through this constructor.
     */
    ParcelableVideoContent(Atom atom,
                           String id,
                           List<Event> events,
                           PageElement target,
                           Flags flags,
                           List<PageElement> options,
                           Long duration,
                           String videoUrl,
                           String reason,
                           ImageSpec errorImage,
                           String playCountUrl,
                           boolean available,
                           Boolean autoPlay,
                           VideoDownload videoDownload,
                           String aparatViewCountUrl,
                           String errorMessage) {
        super(atom, id, events, target, flags, options, duration, videoUrl, reason, errorImage, playCountUrl, available, autoPlay, videoDownload, aparatViewCountUrl, errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.atom(), i);
        // Marker 1 means null and 0 means a present id. Every nullable scalar below uses the same
        // convention, and CREATOR decodes it with its readInt() == 0 checks.
        if (this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }
        // Lists are written without a marker; CREATOR reads events with readArrayList using
        // Event's class loader, and options with PageElement's.
        parcel.writeList(this.events());
        parcel.writeParcelable(this.target(), i);
        parcel.writeParcelable(this.flags(), i);
        parcel.writeList(this.options());
        if (this.duration() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeLong(this.duration());
        }
        // Unlike the other strings, videoUrl gets no marker and is read back with a plain
        // readString.
        parcel.writeString(this.videoUrl());
        if (this.reason() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.reason());
        }
        parcel.writeParcelable(this.errorImage(), i);
        if (this.playCountUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.playCountUrl());
        }
        // available is a primitive, so it is stored as 1 or 0 with no marker, and CREATOR treats
        // only 1 as true.
        parcel.writeInt(this.available() ? 1 : 0);
        // A present autoPlay takes two ints, marker 0 and then 1 or 0 for the value, so false
        // writes 0,0 while null writes just 1.
        if (this.autoPlay() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.autoPlay() ? 1 : 0);
        }
        parcel.writeParcelable(this.videoDownload(), i);
        if (this.aparatViewCountUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.aparatViewCountUrl());
        }
        if (this.errorMessage() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.errorMessage());
        }
    }
}
