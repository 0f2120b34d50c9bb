/*
 * Makes a four-string stat entry Parcelable, writing title, value, type and orientation in that
 * order and reading them back in the same order through CREATOR.
 */
package app.teamdetail;

import android.os.Parcel;
import android.os.Parcelable;

final class TabEntry extends AbstractStatItem {

    public static final Parcelable.Creator<TabEntry> CREATOR = new Parcelable
            .Creator<TabEntry>() {
        @Override
        public TabEntry createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the order
            // writeToParcel used; reordering either side swaps fields.
            return new TabEntry(in.readString(), in.readString(), in
                    .readString(), in.readString());
        }

        @Override
        public TabEntry[] newArray(int size) {
            return new TabEntry[size];
        }
    };

    TabEntry(String title, String value, String type, String orientation) {
        super(title, value, type, orientation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.title());
        dest.writeString(this.value());
        dest.writeString(this.type());
        dest.writeString(this.orientation());
    }

}
