/*
 * Parcelable form of the logo, text and reminder card value, which adds Android Parcel support on
 * top of the fields passed to its superclass constructor. writeToParcel emits every field in one
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order before handing
 * all 21 values to the constructor. The nullable id and textLine each travel behind an int marker.
 * The options list goes through writeList and readArrayList, and every other field goes through
 * writeParcelable and readParcelable.
 */
package app.card2;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import java.util.ArrayList;
import java.util.List;

final class LogoTextReminderParcel extends AbstractCard {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel. Every read
     * passes LogoTextItem's class loader for resolving the nested Parcelable types.
     */
    public static final Parcelable.Creator<LogoTextReminderParcel> CREATOR = new Parcelable.Creator<LogoTextReminderParcel>() {
        @Override
        public LogoTextReminderParcel createFromParcel(Parcel parcel) {
            Atom atom = (Atom) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            String id;
            // Marker 0 means a string follows. Any other marker yields null and reads nothing
            // more, which pairs with the 1 that writeToParcel writes for a null id.
            if (parcel.readInt() == 0) {
                id = parcel.readString();
            } else {
                id = null;
            }

            PageElement target = (PageElement) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            Flags flags = (Flags) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            // readArrayList returns a raw list that flows unchecked into the List<PageElement>
            // parameter. The element types are whatever writeList stored.
            ArrayList options = parcel.readArrayList(LogoTextItem.class.getClassLoader());
            ImageSpec logo = (ImageSpec) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            TextEntity title = (TextEntity) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            TextEntity subtitle = (TextEntity) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            ImageSpec icon = (ImageSpec) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            TextEntity point = (TextEntity) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            Rect2 padding = (Rect2) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            ColorValue background = (ColorValue) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            Background backgroundColor = (Background) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            ImageModel imageBadge = (ImageModel) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            TextEntity reminder = (TextEntity) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            ImageSpec reminderIcon = (ImageSpec) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            TextEntity viewCount = (TextEntity) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            ImageSpec viewCountIcon = (ImageSpec) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            PageElement action = (PageElement) parcel.readParcelable(LogoTextItem.class.getClassLoader());
            Integer textLine;
            // Same marker scheme as id: 0 is followed by the int value, and anything else means
            // null.
            if (parcel.readInt() == 0) {
                textLine = parcel.readInt();
            } else {
                textLine = null;
            }

            // subtitleElement is read inside the argument list. It is the last argument and Java
            // evaluates arguments left to right, so it is still the final read and lines up with
            // the final write in writeToParcel.
            return new LogoTextReminderParcel(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, imageBadge, reminder, reminderIcon, viewCount, viewCountIcon, action, textLine, (PageElement) parcel.readParcelable(LogoTextItem.class.getClassLoader()));
        }

        @Override
        public LogoTextReminderParcel[] newArray(int size) {
            return new LogoTextReminderParcel[size];
        }
    };

    /**
     * Only forwards the 21 values. Null checks and storage happen in the superclass constructor.
     */
    LogoTextReminderParcel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, ImageModel imageBadge, TextEntity reminder, ImageSpec reminderIcon, TextEntity viewCount, ImageSpec viewCountIcon, PageElement action, Integer textLine, PageElement subtitleElement) {
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, imageBadge, reminder, reminderIcon, viewCount, viewCountIcon, action, textLine, subtitleElement);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.atom(), flags);
        // A leading 1 marks a null value, 0 a present one.
        if (this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }

        parcel.writeParcelable(this.target(), flags);
        parcel.writeParcelable(this.flags(), flags);
        parcel.writeList(this.options());
        parcel.writeParcelable(this.logo(), flags);
        parcel.writeParcelable(this.title(), flags);
        parcel.writeParcelable(this.subtitle(), flags);
        parcel.writeParcelable(this.icon(), flags);
        parcel.writeParcelable(this.point(), flags);
        parcel.writeParcelable(this.padding(), flags);
        parcel.writeParcelable(this.background(), flags);
        parcel.writeParcelable(this.backgroundColor(), flags);
        parcel.writeParcelable(this.imageBadge(), flags);
        parcel.writeParcelable(this.reminder(), flags);
        parcel.writeParcelable(this.reminderIcon(), flags);
        parcel.writeParcelable(this.viewCount(), flags);
        parcel.writeParcelable(this.viewCountIcon(), flags);
        parcel.writeParcelable(this.action(), flags);
        // textLine is unboxed for writeInt only after the null check, so a null value never
        // reaches the unboxing.
        if (this.textLine() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.textLine());
        }

        parcel.writeParcelable(this.subtitleElement(), flags);
    }

    @Override
    public int describeContents() {
        // 0 declares that no special contents, such as file descriptors, are flagged.
        return 0;
    }
}
