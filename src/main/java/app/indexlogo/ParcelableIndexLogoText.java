/*
 * Makes the IndexLogoText value parcelable on Android: writeToParcel writes the fourteen
 * properties in constructor order, and CREATOR reads them back in that same order into a new
 * instance. The two sides must stay in step, because adding, removing or reordering a write
 * without the matching read shifts every later field.
 */
package app.indexlogo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Adds only parceling; every constructor argument passes unchanged to AutoElement.
 */
final class ParcelableIndexLogoText extends AutoElement {

    ParcelableIndexLogoText(Atom atom, String id, PageElement target,
                            Flags flags, List<PageElement> options, ImageSpec logo,
                            TextEntity title, TextEntity subtitle, ImageSpec icon,
                            TextEntity point, Rect2 padding, ColorValue background,
                            Background backgroundColor, TextEntity index) {
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, index);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each value's class name so readParcelable can recreate it, and
        // it also accepts null.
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
        // writeList stores the options element by element, and the reader gets them back as an
        // ArrayList, or null when none was written.
        dest.writeList(options());
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(point(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(backgroundColor(), flags);
        dest.writeParcelable(index(), flags);
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableIndexLogoText> CREATOR = new Parcelable.Creator<ParcelableIndexLogoText>() {
        
        @Override
        public ParcelableIndexLogoText createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so the reads follow the parcel order.
            // The id's marker int is read first, and the string only when it is 0. Every nested
            // value is loaded with the class loader of IndexLogoText.
            return new ParcelableIndexLogoText(
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readInt() == 0 ?source.readString():null,
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readArrayList(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader()),
                    source.readParcelable(IndexLogoText.class.getClassLoader())
            );
        }

        @Override
        public ParcelableIndexLogoText[] newArray(int size) {
            return new ParcelableIndexLogoText[size];
        }
    };
}
