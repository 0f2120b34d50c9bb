/*
 * Makes PersonNameBase's two name strings travel through an Android Parcel. writeToParcel and
 * CREATOR must agree on field order (fullName, then shortName) and on the int marker placed before
 * each string. Otherwise a read picks up a marker as a string, or a string as a marker.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableName extends PersonNameBase {
    ParcelableName(String fullName, String shortName) {
        super(fullName, shortName);
    }

    public static final Parcelable.Creator<ParcelableName> CREATOR = new Parcelable.Creator<ParcelableName>() {
        @Override
        public ParcelableName createFromParcel(Parcel in) {
            // A marker of 0 means a string follows. Any other marker yields null without reading a
            // string, which mirrors the 1 written for null values.
            String fullName = in.readInt() == 0 ? in.readString() : null;
            String shortName = in.readInt() == 0 ? in.readString() : null;
            return new ParcelableName(fullName, shortName);
        }

        @Override
        public ParcelableName[] newArray(int size) {
            return new ParcelableName[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is preceded by a marker: 0 when present, 1 when null
        if (fullName() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(fullName());
        }
        if (shortName() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(shortName());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written, with no file descriptors.
        return 0;
    }
}
