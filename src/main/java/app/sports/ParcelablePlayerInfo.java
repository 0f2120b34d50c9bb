/*
 * Parcelable form of the participant, favorite and subscription trio. writeToParcel writes the
 * three values in a fixed order, and CREATOR reads them back in that same order into a new
 * instance built through the superclass constructor.
 */
package app.sports;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.FavoriteItem;
import sports.model.ChannelItem;

final class ParcelablePlayerInfo extends AutoParticipation {
    public static final Parcelable.Creator<ParcelablePlayerInfo> CREATOR = new Parcelable.Creator<ParcelablePlayerInfo>() {

        @Override // android.os.Parcelable.Creator
        public ParcelablePlayerInfo[] newArray(int size) {
            return new ParcelablePlayerInfo[size];
        }

        @Override // android.os.Parcelable.Creator
        public ParcelablePlayerInfo createFromParcel(Parcel in) {
            // Reads must follow the write order in writeToParcel. All three use ChannelItem's
            // class loader, so unmarshalling the FavoriteItem and ChannelSubscription relies on
            // that same loader.
            return new ParcelablePlayerInfo((ChannelItem) in.readParcelable(ChannelItem.class.getClassLoader()), (FavoriteItem) in.readParcelable(ChannelItem.class.getClassLoader()), (ChannelSubscription) in.readParcelable(ChannelItem.class.getClassLoader()));
        }
    };

    ParcelablePlayerInfo(ChannelItem channelItem, FavoriteItem favoriteItem, ChannelSubscription subscription) {
        super(channelItem, favoriteItem, subscription);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(participant(), flags);
        dest.writeParcelable(favorite(), flags);
        dest.writeParcelable(subscription(), flags);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }
}
