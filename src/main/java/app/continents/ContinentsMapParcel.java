/*
 * Concrete Continents type that can be written to and restored from an Android Parcel.
 * writeToParcel emits the ten properties in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two must change together. Nested values are restored with the
 * class loader of Continents, and the constructor forwards to the null checks in
 * ContinentsMapImpl.
 */
package app.continents;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ContinentsMapParcel extends BaseContinentsMap {

    public static final Parcelable.Creator<ContinentsMapParcel> CREATOR = new Parcelable.Creator<ContinentsMapParcel>() {
        @Override
        public ContinentsMapParcel createFromParcel(Parcel in) {
            AdLoader ads = null;
            // Field order here must mirror writeToParcel exactly; reading one property out of
            // order shifts every later read.
            ads = in.readParcelable(Continents.class.getClassLoader());
            Atom atom = null;
            atom = in.readParcelable(Continents.class.getClassLoader());
            String id = null;
            // Only a 0 marker is followed by a string; any other value leaves id null.
            if (in.readInt() == 0) {
                id = in.readString();
            }
            PageElement target = null;
            target = in.readParcelable(Continents.class.getClassLoader());
            Flags flags = null;
            flags = in.readParcelable(Continents.class.getClassLoader());
            List<PageElement> options = null;
            // readArrayList returns an untyped ArrayList, so element types are not checked here;
            // the entries are whatever writeList stored.
            options = in.readArrayList(Continents.class.getClassLoader());
            ImageSpec background = null;
            background = in.readParcelable(Continents.class.getClassLoader());
            ColorValue backgroundColor = null;
            backgroundColor = in.readParcelable(Continents.class.getClassLoader());
            List<ImageSpec> continentsImage = null;
            continentsImage = in.readArrayList(Continents.class.getClassLoader());
            TextEntity title = null;
            title = in.readParcelable(Continents.class.getClassLoader());
            // A null atom, flags or continentsImage read from the parcel makes this constructor
            // throw NullPointerException.
            return new ContinentsMapParcel(ads, atom, id, target, flags, options, background, backgroundColor, continentsImage, title);
        }

        @Override
        public ContinentsMapParcel[] newArray(int size) {
            return new ContinentsMapParcel[size];
        }
    };

    ContinentsMapParcel(AdLoader ads,
                        Atom atom,
                        String id,
                        PageElement target,
                        Flags flags,
                        List<PageElement> options,
                        ImageSpec background,
                        ColorValue backgroundColor,
                        List<ImageSpec> continentsImage,
                        TextEntity title) {
        super(ads, atom, id, target, flags, options, background, backgroundColor, continentsImage, title);
    }

    /**
     * writeParcelable and writeList record null values themselves, so only id needs an explicit
     * presence marker.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(ads(), flags);
        out.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(id());
        }
        out.writeParcelable(target(), flags);
        out.writeParcelable(flags(), flags);
        out.writeList(options());
        out.writeParcelable(background(), flags);
        out.writeParcelable(backgroundColor(), flags);
        out.writeList(continentsImage());
        out.writeParcelable(title(), flags);
    }

    /**
     * 0 declares that the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
