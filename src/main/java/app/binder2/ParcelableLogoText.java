/*
 * Concrete logo-text model that can be written to and rebuilt from an Android Parcel. Its
 * constructor passes all thirteen values unchanged to the GsonElement constructor. writeToParcel
 * emits them in a fixed order, and CREATOR.createFromParcel reads them back in that same order
 * before calling the constructor again, so the two methods must always change together.
 */
package app.binder2;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableLogoText
        extends GsonElement {

    ParcelableLogoText(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageSpec logo,
            TextEntity title,
            TextEntity subtitle,
            ImageSpec icon,
            TextEntity point,
            Rect2 padding,
            ColorValue background,
            Background back_color
    ) {
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, back_color);
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are declared, so the bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the writes below is the parcel format; only the thirteen constructor values
        // are written.
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // The options list is written element by element rather than as one parcelable, and is
        // read back with readArrayList.
        dest.writeList(options());
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(point(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(backgroundColor(), flags);
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableLogoText> CREATOR = new Parcelable.Creator<ParcelableLogoText>() {
        @Override
        public ParcelableLogoText createFromParcel(Parcel in) {
            // Every read uses the class loader of LogoTextModel, so the app's own parcelable
            // classes can be resolved.
            Atom atom = in.readParcelable(LogoTextModel.class.getClassLoader());
            String id = null;
            // The marker written before the id decides whether a string follows; for a null id
            // only the 1 was written, so no string is read and id stays null.
            if (in.readInt() == 0) {
                id = in.readString();
            }
            PageElement target = in.readParcelable(LogoTextModel.class.getClassLoader());
            Flags flags = in.readParcelable(LogoTextModel.class.getClassLoader());
            List<PageElement> options = in.readArrayList(LogoTextModel.class.getClassLoader());
            ImageSpec logo = in.readParcelable(LogoTextModel.class.getClassLoader());
            TextEntity title = in.readParcelable(LogoTextModel.class.getClassLoader());
            TextEntity subtitle = in.readParcelable(LogoTextModel.class.getClassLoader());
            ImageSpec icon = in.readParcelable(LogoTextModel.class.getClassLoader());
            TextEntity point = in.readParcelable(LogoTextModel.class.getClassLoader());
            Rect2 padding = in.readParcelable(LogoTextModel.class.getClassLoader());
            ColorValue background = in.readParcelable(LogoTextModel.class.getClassLoader());
            Background backgroundColor = in.readParcelable(LogoTextModel.class.getClassLoader());
            // Values go back to the constructor in the same order in which they were written and
            // read.
            return new ParcelableLogoText(atom, id, target, flags, options, logo, title, subtitle, icon,
                    point, padding, background, backgroundColor);
        }

        @Override
        public ParcelableLogoText[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            return new ParcelableLogoText[size];
        }
    };
}
