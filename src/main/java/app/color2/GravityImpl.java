/*
 * The concrete Gravity that can be put in a Parcel. Each of the two nullable strings is written as
 * an int flag, followed by the string only when it is present. CREATOR reads them back in the same
 * order.
 */
package app.color2;

import android.os.Parcel;

final class GravityImpl extends AutoValueGravity {

    public static final Creator<GravityImpl> CREATOR = new Creator<GravityImpl>() {
        @Override
        public GravityImpl createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the horizontal flag and string are read
            // before the vertical ones, matching writeToParcel. A flag of 0 means a string
            // follows; any other flag means null.
            return new GravityImpl(in.readInt() == 0? in.readString() : null, in.readInt() == 0? in.readString() : null);
        }

        @Override
        public GravityImpl[] newArray(int size) {
            return new GravityImpl[size];
        }
    };

    GravityImpl(String horizontalGravity, String verticalGravity) {
        super(horizontalGravity, verticalGravity);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 marks a null value and no string is written, so the reader must not consume one.
        if (horizontalGravity() == null) {
            dest.writeInt(1);
        }else{
            dest.writeInt(0);
            dest.writeString(horizontalGravity());
        }
        if (verticalGravity() == null) {
            dest.writeInt(1);
        }else{
            dest.writeInt(0);
            dest.writeString(verticalGravity());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
