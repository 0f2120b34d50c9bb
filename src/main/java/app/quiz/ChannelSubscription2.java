/*
 * Parcelable form of a channel subscription, built from a subscribe int, a channel string and a
 * target page element. writeToParcel writes those three values in that order, and CREATOR reads
 * them back in the same order to rebuild an instance, so the two sides must change together.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

final class ChannelSubscription2 extends SubscriptionValue {
    ChannelSubscription2(int subscribe, String channel, PageElement target) {
        super(subscribe, channel, target);
    }

    // Parcelable Implementation:
    public static final Parcelable.Creator<ChannelSubscription2> CREATOR =
            new Parcelable.Creator<ChannelSubscription2>() {

                @Override
                public ChannelSubscription2 createFromParcel(Parcel source) {

                    // Reads must follow the write order in writeToParcel (int, string,
                    // parcelable); the target is loaded with ChannelSubscription's class loader.
                    return new ChannelSubscription2(
                            source.readInt(),
                            source.readString(),
                            (PageElement) source.readParcelable(
                                    ChannelSubscription.class.getClassLoader()
                            )
                    );
                }

                @Override
                public ChannelSubscription2[] newArray(int size) {

                    return new ChannelSubscription2[size];
                }
            };

    @Override
    public int describeContents() {

        // Zero flags no file descriptors or other special objects in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(subscribe());
        dest.writeString(channel());
        dest.writeParcelable(target(), flags);
    }

}
