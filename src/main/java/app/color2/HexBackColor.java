/*
 * The concrete BackColor that BackColor.create returns and that can be put in a Parcel. Its only
 * state is the hex string, written and read back as a single parcel string.
 */
package app.color2;

import android.os.Parcel;

final class HexBackColor extends HexColorBase {

    public static final Creator<HexBackColor> CREATOR = new Creator<HexBackColor>() {
        @Override
        public HexBackColor createFromParcel(Parcel in) {
            // Reads exactly the one string that writeToParcel writes.
            return new HexBackColor(in.readString());
        }

        @Override
        public HexBackColor[] newArray(int size) {
            return new HexBackColor[size];
        }
    };

    HexBackColor(String hex) {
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
