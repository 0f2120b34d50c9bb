/*
 * Gives the popup element an Android Parcel form so it can be passed in a Bundle and rebuilt
 * later. writeToParcel writes the nine fields in a fixed order and CREATOR reads them back in
 * exactly the same order into a new instance. Nested objects are written as Parcelables and read
 * back with HtmlPopUpElement's class loader.
 */
package popup;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableHtmlPopUpElement extends AutoValuePopup {

    ParcelableHtmlPopUpElement(final AdLoader ads, final Atom atom,
            final String id, final PageElement target,
            final Flags flags, final List<PageElement> options,
            final String url, final boolean dismissable,
            final boolean closable) {
        super(ads, atom, id, target, flags, options, url, dismissable, closable);
    }

    /**
     * The field order here is the wire format and must match createFromParcel line for line;
     * adding, removing or reordering a field on one side only would make every later read return
     * the wrong value.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeString(url());
        // Booleans are stored as 1 for true and 0 for false; the reader treats only 1 as true.
        dest.writeInt(dismissable() ? 1 : 0);
        dest.writeInt(closable() ? 1 : 0);
    }

    public static final Parcelable.Creator<ParcelableHtmlPopUpElement> CREATOR =
            new Parcelable.Creator<ParcelableHtmlPopUpElement>() {

                public ParcelableHtmlPopUpElement createFromParcel(final Parcel parcel) {
                    AdLoader ads = parcel.readParcelable(HtmlPopUpElement.class.getClassLoader());
                    Atom atom = parcel.readParcelable(HtmlPopUpElement.class.getClassLoader());
                    String id = null;
                    // Reads the id marker first: 0 means an id string follows, any other value
                    // leaves id null and reads nothing further for it.
                    if (parcel.readInt() == 0) {
                        id = parcel.readString();
                    }
                    PageElement target = parcel.readParcelable(HtmlPopUpElement.class.getClassLoader());
                    Flags flags = parcel.readParcelable(HtmlPopUpElement.class.getClassLoader());
                    List<PageElement> options = parcel.readArrayList(HtmlPopUpElement.class.getClassLoader());
                    String url = parcel.readString();
                    boolean dismissable = parcel.readInt() == 1;
                    boolean closable = parcel.readInt() == 1;
                    return new ParcelableHtmlPopUpElement(
                            ads, atom, id, target, flags, options, url, dismissable, closable);
                }

                public ParcelableHtmlPopUpElement[] newArray(final int size) {
                    return new ParcelableHtmlPopUpElement[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

}
