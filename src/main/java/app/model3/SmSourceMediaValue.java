package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ChannelInfo value stored in a Parcel. Each value has an int marker so null survives the round
 * trip: 0 when present, 1 when null.
 */
final class SmSourceMediaValue extends AbstractSource {
    SmSourceMediaValue(String id, String icon, String name, Boolean isVerified) {
        super(id, icon, name, isVerified);
    }

    public static final Parcelable.Creator<SmSourceMediaValue> CREATOR = new Parcelable.Creator<SmSourceMediaValue>() {
        @Override
        public SmSourceMediaValue createFromParcel(Parcel in) {
            // Same order as writeToParcel: id, icon, name, isVerified.
            String id = in.readInt() == 0 ? in.readString() : null;
            String icon = in.readInt() == 0 ? in.readString() : null;
            String name = in.readInt() == 0 ? in.readString() : null;
            Boolean isVerified = in.readInt() == 0 ? in.readInt() == 1 : null;
            return new SmSourceMediaValue(id, icon, name, isVerified);
        }

        @Override
        public SmSourceMediaValue[] newArray(int size) {
            return new SmSourceMediaValue[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeString(dest, id());
        writeString(dest, icon());
        writeString(dest, name());
        if (isVerified() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeInt(isVerified() ? 1 : 0);
        }
    }

    private static void writeString(Parcel dest, String value) {
        if (value == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
