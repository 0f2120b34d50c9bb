/*
 * Parcelable form of the InputText model, which writes its configured properties in one fixed
 * order and reads them back in the same order. Each of id, value, maxLine, maxLength and inputType
 * is preceded by a marker int: 0 when a value follows, 1 when it is null. Typed input and error
 * state are not written, so an unparcelled copy starts with empty input and no error.
 */
package input;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;

import app.flag.Flags;

import app.target.PageElement;

import java.util.List;

final class InputTextParcel extends InputTextModelBase {

    public static final Parcelable.Creator<InputTextParcel> CREATOR
            = new Parcelable.Creator<InputTextParcel>() {

        @Override
        public InputTextParcel createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads happen in exactly the
            // order writeToParcel wrote them; reordering either side shifts every later field.
            return new InputTextParcel(
                (Atom) in.readParcelable(Atom.class.getClassLoader()),
                in.readInt() == 0 ?
                    in.readString() : null,
                (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                (Flags) in.readParcelable(Flags.class.getClassLoader()),
                in.readArrayList(PageElement.class.getClassLoader()),
                (ImageSpec) in.readParcelable(ImageSpec.class.getClassLoader()),
                (TextEntity) in.readParcelable(TextEntity.class.getClassLoader()),
                (ColorValue) in.readParcelable(ColorValue.class.getClassLoader()),
                in.readInt() == 1,
                in.readInt() == 0 ?
                    in.readString() : null,
                in.readInt() == 0 ?
                    in.readInt() : null,
                in.readInt() == 0 ?
                    in.readInt() : null,
                in.readInt() == 0 ?
                    in.readInt() : null);
        }

        @Override
        public InputTextParcel[] newArray(int size) {
            return new InputTextParcel[size];
        }
    };

    InputTextParcel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec icon, TextEntity hint, ColorValue textColor, Boolean isRequired, String value, Integer maxLine, Integer maxLength, Integer inputType) {
        super(atom, id, target, flags, options, icon, hint, textColor, isRequired, value, maxLine, maxLength, inputType);
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeParcelable(atom(), parcelableFlags);
        // Example: id "a" writes 0 and then "a"; a null id writes only 1, and the reader then
        // skips readString.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), parcelableFlags);
        dest.writeParcelable(flags(), parcelableFlags);
        // The options list goes out through writeList and comes back through readArrayList with
        // the PageElement class loader, keeping element order.
        dest.writeList(options());
        dest.writeParcelable(icon(), parcelableFlags);
        dest.writeParcelable(hint(), parcelableFlags);
        dest.writeParcelable(textColor(), parcelableFlags);
        // Stored as 1 or 0 and restored by comparing with 1; unboxing here needs a non-null
        // isRequired.
        dest.writeInt(isRequired() ? 1 : 0);
        if (value() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value());
        }
        if (maxLine() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(maxLine());
        }
        if (maxLength() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(maxLength());
        }
        if (inputType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(inputType());
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
