/*
 * Parcels a rectangle as four ints in the order left, top, right, bottom; CREATOR reads them back
 * in that same order straight into the constructor, so changing the order on one side breaks round
 * trips.
 */
package app.color2;

import android.os.Parcel;

final class AutoRect extends AutoValuePadding {

    /**
     * Android needs this public static field to recreate instances from a Parcel.
     */
    public static final Creator<AutoRect> CREATOR = new Creator<AutoRect>() {
        @Override
        public AutoRect createFromParcel(Parcel in) {
            return new AutoRect(
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoRect[] newArray(int size) {
            return new AutoRect[size];
        }
    };

    AutoRect(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left());
        dest.writeInt(top());
        dest.writeInt(right());
        dest.writeInt(bottom());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
