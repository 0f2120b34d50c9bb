/*
 * Parcelable form of the player detail value: it passes all six fields to the value superclass and
 * adds Parcel writing and reading. writeToParcel writes the code, a flag with the optional
 * message, the image URL, the player and tab parcelables, then a flag with the optional versus
 * URL. The CREATOR reads them back in exactly that order, so the two sides must change together.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.PlayerItem;

final class PlayerDetailParcel extends AutoValuePlayerDetail {

    PlayerDetailParcel(int statusCode,
                       String statusMessage,
                       String coverImageUrl,
                       PlayerItem playerInfo,
                       PlayerDetailTab tabList,
                       String playerVsLinkUrl) {
        super(statusCode,
                statusMessage,
                coverImageUrl,
                playerInfo,
                tabList,
                playerVsLinkUrl);
    }

    public static final Parcelable.Creator<PlayerDetailParcel> CREATOR = new Parcelable.Creator<PlayerDetailParcel>() {
        @Override
        public PlayerDetailParcel createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, which keeps the reads in write order;
            // each readInt() == 0 test consumes the null flag before its optional string.
            return new PlayerDetailParcel(in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    (PlayerItem) in.readParcelable(PlayerDetail.class.getClassLoader()),
                    (PlayerDetailTab) in.readParcelable(PlayerDetail.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public PlayerDetailParcel[] newArray(int size) {
            return new PlayerDetailParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code());
        // A leading 1 marks a null optional string, 0 a present one
        if (message() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message());
        }
        dest.writeString(imageUrl());
        // player() may be null; writeParcelable writes a null marker that readParcelable turns
        // back into null.
        dest.writeParcelable(player(), flags);
        dest.writeParcelable(tabs(), flags);
        if (playerVsUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(playerVsUrl());
        }
    }

    @Override
    public int describeContents() {
        // Nothing special such as file descriptors is written, so no content flags are reported.
        return 0;
    }
}
