/*
 * Makes a Gson-backed tab Parcelable. writeToParcel writes the atom, id, target, flags, option
 * list, title, content, active style, icon and two colors in a fixed order. CREATOR reads them
 * back in that same order and passes them to the constructor. Because the order is positional, a
 * field added or moved on one side must be changed on the other side too.
 */
package app.icon;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableTab extends BasicTabGson {
    public static final Parcelable.Creator<ParcelableTab> CREATOR = new Parcelable.Creator<ParcelableTab>() {
        @Override
        public ParcelableTab createFromParcel(Parcel source) {
            // The reads follow the constructor's parameter order and the write order below, and
            // all of them use TabStyle's class loader.
            return new ParcelableTab(
                    source.readParcelable(TabStyle.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(TabStyle.class.getClassLoader()),
                    source.readParcelable(TabStyle.class.getClassLoader()),
                    source.readArrayList(TabStyle.class.getClassLoader()),
                    source.readParcelable(TabStyle.class.getClassLoader()),
                    source.readParcelable(TabStyle.class.getClassLoader()),
                    source.readParcelable(TabStyle.class.getClassLoader()),
                    source.readParcelable(TabStyle.class.getClassLoader()),
                    source.readParcelable(TabStyle.class.getClassLoader()),
                    source.readParcelable(TabStyle.class.getClassLoader())
            );
        }

        @Override
        public ParcelableTab[] newArray(int size) {
            return new ParcelableTab[size];
        }
    };


    /**
     * Passes every field unchanged to BasicTabGson.
     */
    ParcelableTab(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, PageElement content, TabStyle activeTab, TabStyle.StyleIcon icon, ColorValue backColor, ColorValue borderColor) {
        super(atom, id, target, flags, options, title, content, activeTab, icon, backColor, borderColor);
    }

    @Override
    public int describeContents() {
        // No flags are set, so the parcel is reported as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // Writing the marker before the string lets the reader tell a null id apart without
        // reading a string.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // The list is written with writeList to match readArrayList on the read side.
        dest.writeList(options());
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(content(), flags);
        dest.writeParcelable(activeTab(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(backColor(), flags);
        dest.writeParcelable(borderColor(), flags);
    }
}
