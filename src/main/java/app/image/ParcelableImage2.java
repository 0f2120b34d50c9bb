/*
 * Makes the image model Parcelable: writeToParcel writes the seven values in field order, and
 * CREATOR reads them back in that same order, so the two sequences must change together.
 */
package app.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableImage2 extends Image2Base {
    ParcelableImage2(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec image1, ImageSpec image2, PageElement target) {
        super(atom, id, flags, options, image1, image2, target);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // id is preceded by a marker int, 1 for null and 0 when a string follows, so a null id
        // survives the round trip; createFromParcel reads the marker first.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeParcelable(this.image1(), flags);
        dest.writeParcelable(this.image2(), flags);
        dest.writeParcelable(this.target(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableImage2> CREATOR = new Parcelable.Creator<ParcelableImage2>() {
        @Override
        public ParcelableImage2 createFromParcel(Parcel dest) {
            // Arguments are evaluated left to right, giving the read order atom, id, flags,
            // options, image1, image2, target; every value is loaded with ImageModel's class
            // loader.
            return new ParcelableImage2(dest.readParcelable(ImageModel.class.getClassLoader()), /* atom */ (dest.readInt() == 0) ? dest.readString() : null, /* id */ dest.readParcelable(ImageModel.class.getClassLoader()), /* flags */ dest.readArrayList(ImageModel.class.getClassLoader()), /* options */ dest.readParcelable(ImageModel.class.getClassLoader()), /* image1 */ dest.readParcelable(ImageModel.class.getClassLoader()), /* image2 */ dest.readParcelable(ImageModel.class.getClassLoader()) /* target */);
        }

        @Override
        public ParcelableImage2[] newArray(int size) {
            return new ParcelableImage2[size];
        }
    };
}
