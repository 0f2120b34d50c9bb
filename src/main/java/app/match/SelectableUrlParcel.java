/*
 * Parcelable form of a selectable URL whose selected flag is a nullable Boolean, so the parcel
 * must also record whether the flag is absent.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectableUrlParcel extends AutoValueUserChoice {

    SelectableUrlParcel(Boolean selected, String url) {
        super(selected, url);
    }

    public static final Parcelable.Creator<SelectableUrlParcel> CREATOR = new Parcelable.Creator<SelectableUrlParcel>() {

        @Override
        public SelectableUrlParcel createFromParcel(Parcel in) {
            return new SelectableUrlParcel(
                    in.readInt() == 0?Boolean.valueOf(in.readInt() == 1):null
                    ,in.readString()
                    );
        }

        @Override
        public SelectableUrlParcel[] newArray(int size) {
            return new SelectableUrlParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading marker separates null from a value: 1 means null and nothing more is written,
        // while 0 is followed by the flag as 1 or 0. Example: TRUE writes 0, 1, then the URL; null
        // writes 1, then the URL.
        if(isSelected() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isSelected() ? 1 : 0);
        }
        dest.writeString(url());
    }
}
