/*
 * Makes the reward image Parcelable. writeToParcel puts an int presence flag before the URL
 * string, and CREATOR reads the flag and then the string in that same order.
 */
package app.card;

import android.os.Parcel;
import android.os.Parcelable;

final class RewardImageImpl extends UrlBase {

    RewardImageImpl(String url) {
        super(url);
    }

    public static final Parcelable.Creator<RewardImageImpl> CREATOR = new Parcelable.Creator<RewardImageImpl>() {

        public RewardImageImpl createFromParcel(Parcel in) {
            // A flag of 0 means a string follows. Any other value, such as the 1 written for null,
            // yields null without reading a string.
            RewardImageImpl dest = new RewardImageImpl(
                (in.readInt() == 0 ? in.readString() : null));
            return dest;
        }

        public RewardImageImpl[] newArray(int size) {
            return new RewardImageImpl[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Writing 1 marks a null URL, so no string is written after it.
        if (url() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(url());
        }
    }

}
