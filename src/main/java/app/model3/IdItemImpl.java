package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Stats that the Gson adapter and the builder make, written to and read from a Parcel field by field.
 */
final class IdItemImpl extends IdentifiedBase {
    public static final Parcelable.Creator<IdItemImpl> CREATOR = new Parcelable.Creator<IdItemImpl>() {
        @Override
        public IdItemImpl createFromParcel(Parcel in) {
            return new IdItemImpl(
                    in.readString());
        }

        @Override
        public IdItemImpl[] newArray(int size) {
            return new IdItemImpl[size];
        }
    };

    IdItemImpl(String id) {
        super(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
