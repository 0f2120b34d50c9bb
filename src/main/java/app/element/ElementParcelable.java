/*
 * Parcelable entry whose fifteen fields travel through a Parcel in one fixed sequence.
 * writeToParcel writes them in constructor-parameter order, and CREATOR reads them back in that
 * same order straight into the constructor. The constructor, writeToParcel and createFromParcel
 * must keep an identical field order, because a Parcel has no field names. Adding, removing or
 * reordering a field in only one of them shifts every later value and breaks reading.
 */
package app.element;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ElementParcelable extends BaseEntry {
    ElementParcelable(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, PageElement element) {

        super(ads, atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, element);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order from here down is the contract that createFromParcel relies on, field for
        // field.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // The options list is written with writeList, which records its size and then each
        // element. It is read back with readArrayList.
        dest.writeList(options());
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(point(), flags);
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(backgroundColor(), flags);
        dest.writeParcelable(element(), flags);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ElementParcelable> CREATOR = new Parcelable.Creator<ElementParcelable>() {
        @Override
        public ElementParcelable createFromParcel(Parcel source) {
            // Java evaluates constructor arguments left to right, so each read below consumes the
            // Parcel in exactly the order writeToParcel wrote it.
            return new ElementParcelable(
                    source.<AdLoader>readParcelable(ElementItem.class.getClassLoader()),
                    source.<Atom>readParcelable(ElementItem.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(ElementItem.class.getClassLoader()),
                    source.<Flags>readParcelable(ElementItem.class.getClassLoader()),
                    source.readArrayList(ElementItem.class.getClassLoader()),
                    source.<ImageSpec>readParcelable(ElementItem.class.getClassLoader()),
                    source.<TextEntity>readParcelable(ElementItem.class.getClassLoader()),
                    source.<TextEntity>readParcelable(ElementItem.class.getClassLoader()),
                    source.<ImageSpec>readParcelable(ElementItem.class.getClassLoader()),
                    source.<TextEntity>readParcelable(ElementItem.class.getClassLoader()),
                    source.<Rect2>readParcelable(ElementItem.class.getClassLoader()),
                    source.<ColorValue>readParcelable(ElementItem.class.getClassLoader()),
                    source.<Background>readParcelable(ElementItem.class.getClassLoader()),
                    source.<PageElement>readParcelable(ElementItem.class.getClassLoader())
            );
        }

        @Override
        public ElementParcelable[] newArray(int size) {
            return new ElementParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is flagged as holding a file descriptor.
        return 0;
    }
}
