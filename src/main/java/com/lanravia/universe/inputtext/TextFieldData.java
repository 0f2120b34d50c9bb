/*
 * Concrete Parcelable form of a text field model: the constructor forwards all eighteen fields to
 * GsonDropDownItem, writeToParcel writes them in a fixed order, and CREATOR reads them back in the
 * same order to rebuild the object. Nullable Integer, Float, String and Boolean fields carry a
 * leading marker int, 0 meaning a value follows and 1 meaning null, while Parcelable fields and
 * the list are written directly.
 */
package com.lanravia.universe.inputtext;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.Rect2;

import java.util.List;

final class TextFieldData extends GsonDropDownItem {
    public static final Parcelable.Creator<TextFieldData> CREATOR = new Parcelable.Creator<TextFieldData>() {
        @Override
        public TextFieldData createFromParcel(Parcel parcel) {
            TextFieldData textFieldData;
            // Each read is paired with the matching write in writeToParcel; the creator has no
            // field names to go by, so one missing or extra read misaligns every field after it.
            textFieldData = new TextFieldData((Atom) parcel.readParcelable(Atom.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (PageElement) parcel.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) parcel.readParcelable(Flags.class.getClassLoader()),
                    parcel.readArrayList(PageElement.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readInt() == 0 ? parcel.readInt() : null, (ColorValue) parcel.readParcelable(ColorValue.class.getClassLoader()),
                    (ColorValue) parcel.readParcelable(ColorValue.class.getClassLoader()),
                    (ColorValue) parcel.readParcelable(ColorValue.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readFloat() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null, (Rect2) parcel.readParcelable(Rect2.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readInt() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readFloat() : null,
                    parcel.readInt() == 0 ? parcel.readInt() == 1 : null
            );
            return textFieldData;
        }

        @Override
        public TextFieldData[] newArray(int size) {
            return new TextFieldData[size];
        }
    };

    TextFieldData(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String text, Integer textSize, ColorValue color, ColorValue linkColor, ColorValue background, Float lineSpace, String gravity, Rect2 padding, String fontStyle, Integer maxLine, String ellipsize, Float height, Boolean visibility) {
        super(atom, id, target, flags, options, text, textSize, color, linkColor, background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height, visibility);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special objects such as file descriptors in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.atom(), i);
        if (this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }

        parcel.writeParcelable(this.target(), i);
        parcel.writeParcelable(this.flags(), i);
        parcel.writeList(this.options());
        parcel.writeString(this.text());
        // The null check comes before unboxing; for example, textSize 14 writes 0 then 14, while a
        // null textSize writes only 1 and no value.
        if (this.textSize() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.textSize());
        }

        parcel.writeParcelable(this.color(), i);
        parcel.writeParcelable(this.linkColor(), i);
        parcel.writeParcelable(this.background(), i);
        // Float fields follow the same scheme using writeFloat; for example, lineSpace 1.5 writes
        // 0 then 1.5.
        if (this.lineSpace() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeFloat(this.lineSpace());
        }

        if (this.gravity() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.gravity());
        }

        // Padding sits between gravity and fontStyle, and the creator reads the Rect2 at that same
        // position.
        parcel.writeParcelable(this.padding(), i);
        if (this.fontStyle() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.fontStyle());
        }

        if (this.maxLine() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.maxLine());
        }

        if (this.ellipsize() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.ellipsize());
        }

        if (this.height() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeFloat(this.height());
        }

        // Visibility is written last as 0 then 1 for TRUE, 0 then 0 for FALSE, or just 1 for null.
        if (this.visibility() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.visibility() ? 1 : 0);
        }

    }
}
