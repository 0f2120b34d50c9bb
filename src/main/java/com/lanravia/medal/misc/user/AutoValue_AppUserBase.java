package com.lanravia.medal.misc.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The concrete AppUser that the builder and the Gson adapter make: the value and Gson layers
 * plus Parcelable. Every optional field is written after a presence flag (1 = null, 0 = value
 * follows); id and role are required and written as they are.
 */
final class AutoValue_AppUserBase extends AppUserGsonAdapters {

    AutoValue_AppUserBase(String channel, String image, String name, String id, String role,
                          String phone, String referralCode, Boolean haveParent) {
        super(channel, image, name, id, role, phone, referralCode, haveParent);
    }

    public static final Parcelable.Creator<AutoValue_AppUserBase> CREATOR = new Parcelable.Creator<AutoValue_AppUserBase>() {
        @Override
        public AutoValue_AppUserBase createFromParcel(Parcel in) {
            // Read in the order writeToParcel writes.
            return new AutoValue_AppUserBase(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null);
        }

        @Override
        public AutoValue_AppUserBase[] newArray(int size) {
            return new AutoValue_AppUserBase[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeOptional(dest, channel());
        writeOptional(dest, image());
        writeOptional(dest, name());
        dest.writeString(id());
        dest.writeString(role());
        writeOptional(dest, phone());
        writeOptional(dest, referralCode());
        if (haveParent() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(haveParent() ? 1 : 0);
        }
    }

    private static void writeOptional(Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
