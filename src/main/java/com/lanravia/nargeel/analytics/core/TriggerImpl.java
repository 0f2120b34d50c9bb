/*
 * Makes Trigger parcelable by writing only its id. createFromParcel passes the id back through the
 * constructor, so restored triggers go through the same null check.
 */
package com.lanravia.nargeel.analytics.core;

import android.os.Parcel;

final class TriggerImpl extends TriggerBase {

    public static final Creator<TriggerImpl> CREATOR = new Creator<TriggerImpl>() {
        public TriggerImpl createFromParcel(Parcel parcel) {
            return new TriggerImpl(
                    parcel.readString()
            );
        }

        public TriggerImpl[] newArray(int size) {
            return new TriggerImpl[size];
        }
    };

    TriggerImpl(final String id) {
        super(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id());
    }

}
