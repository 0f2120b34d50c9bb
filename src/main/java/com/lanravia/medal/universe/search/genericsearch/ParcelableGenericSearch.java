/*
 * Makes the JSON-backed search element Parcelable: each field is written into a Parcel, and
 * CREATOR rebuilds an instance by reading the same sequence back.
 */
package com.lanravia.medal.universe.search.genericsearch;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableGenericSearch extends GenericSearchElementGson implements Parcelable{


    ParcelableGenericSearch(AdLoader ads, Atom ready, String id, PageElement target, Flags details, List<PageElement> mores, List<String> key, String category) {
        super(ads, ready, id, target, details, mores, key, category);
    }

    /**
     * Returns 0, so no special content such as file descriptors is declared.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ads, atom, id, target, flags, options, query and category in that order, and
     * createFromParcel reads them in exactly that order; reordering either side shifts every later
     * field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // A leading int marks the nullable id: 1 means null and nothing follows, while 0 means the
        // string comes next.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeList(this.query());
        dest.writeString(this.category());
    }

    public static final Creator<ParcelableGenericSearch> CREATOR = new Creator<ParcelableGenericSearch>() {
        public ParcelableGenericSearch createFromParcel(Parcel in) {
            // Nested values and lists are loaded with the GenericSearch class loader, and the id
            // string is read only when its marker int is 0.
            return new ParcelableGenericSearch((AdLoader)in.readParcelable(GenericSearch.class.getClassLoader()), (Atom)in.readParcelable(GenericSearch.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null, (PageElement)in.readParcelable(GenericSearch.class.getClassLoader()),
                    (Flags)in.readParcelable(GenericSearch.class.getClassLoader()),
                    in.readArrayList(GenericSearch.class.getClassLoader()),
                    in.readArrayList(GenericSearch.class.getClassLoader()), in.readString());
        }

        public ParcelableGenericSearch[] newArray(int size) {
            return new ParcelableGenericSearch[size];
        }
    };
}
