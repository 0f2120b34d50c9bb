/*
 * Makes a single status string Parcelable by writing it alone and reading it back into a new
 * StatusItem.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusItem extends StatusJsonAdapterBase {
    StatusItem(String status) {
        super(status);
    }

    public static final Parcelable.Creator<StatusItem> CREATOR = new Parcelable.Creator<StatusItem>() {
        @Override
        public StatusItem createFromParcel(Parcel p) {
            // The parcel holds only the status string, so one read restores the whole object, a
            // null status included.
            return new StatusItem(p.readString());
        }

        @Override
        public StatusItem[] newArray(int size) {
            return new StatusItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
