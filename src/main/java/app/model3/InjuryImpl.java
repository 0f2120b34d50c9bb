package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Schedule that the Gson adapter and the builder make, written to and read from a Parcel field by field.
 */
final class InjuryImpl extends InjuryBase {
    public static final Parcelable.Creator<InjuryImpl> CREATOR = new Parcelable.Creator<InjuryImpl>() {
        @Override
        public InjuryImpl createFromParcel(Parcel in) {
            return new InjuryImpl(
                    (Long) in.readValue(Long.class.getClassLoader()),
                    (Long) in.readValue(Long.class.getClassLoader()),
                    (Long) in.readValue(Long.class.getClassLoader()),
                    in.readString());
        }

        @Override
        public InjuryImpl[] newArray(int size) {
            return new InjuryImpl[size];
        }
    };

    InjuryImpl(Long startDate, Long endDate, Long exceptedEndDate, String type) {
        super(startDate, endDate, exceptedEndDate, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startDate());
        dest.writeValue(endDate());
        dest.writeValue(exceptedEndDate());
        dest.writeString(type());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
