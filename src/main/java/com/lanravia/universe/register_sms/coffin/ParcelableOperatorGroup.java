/*
 * Adds the Parcel form to an operator group by writing the operators list, the country code and
 * the flag as 1 or 0, and CREATOR reads them back in that order to build a new instance. The
 * operators list comes back as an ArrayList whose elements are loaded with OperatorGroup's class
 * loader. A false flag is written as 0, and any stored value other than 1 is read back as false.
 */
package com.lanravia.universe.register_sms.coffin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableOperatorGroup extends OperatorGroupBase {

    ParcelableOperatorGroup(List<Operator> operators,
                            String countryCode,
                            boolean shouldSpecify) {
        super(operators, countryCode, shouldSpecify);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(operators());
        parcel.writeString(countryCode());
        parcel.writeInt(shouldSpecify() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableOperatorGroup> CREATOR = new Parcelable.Creator<ParcelableOperatorGroup>() {
        @Override
        public ParcelableOperatorGroup createFromParcel(Parcel parcel) {
            return new ParcelableOperatorGroup(
                    parcel.readArrayList(OperatorGroup.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readInt() == 1
            );
        }

        @Override
        public ParcelableOperatorGroup[] newArray(int size) {
            return new ParcelableOperatorGroup[size];
        }
    };
}
