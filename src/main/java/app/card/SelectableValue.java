/*
 * The concrete Selectable that both the JSON adapter and the parcel creator build. writeToParcel
 * writes the item list with writeList and then the index, and CREATOR reads them back in that
 * order.
 */
package app.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;

final class SelectableValue extends BaseSelectable {

    SelectableValue(ArrayList<TextEntity> items, int selectedItem) {
        super(items, selectedItem);
    }

    public static final Parcelable.Creator<SelectableValue> CREATOR = new Parcelable.Creator<SelectableValue>() {

        public SelectableValue createFromParcel(Parcel in) {
            // readArrayList rebuilds the TextEntity elements using Selectable's class loader, and
            // the index must be read after the list.
            SelectableValue dest = new SelectableValue(
                in.readArrayList(Selectable.class.getClassLoader()), 
                in.readInt());
            return dest;
        }

        public SelectableValue[] newArray(int size) {
            return new SelectableValue[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // writeList also takes a null list, which readArrayList returns as null.
        out.writeList(items());
        out.writeInt(selectedItem());
    }

}
