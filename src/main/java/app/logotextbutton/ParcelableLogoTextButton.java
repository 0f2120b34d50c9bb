/*
 * Makes a LogoTextButton Parcelable. writeToParcel writes the fifteen properties in a fixed order,
 * and CREATOR reads them back in that same order into a new instance. The id string is preceded by
 * an int marker, 1 for null and 0 for present, while the other properties go through
 * writeParcelable or writeList. Any change to the order must be made on both sides.
 */
package app.logotextbutton;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

/**
 * The constructor passes all fifteen values straight to AbstractElement in the same order.
 */
final class ParcelableLogoTextButton extends AbstractElement {

    ParcelableLogoTextButton(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, TextEntity description, ButtonLogoTitle buttonAward) {
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, description, buttonAward);
    }

    public static final Parcelable.Creator<ParcelableLogoTextButton> CREATOR = new Parcelable.Creator<ParcelableLogoTextButton>() {
        @Override
        public ParcelableLogoTextButton createFromParcel(Parcel source) {
            // Reads mirror writeToParcel one for one; each value is loaded with LogoTextButton's
            // class loader.
            return new ParcelableLogoTextButton(
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readArrayList(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader()),
                    source.readParcelable(LogoTextButton.class.getClassLoader())
            );
        }

        @Override
        public ParcelableLogoTextButton[] newArray(int size) {
            return new ParcelableLogoTextButton[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // The marker is written first so that the read side knows whether a string follows.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        // flags() is the Flags property, while the bare flags is the int write-flags parameter,
        // which is passed on to each writeParcelable.
        dest.writeParcelable(flags(), flags);
        // Written with writeList to match readArrayList in CREATOR.
        dest.writeList(options());
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(point(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(backgroundColor(), flags);
        dest.writeParcelable(description(), flags);
        dest.writeParcelable(buttonAward(), flags);
    }
}
