/*
 * Makes the logo dialog able to travel in an Android Parcel. writeToParcel writes the thirteen
 * properties in a fixed order, and CREATOR reads them back in exactly that order to rebuild the
 * object, so a change on one side must be mirrored on the other. The id String and the
 * closeOnPositive Boolean are not Parcelable, so each is preceded by an int marker: 1 for null and
 * 0 for present. Parcelable fields go through writeParcelable, and options goes through writeList.
 */
package app.dialog3;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableDialogLogo extends AbstractDialog {

    ParcelableDialogLogo(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement content, TextEntity positiveText, TextEntity negativeText, ImageSpec background, ColorValue backColor, ImageSpec cover, Boolean closeOnPositive, ImageSpec icon) {
        super(atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive, icon);
    }

    /**
     * Required by the Parcelable contract for rebuilding instances; newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<ParcelableDialogLogo> CREATOR =
            new Parcelable.Creator<ParcelableDialogLogo>() {
                @Override
                public ParcelableDialogLogo createFromParcel(Parcel parcel) {
                    // The argument order mirrors writeToParcel, and each readParcelable uses the
                    // declared type's class loader to locate the concrete class.
                    return new ParcelableDialogLogo(
                            parcel.readParcelable(Atom.class.getClassLoader()),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readParcelable(PageElement.class.getClassLoader()),
                            parcel.readParcelable(Flags.class.getClassLoader()),
                            parcel.readArrayList(PageElement.class.getClassLoader()),
                            parcel.readParcelable(PageElement.class.getClassLoader()),
                            parcel.readParcelable(TextEntity.class.getClassLoader()),
                            parcel.readParcelable(TextEntity.class.getClassLoader()),
                            parcel.readParcelable(ImageSpec.class.getClassLoader()),
                            parcel.readParcelable(ColorValue.class.getClassLoader()),
                            parcel.readParcelable(ImageSpec.class.getClassLoader()),
                            (parcel.readInt() == 0) ? parcel.readInt() == 1 : null,
                            parcel.readParcelable(ImageSpec.class.getClassLoader()));
                }

                @Override
                public ParcelableDialogLogo[] newArray(int i) {
                    return new ParcelableDialogLogo[i];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(atom(), flags);
        // Marker 1 means null and nothing follows, while 0 means the string comes next, matching
        // the reader's check for 0.
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), flags);
        parcel.writeParcelable(flags(), flags);
        // Written with writeList and read back with readArrayList, so the list always comes back
        // as an ArrayList.
        parcel.writeList(options());
        parcel.writeParcelable(content(), flags);
        parcel.writeParcelable(positiveText(), flags);
        parcel.writeParcelable(negativeText(), flags);
        parcel.writeParcelable(background(), flags);
        parcel.writeParcelable(backColor(), flags);
        parcel.writeParcelable(cover(), flags);
        // A false value is written as 0 followed by 0: the reader sees the 0 marker, reads the
        // next 0, and 0 == 1 gives false. A null value writes only the 1 marker, so the reader
        // never reads a second int.
        if (closeOnPositive() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(closeOnPositive() ? 1 : 0);
        }
        parcel.writeParcelable(icon(), flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents such as file descriptors in the parcel.
        return 0;
    }
}
