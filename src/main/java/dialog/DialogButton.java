/*
 * A dialog button value that can be written to an Android Parcel and rebuilt from one.
 * writeToParcel puts a marker int before each of the nullable title, dismiss and type values: 1
 * means null, and 0 means the value follows. CREATOR reads the same sequence back in the same
 * order.
 */
package dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;

final class DialogButton extends ButtonValueBase {

    DialogButton(String title, ColorValue textColor, ColorValue background, Boolean dismiss, Integer type) {
        super(title, textColor, background, dismiss, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        // Colors go through writeParcelable, which records null by itself, so they need no marker
        // int.
        dest.writeParcelable(textColor(), flags);
        dest.writeParcelable(background(), flags);
        if (dismiss() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(dismiss() ? 1 : 0);
        }
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(type());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DialogButton> CREATOR = new Parcelable.Creator<DialogButton>() {
        @Override
        public DialogButton createFromParcel(Parcel src) {
            // Java evaluates the arguments left to right, so the reads follow the write order. A
            // marker of 1 skips the value read; for example, a null dismiss consumes only one int.
            return new DialogButton(
                    src.readInt() == 0 ? src.readString() : null,
                    (ColorValue) src.readParcelable(ColorValue.class.getClassLoader()),
                    (ColorValue) src.readParcelable(ColorValue.class.getClassLoader()),
                    src.readInt() == 0 ? (src.readInt() == 1) : null,
                    src.readInt() == 0 ? src.readInt() : null
            );
        }

        @Override
        public DialogButton[] newArray(int size) {
            return new DialogButton[size];
        }
    };
}
