package app.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable unsubscribe link (type, url and message), built by the Profile.UnsubscribeLink builder and Gson adapter. Every field is a nullable
 * string, written and read back in declaration order with writeString/readString.
 */
final class UnsubscribeValueImpl extends UnsubscribeValue {
    UnsubscribeValueImpl(String type, String url, String message) {
        super(type, url, message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeString(url());
        dest.writeString(message());
    }

    public static final Parcelable.Creator<UnsubscribeValueImpl> CREATOR = new Parcelable.Creator<UnsubscribeValueImpl>() {
        @Override
        public UnsubscribeValueImpl createFromParcel(Parcel in) {
            return new UnsubscribeValueImpl(
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public UnsubscribeValueImpl[] newArray(int size) {
            return new UnsubscribeValueImpl[size];
        }
    };
}
