/*
 * Parcelable form of the pull-trigger settings. It writes the enabled flag as the int 1 or 0,
 * followed by the interval in seconds.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

final class IntervalConfigParcel extends PullTriggerBase {

    IntervalConfigParcel(boolean isEnable, int intervalSecond) {
        super(isEnable, intervalSecond);
    }

    public static final Parcelable.Creator<IntervalConfigParcel> CREATOR = new Parcelable.Creator<IntervalConfigParcel>() {

        @Override
        public IntervalConfigParcel createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order: flag first, then interval. Any int other
            // than 1 reads back as disabled.
            return new IntervalConfigParcel(
                    in.readInt() == 1
                    ,in.readInt()
                    );
        }

        @Override
        public IntervalConfigParcel[] newArray(int size) {
            return new IntervalConfigParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isEnable() ? 1 : 0);
        dest.writeInt(intervalSecond());
    }
}
