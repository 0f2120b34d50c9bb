/*
 * Parcelable creator that rebuilds Datetime objects through Datetime's Parcel constructor and
 * allocates Datetime arrays of the requested size.
 */
package com.lorredex.push;

import android.os.Parcel;
import android.os.Parcelable;

final class DatetimeCreator implements Parcelable.Creator<Datetime> {
    @Override
    public final Datetime createFromParcel(Parcel source) {
        return new Datetime(source);
    }

    @Override
    public final Datetime[] newArray(int size) {
        return new Datetime[size];
    }
}
