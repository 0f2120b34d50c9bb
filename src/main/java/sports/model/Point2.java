/*
 * Concrete point of two floats that round-trips through an Android Parcel: writeToParcel writes x
 * then y, and createFromParcel reads them back in that order, so Java's left-to-right argument
 * evaluation lands them as (x, y).
 */
package sports.model;

import android.os.Parcel;

final class Point2 extends PointValue {
    Point2(float x, float y) {
        super(x, y);
    }

    public static final Creator<Point2> CREATOR = new Creator<Point2>() {
        @Override
        public Point2 createFromParcel(Parcel in) {
            return new Point2(in.readFloat(), in.readFloat());
        }

        @Override
        public Point2[] newArray(int size) {
            return new Point2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x());
        dest.writeFloat(y());
    }
}
