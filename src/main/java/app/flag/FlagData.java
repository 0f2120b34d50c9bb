/*
 * Concrete Flag that parcels itself as a single string, the id, and is rebuilt from that string.
 */
package app.flag;

import android.os.Parcel;

final class FlagData extends FlagBase {

    FlagData(String id) {
        super(id);
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<FlagData> CREATOR = new Creator<FlagData>() {

        @Override
        public FlagData createFromParcel(Parcel source) {
            // Reads back the one string written by writeToParcel; a null string makes the
            // superclass constructor throw.
            return new FlagData(
                    source.readString());
        }

        @Override
        public FlagData[] newArray(int size) {
            return new FlagData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
