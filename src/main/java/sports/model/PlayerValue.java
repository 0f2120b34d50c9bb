/*
 * Concrete Player that round-trips through an Android Parcel: writeToParcel emits id, the names
 * list, then ranking and image URL each behind a presence flag, and CREATOR reads them back in
 * exactly that order into the constructor's (id, names, ranking, imageUrl) arguments.
 */
package sports.model;

import android.os.Parcel;

import java.util.List;

final class PlayerValue extends PlayerData {
    PlayerValue(String id, List<LocalizedTitle> names, String ranking, String imageUrl) {
        super(id, names, ranking, imageUrl);
    }

    public static final Creator<PlayerValue> CREATOR = new Creator<PlayerValue>() {
        @Override
        public PlayerValue createFromParcel(Parcel in) {
            // Each optional string is read only when its flag is 0, otherwise null is passed; any
            // change to the write order must be matched here.
            return new PlayerValue(in.readString(),
                        in.readArrayList(Player.class.getClassLoader()),
                        in.readInt() == 0 ? in.readString() : null,
                        in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public PlayerValue[] newArray(int size) {
            return new PlayerValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeList(names());
        // Optional values are preceded by a flag: 0 when present, 1 when null
        if (ranking() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ranking());
        }
        if (imageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(imageUrl());
        }
    }
}
