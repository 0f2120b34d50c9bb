/*
 * Flattens a search element into an Android Parcel and rebuilds it from one, field by field in a
 * fixed order: atom, id, target, flags, options, icon, input text. A Parcel carries no field
 * names, so createFromParcel must read in exactly the order writeToParcel writes, and any field
 * added to one side must be added at the same position on the other.
 */
package com.lanravia.universe.search_search.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import input.InputText;

import java.util.List;

final class SearchModelParcelable extends SearchGsonAdapter {

    public static final Parcelable.Creator<SearchModelParcelable> CREATOR = new Parcelable.Creator<SearchModelParcelable>() {
        @Override
        public SearchModelParcelable createFromParcel(Parcel source) {
            // The id string is read only when the int before it is 0, the marker writeToParcel
            // uses for a present id; otherwise the id stays null. Each nested object is read with
            // its own class's loader.
            return new SearchModelParcelable(
                    source.<Atom>readParcelable(Atom.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(PageElement.class.getClassLoader()),
                    source.<Flags>readParcelable(Flags.class.getClassLoader()),
                    source.readArrayList(PageElement.class.getClassLoader()),
                    source.<ImageSpec>readParcelable(ImageSpec.class.getClassLoader()),
                    source.<InputText>readParcelable(InputText.class.getClassLoader())
            );
        }

        @Override
        public SearchModelParcelable[] newArray(int size) {
            return new SearchModelParcelable[size];
        }
    };

    SearchModelParcelable(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec iconSearch, InputText inputText) {
        super(atom, id, target, flags, options, iconSearch, inputText);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // The options are written with writeList and read back with readArrayList, so they return
        // as an ArrayList.
        dest.writeList(this.options());
        dest.writeParcelable(this.iconSearch(), flags);
        dest.writeParcelable(this.inputText(), flags);
    }
}
