/*
 * Concrete Parcelable form of the input text model: the constructor only forwards every field to
 * InputTextBase, writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an
 * instance by reading them back in exactly that order. Nullable strings and booleans are preceded
 * by a marker int, 0 meaning a value follows and 1 meaning null with nothing else written.
 */
package com.lanravia.universe.inputtext;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;
import java.util.List;

final class InputTextData extends InputTextBase {
    public static final Parcelable.Creator<InputTextData> CREATOR = new Parcelable.Creator<InputTextData>() {
        @Override
        public InputTextData createFromParcel(Parcel parcel) {
            InputTextData inputTextData;
            // The arguments are evaluated left to right, so their order must match the write order
            // in writeToParcel field for field; reordering either side shifts every later read
            // onto the wrong bytes.
            inputTextData = new InputTextData((Atom) parcel.readParcelable(Atom.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (PageElement) parcel.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) parcel.readParcelable(Flags.class.getClassLoader()),
                    parcel.readArrayList(PageElement.class.getClassLoader()),
                    parcel.readArrayList(com.lanravia.universe.inputtext.InputText2.class.getClassLoader()),
                    (TextEntity) parcel.readParcelable(TextEntity.class.getClassLoader()),
                    (ColorValue) parcel.readParcelable(ColorValue.class.getClassLoader()),
                    (ColorValue) parcel.readParcelable(ColorValue.class.getClassLoader()),
                    (Rect2) parcel.readParcelable(Rect2.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readInt() == 1 : null, parcel.readInt() == 0 ?
                    parcel.readInt() == 1 : null,
                    (com.lanravia.universe.inputtext.InputText2) parcel.readParcelable(com.lanravia.universe.inputtext.InputText2.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null
            );
            return inputTextData;
        }

        @Override
        public InputTextData[] newArray(int size) {
            return new InputTextData[size];
        }
    };

    InputTextData(Atom atom, String id, PageElement target, Flags flags,
                  List<PageElement> options, ArrayList<InputText2> values,
                  TextEntity hint, ColorValue textColor, ColorValue background,
                  Rect2 padding, String gravity,
                  Boolean isRequired, Boolean isValuesLimited,
                  InputText2 value, String typeFace) {
        super(atom, id, target, flags, options, values, hint, textColor, background,
                padding, gravity, isRequired, isValuesLimited, value, typeFace);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the flattened data holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.atom(), i);
        // A marker of 1 alone stands for a null id; 0 is followed by the string, which the creator
        // reads only when it sees 0.
        if (this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }

        parcel.writeParcelable(this.target(), i);
        parcel.writeParcelable(this.flags(), i);
        // Both lists go through writeList, and the creator reads them back with readArrayList
        // using the PageElement and InputText2 class loaders.
        parcel.writeList(this.options());
        parcel.writeList(this.values());
        parcel.writeParcelable(this.hint(), i);
        parcel.writeParcelable(this.textColor(), i);
        parcel.writeParcelable(this.background(), i);
        parcel.writeParcelable(this.padding(), i);
        if (this.gravity() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.gravity());
        }

        // A Boolean takes up to two ints: null becomes the single int 1, TRUE becomes 0 then 1,
        // and FALSE becomes 0 then 0. The creator rebuilds TRUE only when the second int is 1.
        if (this.isRequired() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.isRequired() ? 1 : 0);
        }

        if (this.isValuesLimited() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.isValuesLimited() ? 1 : 0);
        }

        // The nested InputText2 value is written as a Parcelable and must be read back with its
        // own class loader in the same position.
        parcel.writeParcelable(this.value(), i);
        if (this.typeFace() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.typeFace());
        }

    }
}
