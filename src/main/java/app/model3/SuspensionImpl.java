package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Suspension that the Gson adapter and the builder make, written to and read from a Parcel field by field.
 */
final class SuspensionImpl extends SuspensionValue {
    public static final Parcelable.Creator<SuspensionImpl> CREATOR = new Parcelable.Creator<SuspensionImpl>() {
        @Override
        public SuspensionImpl createFromParcel(Parcel in) {
            return new SuspensionImpl(
                    in.readString(),
                    (Long) in.readValue(Long.class.getClassLoader()),
                    (Long) in.readValue(Long.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public SuspensionImpl[] newArray(int size) {
            return new SuspensionImpl[size];
        }
    };

    SuspensionImpl(String season, Long startDate, Long endDate, String type, String typeValueCount, String description, String reason) {
        super(season, startDate, endDate, type, typeValueCount, description, reason);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(season());
        dest.writeValue(startDate());
        dest.writeValue(endDate());
        dest.writeString(type());
        dest.writeString(typeValueCount());
        dest.writeString(description());
        dest.writeString(reason());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
