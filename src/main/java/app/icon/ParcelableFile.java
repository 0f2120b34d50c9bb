/*
 * Carries an icon's file name across an Android Parcel, with a leading int marking whether the
 * name is null.
 */
package app.icon;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableFile extends JsonIcon {
    public static final Parcelable.Creator<ParcelableFile> CREATOR = new Parcelable.Creator<ParcelableFile>() {
        @Override
        public ParcelableFile createFromParcel(Parcel in) {
            // Reads the marker first: 0 means a string follows, and any other value means the name
            // was null. This must mirror the order used in writeToParcel.
            return new ParcelableFile(
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public ParcelableFile[] newArray(int size) {
            return new ParcelableFile[size];
        }
    };

    ParcelableFile(String fileName) {
        super(fileName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 alone for a null name, or else 0 followed by the string.
        if (fileName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(fileName());
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that no file descriptors are among the parceled contents.
        return 0;
    }
}
