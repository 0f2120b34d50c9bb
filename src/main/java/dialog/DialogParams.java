/*
 * Carries the settings for building a dialog through a Parcel. A Parcel holds no field names, so
 * writeToParcel and CREATOR must handle the values in exactly the same order; one mismatch shifts
 * every later read. The nullable id travels behind an int marker and the two booleans travel as
 * ints. Every value read back is passed straight to the superclass constructor.
 */
package dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Params needed to create a dialog
 */
final class DialogParams extends DialogElementImpl {

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them. Java evaluates
     * constructor arguments left to right, and that is what keeps each read in step with its
     * field.
     */
    public static final Parcelable.Creator<DialogParams> CREATOR = new Parcelable.Creator<DialogParams>() {
        @Override
        public DialogParams createFromParcel(Parcel in) {
            // An int of 0 means a string id follows. Any other value means the id was null and
            // nothing more was written for it.
            return new DialogParams(in.<Atom>readParcelable(Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.<PageElement>readParcelable(PageElement.class.getClassLoader()),
                    in.<Flags>readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.<PageElement>readParcelable(PageElement.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.<DialogConfig.Button>readParcelable(DialogConfig.Button.class.getClassLoader()),
                    in.<DialogConfig.Button>readParcelable(DialogConfig.Button.class.getClassLoader()),
                    in.<ColorValue>readParcelable(ColorValue.class.getClassLoader()));
        }

        @Override
        public DialogParams[] newArray(int size) {
            return new DialogParams[size];
        }
    };

    DialogParams(Atom atom,
                        String id,
                        PageElement target,
                        Flags flags,
                        List<PageElement> options,
                        int layoutResourceId,
                        String title,
                        String message,
                        int requestCode,
                        PageElement header,
                        boolean cancelable,
                        boolean cancelOnTouchOutSide,
                        DialogConfig.Button startButton,
                        DialogConfig.Button endButton,
                        ColorValue backgroundColor) {
        super(atom, id, target, flags, options, layoutResourceId, title, message, requestCode, header, cancelable, cancelOnTouchOutSide, startButton, endButton, backgroundColor);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // The marker lets a null id come back as null: 1 is written alone for null, and 0 is
        // written before the string otherwise.
        if (id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeInt(layoutResourceId());
        dest.writeString(title());
        dest.writeString(message());
        dest.writeInt(requestCode());
        dest.writeParcelable(header(), flags);
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(cancelable() ? 1 : 0);
        dest.writeInt(cancelOnTouchOutSide() ? 1 : 0);
        dest.writeParcelable(startButton(), flags);
        dest.writeParcelable(endButton(), flags);
        dest.writeParcelable(backgroundColor(), flags);
    }

    @Override
    public int describeContents() {
        // No special content such as file descriptors is reported for these parcels.
        return 0;
    }

}
