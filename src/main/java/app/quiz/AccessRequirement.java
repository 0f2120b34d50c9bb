/*
 * Lets a pair of access flags cross an Android Parcel: writeToParcel stores the subscription flag
 * and then the login flag as the int 1 or 0, and CREATOR reads them back in that same order, where
 * only an exact 1 counts as true.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

final class AccessRequirement extends RequirementFlags {

    AccessRequirement(boolean subRequired, boolean loginRequired) {
        super(subRequired, loginRequired);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subRequired() ? 1 : 0);
        dest.writeInt(loginRequired() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccessRequirement> CREATOR = new Parcelable.Creator<AccessRequirement>() {
        @Override
        public AccessRequirement createFromParcel(Parcel in) {
            return new AccessRequirement(
                in.readInt() == 1,
                in.readInt() == 1
            );
        }

        @Override
        public AccessRequirement[] newArray(int size) {
            return new AccessRequirement[size];
        }
    };
}
