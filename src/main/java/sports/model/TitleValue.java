/*
 * Parcels a title and a value as two strings, title first, and the creator reads them in that
 * order. Both sides must keep the same order, or the fields swap when unparcelled.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TitleValue extends StatBase {

    public static final Parcelable.Creator<TitleValue> CREATOR = new Parcelable.Creator<TitleValue>() {
        @Override
        public TitleValue createFromParcel(Parcel source) {
            return new TitleValue(source.readString(), source.readString());
        }

        @Override
        public TitleValue[] newArray(int size) {
            return new TitleValue[size];
        }
    };

    TitleValue(String title, String value) {
        super(title, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeString(value());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
