/*
 * Parcelable form of the logo button model; the builder in ButtonLogoTitleValue creates instances
 * of this class, so they can be put in a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fourteen values in the same order. Each nullable string or boxed value is preceded by
 * an int marker, 0 for present and 1 for null.
 */
package app.logobutton;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.button.Margins;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ButtonLogoTitleParcelable extends ButtonLogoTitleAdapter {
    public static final Parcelable.Creator<ButtonLogoTitleParcelable> CREATOR = new Parcelable.Creator<ButtonLogoTitleParcelable>() {
        @Override
        public ButtonLogoTitleParcelable createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads follow exactly the
            // order writeToParcel wrote them; e.g. a radius of 4.0 is read as marker 0 then the
            // float 4.0, while marker 1 yields null with nothing further read.
            return new ButtonLogoTitleParcelable((Atom)in.readParcelable(Atom.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement)in.readParcelable(PageElement.class.getClassLoader()), (Flags)in.readParcelable(Flags.class.getClassLoader()), in.readArrayList(PageElement.class.getClassLoader()), (TextEntity)in.readParcelable(TextEntity.class.getClassLoader()), (ColorValue)in.readParcelable(ColorValue.class.getClassLoader()), (Margins)in.readParcelable(Margins.class.getClassLoader()), (Margins)in.readParcelable(Margins.class.getClassLoader()), in.readInt() == 0 ? in.readFloat() : null, in.readInt() == 0 ? in.readInt() == 1 : null, in.readInt() == 0 ? in.readInt() : null, (ColorValue)in.readParcelable(ColorValue.class.getClassLoader()), (ImageSpec)in.readParcelable(ImageSpec.class.getClassLoader()));
        }

        @Override
        public ButtonLogoTitleParcelable[] newArray(int size) {
            return new ButtonLogoTitleParcelable[size];
        }
    };

    ButtonLogoTitleParcelable(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text, ColorValue backColor, Margins padding, Margins insidePadding, Float radius, Boolean isMatchWidth, Integer strokeWidth, ColorValue strokeColor, ImageSpec logo) {
        super(atom, id, target, flags, options, text, backColor, padding, insidePadding, radius, isMatchWidth, strokeWidth, strokeColor, logo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // The options list goes through writeList and comes back as an ArrayList from
        // readArrayList.
        dest.writeList(this.options());
        dest.writeParcelable(this.text(), flags);
        dest.writeParcelable(this.backColor(), flags);
        dest.writeParcelable(this.padding(), flags);
        dest.writeParcelable(this.insidePadding(), flags);
        if (this.radius() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(this.radius());
        }

        // A present Boolean takes two ints: the marker 0, then 1 for true or 0 for false.
        if (this.isMatchWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.isMatchWidth() ? 1 : 0);
        }

        if (this.strokeWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.strokeWidth());
        }

        dest.writeParcelable(this.strokeColor(), flags);
        dest.writeParcelable(this.logo(), flags);
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged.
        return 0;
    }
}
