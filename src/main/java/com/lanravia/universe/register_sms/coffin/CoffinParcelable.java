/*
 * Parcelable form of an OperatorItem holding an image string and a code string, written to and
 * rebuilt from an Android Parcel through CREATOR.
 */
package com.lanravia.universe.register_sms.coffin;

import android.os.Parcel;
import android.os.Parcelable;

final class CoffinParcelable extends OperatorItem {
    public static final Parcelable.Creator<CoffinParcelable> CREATOR = new Parcelable.Creator<CoffinParcelable>() {
        @Override
        public CoffinParcelable createFromParcel(Parcel parcel) {
            return new CoffinParcelable(parcel.readString(), parcel.readString());
        }

        @Override
        public CoffinParcelable[] newArray(int i) {
            return new CoffinParcelable[i];
        }
    };

    CoffinParcelable(String image, String code) {
        super(image, code);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes image before code, and createFromParcel reads the two strings back in that same
        // order, so changing the order on one side alone would swap the fields.
        parcel.writeString(image());
        parcel.writeString(code());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
