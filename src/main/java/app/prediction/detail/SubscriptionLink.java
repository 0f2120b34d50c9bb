/*
 * Parcelable notification carrying a subscription flag and a URL. The flag travels as an int, 1
 * for true and 0 for false, and is read back as true only for 1. The URL string follows it, in the
 * same order on both sides.
 */
package app.prediction.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class SubscriptionLink extends AutoValueNotification {

    SubscriptionLink(Boolean subs, String url) {
        super(subs, url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isSubs() ? 1 : 0);
        parcel.writeString(Url());
    }

    public static final Parcelable.Creator<SubscriptionLink> CREATOR = new Parcelable.Creator<SubscriptionLink>() {
        @Override
        public SubscriptionLink createFromParcel(Parcel parcel) {
            return new SubscriptionLink(parcel.readInt() == 1, parcel.readString());
        }

        @Override
        public SubscriptionLink[] newArray(int i) {
            return new SubscriptionLink[i];
        }
    };
}
