/*
 * Concrete Flags that parcels its list with writeList and rebuilds it with readArrayList, each
 * element travelling as a parcelable Flag.
 */
package app.flag;

import android.os.Parcel;

import java.util.List;

final class FlagsData extends FlagsBase {

    FlagsData(List<Flag> flags) {
        super(flags);
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<FlagsData> CREATOR = new Creator<FlagsData>() {

        @Override
        public FlagsData createFromParcel(Parcel source) {
            // Passes Flag's class loader so the parcelled Flag elements written by writeList can
            // be recreated as FlagData.
            return new FlagsData(
                    source.readArrayList(Flag.class.getClassLoader()));
        }

        @Override
        public FlagsData[] newArray(int size) {
            return new FlagsData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getFlags());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
