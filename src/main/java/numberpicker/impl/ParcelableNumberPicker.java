/*
 * Adds Android Parcelable support to the pair model. writeToParcel and CREATOR must handle the
 * fields in one shared order: atom, id behind a null marker, target, flags, the options list, the
 * start picker, then the end picker. Changing the order on one side only would misread every field
 * after the change.
 */
package numberpicker.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableNumberPicker extends NumberPickerModelBase {

    ParcelableNumberPicker(
            com.lanravia.universe.core.atom.Atom atom,
            java.lang.String id,
            app.target.PageElement target,
            app.flag.Flags flags,
            java.util.List<app.target.PageElement> options,
            numberpicker.model.NumberPickerValue startPicker,
            numberpicker.model.NumberPickerValue endPicker) {
        super(atom, id, target, flags, options, startPicker, endPicker);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // The id is a String, not a Parcelable, so an int marker comes first. A marker of 1 means
        // null with nothing after it; a marker of 0 is followed by the string. On reading, 1
        // yields null without consuming a string.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // The options are read back with readArrayList, so they return as an ArrayList whatever
        // List type was written.
        dest.writeList(this.options());
        dest.writeParcelable(this.startPicker(), flags);
        dest.writeParcelable(this.endPicker(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableNumberPicker> CREATOR = new android.os.Parcelable.Creator<ParcelableNumberPicker>() {
        @java.lang.Override
        public ParcelableNumberPicker createFromParcel(android.os.Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in exactly this argument
            // order, which must stay aligned with writeToParcel. Each Parcelable is loaded with
            // the class loader of its declared type.
            return new ParcelableNumberPicker(
                    (com.lanravia.universe.core.atom.Atom) in.readParcelable(com.lanravia.universe.core.atom.Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (app.target.PageElement) in.readParcelable(app.target.PageElement.class.getClassLoader()),
                    (app.flag.Flags) in.readParcelable(app.flag.Flags.class.getClassLoader()),
                    in.readArrayList(app.target.PageElement.class.getClassLoader()),
                    (numberpicker.model.NumberPickerValue) in.readParcelable(numberpicker.model.NumberPickerValue.class.getClassLoader()),
                    (numberpicker.model.NumberPickerValue) in.readParcelable(numberpicker.model.NumberPickerValue.class.getClassLoader())

            );
        }

        @java.lang.Override
        public ParcelableNumberPicker[] newArray(int size) {
            return new ParcelableNumberPicker[size];
        }
    };

}
