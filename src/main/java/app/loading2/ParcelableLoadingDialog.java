/*
 * The concrete loading dialog type is made Parcelable. writeToParcel writes the thirteen
 * properties in a fixed order, and CREATOR reads them back in that same order. Each nullable
 * String or Boolean is preceded by an int marker, where 1 means null and 0 means a value follows.
 */
package app.loading2;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

@SuppressWarnings("unused")
final class ParcelableLoadingDialog extends DialogModel {

    ParcelableLoadingDialog(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, int state, TextEntity title, TextEntity message, TextEntity positiveText, TextEntity negativeText, ColorValue backColor, Boolean closeOnPositive, Boolean canceledOnTouchOutside) {
        super(atom, id, target, flags, options, state, title, message, positiveText, negativeText, backColor, closeOnPositive, canceledOnTouchOutside);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The write order here must match the read order in createFromParcel exactly, or every
        // later field is read from the wrong position.
        parcel.writeParcelable(this.atom(), flag);

        // Marker 1 means the id is null and nothing more is written. Marker 0 is followed by the
        // string.
        if (this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }

        parcel.writeParcelable(this.target(), flag);
        parcel.writeParcelable(this.flags(), flag);
        // writeList pairs with readArrayList on the read side.
        parcel.writeList(this.options());
        parcel.writeInt(this.state());
        parcel.writeParcelable(this.title(), flag);
        parcel.writeParcelable(this.message(), flag);
        parcel.writeParcelable(this.positiveText(), flag);
        parcel.writeParcelable(this.negativeText(), flag);
        parcel.writeParcelable(this.backColor(), flag);

        // Each Boolean uses two ints when present and one when null. For example, true is written
        // as 0 then 1, false as 0 then 0, and null as a single 1.
        if (this.closeOnPositive() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.closeOnPositive() ? 1 : 0);
        }

        if (this.canceledOnTouchOutside() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.canceledOnTouchOutside() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ParcelableLoadingDialog> CREATOR = new Parcelable.Creator<ParcelableLoadingDialog>() {
        @Override
        public ParcelableLoadingDialog createFromParcel(Parcel source) {
            // Each nested Parcelable is read with its own type's class loader so that it can be
            // instantiated.
            Atom atom = source.readParcelable(Atom.class.getClassLoader());
            String id = null;

            // A marker of 0 means a string follows. Any other marker leaves id null.
            if (source.readInt() == 0) id = source.readString();

            PageElement target = source.readParcelable(PageElement.class.getClassLoader());
            Flags flags = source.readParcelable(Flags.class.getClassLoader());
            List<PageElement> options = source.readArrayList(PageElement.class.getClassLoader());
            int state = source.readInt();
            TextEntity title = source.readParcelable(TextEntity.class.getClassLoader());
            TextEntity message = source.readParcelable(TextEntity.class.getClassLoader());
            TextEntity positiveText = source.readParcelable(TextEntity.class.getClassLoader());
            TextEntity negativeText = source.readParcelable(TextEntity.class.getClassLoader());
            ColorValue backColor = source.readParcelable(ColorValue.class.getClassLoader());

            Boolean closeOnPositive = null;

            // This reads the marker and then, if it is 0, the value: 0 then 1 gives true, 0 then 0
            // gives false, and 1 gives null.
            if (source.readInt() == 0) closeOnPositive = source.readInt() == 1;

            Boolean canceledOnTouchOutside = null;
            if (source.readInt() == 0) canceledOnTouchOutside = source.readInt() == 1;

            // All decoded values, nulls included, go straight to the constructor, so a null atom
            // or null flags read here is handled the same as in any other construction.
            return new ParcelableLoadingDialog(atom, id, target, flags, options, state, title, message, positiveText, negativeText, backColor, closeOnPositive, canceledOnTouchOutside);
        }

        @Override
        public ParcelableLoadingDialog[] newArray(int size) {
            return new ParcelableLoadingDialog[size];
        }
    };
}
