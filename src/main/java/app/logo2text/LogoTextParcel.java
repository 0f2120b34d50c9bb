/*
 * Makes LogoText values parcelable. writeToParcel writes fourteen values in constructor order, and
 * CREATOR reads them back in that same order, so the two sides must change together.
 */
package app.logo2text;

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

final class LogoTextParcel extends GsonLogoText {

    /**
     * Passes every value to the superclass unchanged, in the order the parcel uses.
     */
    LogoTextParcel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, ImageSpec smallLogo) {
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, smallLogo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel format: CREATOR reads by position, so any reordered, added or
        // removed write needs the same change there.
        dest.writeParcelable(atom(), flags);
        // 1 marks a null id, 0 is followed by the id itself
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }

        // Other nullable values need no flag, because writeParcelable records a null itself and
        // readParcelable returns null for it.
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // writeList pairs with readArrayList below, and a null options list comes back as null.
        dest.writeList(options());
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(point(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(backgroundColor(), flags);
        dest.writeParcelable(smallLogo(), flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<LogoTextParcel> CREATOR = new Parcelable.Creator<LogoTextParcel>() {
        @Override
        public LogoTextParcel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so this single call reads the parcel in
            // write order. The readInt result picks the id: 0 means a string follows, and 1 means
            // null. Every read uses LogoText's class loader to resolve the stored Parcelable
            // classes.
            return new LogoTextParcel((Atom) in.readParcelable(LogoText.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) in.readParcelable(LogoText.class.getClassLoader()), (Flags) in.readParcelable(LogoText.class.getClassLoader()), in.readArrayList(LogoText.class.getClassLoader()), (ImageSpec) in.readParcelable(LogoText.class.getClassLoader()), (TextEntity) in.readParcelable(LogoText.class.getClassLoader()), (TextEntity) in.readParcelable(LogoText.class.getClassLoader()), (ImageSpec) in.readParcelable(LogoText.class.getClassLoader()), (TextEntity) in.readParcelable(LogoText.class.getClassLoader()), (Rect2) in.readParcelable(LogoText.class.getClassLoader()), (ColorValue) in.readParcelable(LogoText.class.getClassLoader()), (Background) in.readParcelable(LogoText.class.getClassLoader()), (ImageSpec) in.readParcelable(LogoText.class.getClassLoader()));
        }

        @Override
        public LogoTextParcel[] newArray(int size) {
            return new LogoTextParcel[size];
        }
    };
}
