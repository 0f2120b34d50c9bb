/*
 * Lets checkbox values be written to and rebuilt from an Android Parcel. writeToParcel lays the
 * ten properties out in one fixed order, and CREATOR reads them back in that same order straight
 * into the constructor, relying on Java evaluating arguments left to right.
 */
package app.checkbox;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class CheckBoxItemValue extends GsonCheckBox {
    /**
     * Every read here must stay in step with the matching write in writeToParcel; adding, removing
     * or reordering a field on one side only shifts every later read onto the wrong data.
     */
    public static final Parcelable.Creator<CheckBoxItemValue> CREATOR = new Parcelable.Creator<CheckBoxItemValue>() {
        @Override
        public CheckBoxItemValue createFromParcel(Parcel source) {
            // A leading 0 marks a present nullable value, 1 marks null.
            return new CheckBoxItemValue(
                    source.readParcelable(CheckBoxItem.class.getClassLoader()),
                    source.readParcelable(CheckBoxItem.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(CheckBoxItem.class.getClassLoader()),
                    source.readParcelable(CheckBoxItem.class.getClassLoader()),
                    source.readArrayList(CheckBoxItem.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readInt() == 1 : null,
                    source.readInt() == 0 ? source.readInt() == 1 : null,
                    source.readParcelable(CheckBoxItem.class.getClassLoader())
            );
        }

        // Returns an array of nulls of the requested length, as the Parcelable contract expects.
        @Override
        public CheckBoxItemValue[] newArray(int size) {
            return new CheckBoxItemValue[size];
        }
    };

    CheckBoxItemValue(AdLoader ads,
                      Atom atom,
                      String id,
                      PageElement target,
                      Flags flags,
                      List<PageElement> options,
                      String value,
                      Boolean aBoolean,
                      Boolean checkAll,
                      TextEntity title) {
        super(ads, atom, id, target, flags, options, value, aBoolean, checkAll, title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // Nullable strings get an int flag first; a null id writes just the flag 1 and no string.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Paired with readArrayList on the read side, which restores the elements using
        // CheckBoxItem's class loader.
        dest.writeList(options());
        if (value() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value());
        }
        // A present Boolean takes two ints, flag 0 and then 1 or 0 for its value; for example
        // isChecking() true writes 0, 1 and is read back as true, while null writes only 1.
        if (isChecking() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isChecking() ? 1 : 0);
        }
        if (checkAll() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(checkAll() ? 1 : 0);
        }
        dest.writeParcelable(title(), flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

}
