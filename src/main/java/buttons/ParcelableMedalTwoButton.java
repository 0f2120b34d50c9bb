/*
 * Parcelable form of the two-button element: writeToParcel writes the eight fields in constructor
 * order and CREATOR reads them back in the same order, so the two sequences must always be changed
 * together.
 */
package buttons;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableMedalTwoButton extends ActionModel {

    public static final Parcelable.Creator<ParcelableMedalTwoButton> CREATOR
            = new Parcelable.Creator<ParcelableMedalTwoButton>() {
        // Java evaluates constructor arguments left to right, which makes these reads match the
        // order of the writes in writeToParcel. Each nested value is loaded with MedalTwoButton's
        // class loader, and the int marker decides whether a string follows for id.
        @Override
        public ParcelableMedalTwoButton createFromParcel(Parcel in) {
            return new ParcelableMedalTwoButton(
                    (AdLoader) in.readParcelable(MedalTwoButton.class.getClassLoader()),
                    (Atom) in.readParcelable(MedalTwoButton.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(MedalTwoButton.class.getClassLoader()),
                    (Flags) in.readParcelable(MedalTwoButton.class.getClassLoader()),
                    in.readArrayList(MedalTwoButton.class.getClassLoader()),
                    (ButtonLogoTitle) in.readParcelable(MedalTwoButton.class.getClassLoader()),
                    (ButtonLogoTitle) in.readParcelable(MedalTwoButton.class.getClassLoader())
            );
        }

        @Override
        public ParcelableMedalTwoButton[] newArray(int size) {
            return new ParcelableMedalTwoButton[size];
        }
    };

    ParcelableMedalTwoButton(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ButtonLogoTitle startButton,
            ButtonLogoTitle endButton) {
        super(ads, atom, id, target, flags, options, startButton, endButton);
    }


    /**
     * Returns 0, declaring that the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is passed through unchanged to each nested writeParcelable. options goes
     * through writeList, which pairs with readArrayList on the read side. Inserting or reordering
     * a write here breaks CREATOR unless its reads move the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a null id, 0 is followed by the id itself
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(startButton(), flags);
        dest.writeParcelable(endButton(), flags);
    }


}
