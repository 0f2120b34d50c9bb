/*
 * The concrete ColorValue that ColorValue.create returns, made Parcelable. Its state is the hex
 * string, written as one parcel string and read back in the same order by CREATOR.
 */
package app.color2;

import android.os.Parcel;

final class HexColor extends AutoColor {

    public static final Creator<HexColor> CREATOR = new Creator<HexColor>() {
        @Override
        public HexColor createFromParcel(Parcel in) {
            return new HexColor(in.readString());
        }

        @Override
        public HexColor[] newArray(int size) {
            return new HexColor[size];
        }
    };

    HexColor(String hex) {
        super(hex);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hex());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
