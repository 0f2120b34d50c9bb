/*
 * Makes the list dialog model able to travel through an Android Parcel. writeToParcel writes the
 * ten fields in a fixed order, and CREATOR.createFromParcel reads them back in the same order into
 * the constructor. The two must change together: adding, removing or reordering a field in one but
 * not the other shifts every later read.
 */
package app.listdialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableSelectableListDialog extends SelectableListDialogBase {
    ParcelableSelectableListDialog(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, TextEntity positiveText, TextEntity negativeText, ColorValue backColor, ListSettings list) {
        super(atom, id, events, target, flags, options, positiveText, negativeText, backColor, list);
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances on the receiving
     * side.
     */
    public static final Parcelable.Creator<ParcelableSelectableListDialog> CREATOR = new Parcelable.Creator<ParcelableSelectableListDialog>(){

        @Override
        public ParcelableSelectableListDialog createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, which keeps these reads aligned with the
            // writes. The id slot reads its int marker first and reads a string only when the
            // marker is 0.
            return new ParcelableSelectableListDialog(
                    parcel.readParcelable(Atom.class.getClassLoader()),
                    ((parcel.readInt() == 0) ? parcel.readString() : null),
                    parcel.readArrayList(Event.class.getClassLoader()),
                    parcel.readParcelable(PageElement.class.getClassLoader()),
                    parcel.readParcelable(Flags.class.getClassLoader()),
                    parcel.readArrayList(PageElement.class.getClassLoader()),
                    parcel.readParcelable(TextEntity.class.getClassLoader()),
                    parcel.readParcelable(TextEntity.class.getClassLoader()),
                    parcel.readParcelable(ColorValue.class.getClassLoader()),
                    parcel.readParcelable(ListSettings.class.getClassLoader()));
        }

        @Override
        public ParcelableSelectableListDialog[] newArray(int size) {
            return new ParcelableSelectableListDialog[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(atom(), flags);
        // 1 marks a null id; 0 is followed by the id itself
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        // Pairs with readArrayList in createFromParcel, which loads the list elements with Event's
        // class loader.
        parcel.writeList(events());
        parcel.writeParcelable(target(), flags);
        parcel.writeParcelable(flags(), flags);
        parcel.writeList(options());
        parcel.writeParcelable(positiveText(), flags);
        parcel.writeParcelable(negativeText(), flags);
        parcel.writeParcelable(backColor(), flags);
        parcel.writeParcelable(list(), flags);
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }
}
