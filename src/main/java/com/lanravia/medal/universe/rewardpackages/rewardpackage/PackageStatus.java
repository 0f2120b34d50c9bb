/*
 * Makes a package status, a boolean plus an optional type string, Parcelable. The boolean is
 * written as 1 or 0, then the type is written behind a marker int (0 present, 1 null), and CREATOR
 * reads them back in the same order.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.os.Parcel;
import android.os.Parcelable;

final class PackageStatus extends RewardPackageStatusType {

    PackageStatus(boolean status, String type) {
        super(status, type);
    }

    public static final Parcelable.Creator<com.lanravia.medal.universe.rewardpackages.rewardpackage.PackageStatus> CREATOR = new Parcelable.Creator<com.lanravia.medal.universe.rewardpackages.rewardpackage.PackageStatus>() {

        @Override
        public com.lanravia.medal.universe.rewardpackages.rewardpackage.PackageStatus createFromParcel(Parcel in) {
            // The boolean read must come before the marker read, matching writeToParcel; true only
            // for 1, and the type string is read only when the marker is 0.
            return new com.lanravia.medal.universe.rewardpackages.rewardpackage.PackageStatus(in.readInt() == 1, in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public com.lanravia.medal.universe.rewardpackages.rewardpackage.PackageStatus[] newArray(int size) {
            return new com.lanravia.medal.universe.rewardpackages.rewardpackage.PackageStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status() ? 1 : 0);
        // The marker tells the reader whether a string follows, so a null type takes one int and
        // no string.
        if (this.type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.type());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
