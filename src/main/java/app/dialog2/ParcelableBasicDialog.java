/*
 * Moves a dialog through an Android Parcel by writing its properties in a fixed order and reading
 * them back in that same order in CREATOR. Object properties go through writeParcelable and the
 * options list through writeList. The nullable String id and Boolean closeOnPositive are each
 * framed with an int marker.
 */
package app.dialog2;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageSpec;

import java.util.List;

final class ParcelableBasicDialog extends AutoBasicDialog {

    ParcelableBasicDialog(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                          PageElement content, TextEntity positiveText, TextEntity negativeText, ImageSpec background,
                          ColorValue backColor, ImageSpec cover, Boolean closeOnPositive) {
        super(atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive);
    }

    public static final Parcelable.Creator<ParcelableBasicDialog> CREATOR = new Parcelable.Creator<ParcelableBasicDialog>() {
        @Override
        public ParcelableBasicDialog createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the reads run in parameter
            // order, and that order must match writeToParcel exactly. Reordering either side
            // shifts every later value. Unparcelled values still pass the constructor's null
            // checks for atom, flags and content.
            return new ParcelableBasicDialog((Atom) parcel.readParcelable(Atom.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null, (PageElement) parcel.readParcelable(PageElement.class.getClassLoader()), (Flags) parcel.readParcelable(Flags.class.getClassLoader()), parcel.readArrayList(PageElement.class.getClassLoader()), (PageElement) parcel.readParcelable(PageElement.class.getClassLoader()), (TextEntity) parcel.readParcelable(TextEntity.class.getClassLoader()), (TextEntity) parcel.readParcelable(TextEntity.class.getClassLoader()), (ImageSpec) parcel.readParcelable(ImageSpec.class.getClassLoader()), (ColorValue) parcel.readParcelable(ColorValue.class.getClassLoader()), (ImageSpec) parcel.readParcelable(ImageSpec.class.getClassLoader()), parcel.readInt() == 0 ? Boolean.valueOf(parcel.readInt() == 1) : null);
        }

        @Override
        public ParcelableBasicDialog[] newArray(int size) {
            return new ParcelableBasicDialog[size];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.atom(), flags);
        // nullable values are preceded by a marker: 1 for null, 0 for present
        if (this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }

        parcel.writeParcelable(this.target(), flags);
        parcel.writeParcelable(this.flags(), flags);
        parcel.writeList(this.options());
        parcel.writeParcelable(this.content(), flags);
        parcel.writeParcelable(this.positiveText(), flags);
        parcel.writeParcelable(this.negativeText(), flags);
        parcel.writeParcelable(this.background(), flags);
        parcel.writeParcelable(this.backColor(), flags);
        parcel.writeParcelable(this.cover(), flags);
        // The Boolean takes one int when null and two otherwise. False is written as 0 then 0 and
        // true as 0 then 1, and the reader maps the second int back with == 1.
        if (this.closeOnPositive() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.closeOnPositive() ? 1 : 0);
        }
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
