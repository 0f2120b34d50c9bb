package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The KeyValueInfo that the Gson adapter and the builder make, written to and read from a Parcel field by field.
 */
final class KeyValueInfoImpl extends TitledKeyValue {
    public static final Parcelable.Creator<KeyValueInfoImpl> CREATOR = new Parcelable.Creator<KeyValueInfoImpl>() {
        @Override
        public KeyValueInfoImpl createFromParcel(Parcel in) {
            return new KeyValueInfoImpl(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public KeyValueInfoImpl[] newArray(int size) {
            return new KeyValueInfoImpl[size];
        }
    };

    KeyValueInfoImpl(String title, String value, String type, String extraValue) {
        super(title, value, type, extraValue);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeString(value());
        dest.writeString(type());
        dest.writeString(extraValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
