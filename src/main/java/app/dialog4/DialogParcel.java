/*
 * Makes the dialog value Parcelable: writeToParcel writes all fourteen fields in a fixed order and
 * CREATOR reads them back in exactly that order, so the two must change together. The nullable
 * String and Boolean each get an int marker before their value, while the other fields go through
 * writeParcelable and writeList. Every read uses the class loader of Dialog2.
 */
package app.dialog4;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;
import app.image.ImageModel;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class DialogParcel extends DialogValue {
    DialogParcel(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement content, TextEntity positiveText, TextEntity negativeText, ImageSpec background, ColorValue backColor, ImageSpec cover, Boolean closeOnPositive, ImageModel image2) {
        super(ads, atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive, image2);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // Nullable values are preceded by a marker: 0 when present, 1 when null.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeParcelable(this.content(), flags);
        dest.writeParcelable(this.positiveText(), flags);
        dest.writeParcelable(this.negativeText(), flags);
        dest.writeParcelable(this.background(), flags);
        dest.writeParcelable(this.backColor(), flags);
        dest.writeParcelable(this.cover(), flags);
        // A set Boolean takes two ints: marker 0, then 1 for true or 0 for false. A null takes
        // only the marker 1. For false the parcel gets 0, 0.
        if (this.closeOnPositive() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.closeOnPositive() ? 1 : 0);
        }

        dest.writeParcelable(this.image2(), flags);
    }

    public static final Parcelable.Creator<DialogParcel> CREATOR = new Parcelable.Creator<DialogParcel>() {
        @Override
        public DialogParcel createFromParcel(Parcel in) {
            // Fields are read in the same order writeToParcel wrote them; reading one out of order
            // shifts every field that follows.
            AdLoader ads = (AdLoader)in.readParcelable(Dialog2.class.getClassLoader());
            Atom atom = (Atom)in.readParcelable(Dialog2.class.getClassLoader());
            // Reads the marker first; a string follows only when the marker is 0, matching the
            // write above.
            String id = in.readInt() == 0 ? in.readString() : null;
            PageElement target = (PageElement)in.readParcelable(Dialog2.class.getClassLoader());
            Flags flags = (Flags)in.readParcelable(Dialog2.class.getClassLoader());
            // readArrayList returns an untyped list, which is passed on as the options list
            // without checking its elements.
            List options = in.readArrayList(Dialog2.class.getClassLoader());
            PageElement content = (PageElement)in.readParcelable(Dialog2.class.getClassLoader());
            TextEntity positiveText = (TextEntity)in.readParcelable(Dialog2.class.getClassLoader());
            TextEntity negativeText = (TextEntity)in.readParcelable(Dialog2.class.getClassLoader());
            ImageSpec background = (ImageSpec)in.readParcelable(Dialog2.class.getClassLoader());
            ColorValue backColor = (ColorValue)in.readParcelable(Dialog2.class.getClassLoader());
            ImageSpec cover = (ImageSpec)in.readParcelable(Dialog2.class.getClassLoader());
            // Inverse of the write: marker 0 then 1 gives TRUE, marker 0 then 0 gives FALSE, and
            // marker 1 gives null without reading further.
            Boolean closeP = in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null;
            ImageModel image2 = (ImageModel)in.readParcelable(Dialog2.class.getClassLoader());
            return new DialogParcel(ads, atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeP, image2);
        }

        @Override
        public DialogParcel[] newArray(int size) {
            return new DialogParcel[size];
        }
    };
}
