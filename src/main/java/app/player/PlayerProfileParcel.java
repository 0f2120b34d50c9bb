/*
 * Parcelable form of a player profile, holding a player item and a list of key-value details.
 * writeToParcel writes the player first and then the list. CREATOR reads them back in that same
 * order, using the SmPlayerProfile class loader for both.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.model3.KeyValueInfo;
import app.model3.PlayerItem;

@SuppressWarnings("ALL")
final class PlayerProfileParcel extends SmPlayerProfileAuto {

    PlayerProfileParcel(PlayerItem smPlayer, List<KeyValueInfo> personalProfile) {
        super(smPlayer, personalProfile);
    }

    public static final Parcelable.Creator<PlayerProfileParcel> CREATOR = new Parcelable.Creator<PlayerProfileParcel>() {
        @Override
        public PlayerProfileParcel createFromParcel(Parcel in) {
            // readArrayList pairs with writeList and returns a new ArrayList. A list written as
            // null comes back as null.
            return new PlayerProfileParcel(
                    in.readParcelable(SmPlayerProfile.class.getClassLoader()),
                    in.readArrayList(SmPlayerProfile.class.getClassLoader()));
        }

        @Override
        public PlayerProfileParcel[] newArray(int size) {
            return new PlayerProfileParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(smPlayer(), flags);
        dest.writeList(personalProfile());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
