/*
 * Concrete atom whose parcel form is just its id string.
 */
package com.lanravia.universe.core.atom;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelAtom extends BasicAtom {

    /**
     * createFromParcel reads the single string that writeToParcel writes, so the two must stay in
     * the same order and format.
     */
    public static final Parcelable.Creator<ParcelAtom> CREATOR = new Parcelable.Creator<ParcelAtom>() {
        @Override
        public ParcelAtom createFromParcel(Parcel in) {
            return new ParcelAtom(in.readString());
        }

        @Override
        public ParcelAtom[] newArray(int size) {
            return new ParcelAtom[size];
        }
    };

    ParcelAtom(String id) {
        super(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
