package com.lanravia.universe.inputtext.datepicker;

import android.os.Parcel;

/**
 * The DateChangeHolder that DateChangeHolder.create returns. The listener it holds is a live
 * callback and cannot be written to a parcel, so a holder read back from a parcel starts with no
 * listener until set is called again.
 */
class DefaultDateChangeHolder extends DateChangeHolder {

    public static final Creator<DefaultDateChangeHolder> CREATOR = new Creator<DefaultDateChangeHolder>() {
        @Override
        public DefaultDateChangeHolder createFromParcel(Parcel in) {
            return new DefaultDateChangeHolder();
        }

        @Override
        public DefaultDateChangeHolder[] newArray(int size) {
            return new DefaultDateChangeHolder[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing to write: see the class comment.
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
