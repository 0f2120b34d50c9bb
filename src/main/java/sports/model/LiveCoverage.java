package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcelable ChannelItem.Stat that TitledValue's adapter reads and ChannelItem.Stat.create
 * makes. Parcel order is title, value, type, the order of the constructor.
 */
final class LiveCoverage extends TitledValue {

    public static final Parcelable.Creator<LiveCoverage> CREATOR = new Parcelable.Creator<LiveCoverage>() {
        @Override
        public LiveCoverage createFromParcel(Parcel source) {
            return new LiveCoverage(source.readString(), source.readString(), source.readString());
        }

        @Override
        public LiveCoverage[] newArray(int size) {
            return new LiveCoverage[size];
        }
    };

    LiveCoverage(String title, String value, String type) {
        super(title, value, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeString(value());
        dest.writeString(type());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
