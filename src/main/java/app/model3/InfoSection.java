/*
 * Parcels a section made of a title and a list of KeyValueInfo entries. The title goes first,
 * behind a null flag, and the list follows.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class InfoSection extends InfoItemBase {

    public static final Parcelable.Creator<InfoSection> CREATOR = new Parcelable.Creator<InfoSection>() {
        @Override
        public InfoSection createFromParcel(Parcel in) {
            // Reads in the same order writeToParcel writes. A flag of 0 means a title string
            // follows, and any other value means the title is null.
            return new InfoSection(in.readInt() == 0 ? in.readString() : null, in.readArrayList(InfoGroup2.class.getClassLoader()));
        }

        @Override
        public InfoSection[] newArray(int size) {
            return new InfoSection[size];
        }
    };

    InfoSection(String title, List<KeyValueInfo> keyValueInfos) {
        super(title, keyValueInfos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing 1 with no string marks a null title; reordering these writes would break
        // createFromParcel.
        if (title() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        dest.writeList(keyValueInfos());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
