/*
 * Makes the image spec an Android Parcelable. writeToParcel puts its nineteen constructor values
 * into a Parcel in constructor order, and CREATOR reads them back in the same order. Nested
 * Parcelable values go through writeParcelable and are read back with the class loader of
 * ImageSpec. id and the three Integer values carry a presence marker, while url relies on
 * writeString to handle null. The write and read sequences must change together: the Parcel holds
 * no field names, so one mismatch shifts every later value.
 */
package com.lanravia.universe.image.basic;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.ScaleMode;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableImage extends ImageSpecBase {

    ParcelableImage(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ScaleMode fitter, String url, ColorValue color, ColorValue background, ImageSize dimension, ImageSize ratio, ColorValue tint, Integer transform, Integer roundedCornersTransformation, Rect2 padding, Rect2 margin, ImageSpec.Placeholder placeHolder, Integer hint, ImageSpec.Size size) {
        super(atom, id, target, flags, options, fitter, url, color, background, dimension, ratio, tint, transform, roundedCornersTransformation, padding, margin, placeHolder, hint, size);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    // Nullable values are preceded by a marker: 0 when present, 1 when null.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Written with writeList and read back with readArrayList, so options come back as an
        // ArrayList.
        dest.writeList(options());
        // The fitter is stored by enum constant name, so it must be non-null here; on reading, the
        // name must match a ScaleMode constant or Enum.valueOf throws IllegalArgumentException.
        dest.writeString(fitter().name());
        // writeString and readString carry null themselves, so url needs no marker.
        dest.writeString(url());
        dest.writeParcelable(color(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(dimension(), flags);
        dest.writeParcelable(ratio(), flags);
        dest.writeParcelable(tint(), flags);
        // A transform of 3 writes 0 then 3; a null transform writes only 1, and the reader then
        // skips the value read.
        if (transform() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(transform());
        }
        if (roundedCornersTransformation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(roundedCornersTransformation());
        }
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(margin(), flags);
        dest.writeParcelable(placeHolder(), flags);
        if (hint() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hint());
        }
        dest.writeParcelable(size(), flags);
    }

    public static final Parcelable.Creator<ParcelableImage> CREATOR = new Creator<ParcelableImage>() {
        @Override
        public ParcelableImage createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, which makes the reads happen in
            // the same order as the writes in writeToParcel.
            return new ParcelableImage(
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readArrayList(ImageSpec.class.getClassLoader()),
                    Enum.valueOf(ScaleMode.class, in.readString()),
                    in.readString(),
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readParcelable(ImageSpec.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readParcelable(ImageSpec.class.getClassLoader())
            );
        }

        @Override
        public ParcelableImage[] newArray(int size) {
            // Required by Parcelable.Creator for building typed arrays; the elements start null.
            return new ParcelableImage[size];
        }
    };
}
