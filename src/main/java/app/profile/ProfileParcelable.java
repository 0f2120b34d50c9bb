/*
 * Stores a Profile in an Android Parcel and rebuilds it. Each of the six strings and the Long is
 * preceded by an int flag: 0 means a value follows, and 1 means null with nothing following. The
 * UnsubscribeLink comes last through writeParcelable. For example, name null and avatar "a" write
 * 1, then 0 and "a".
 */
package app.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileParcelable extends ProfileImpl {
    /**
     * Required by Parcelable: Android finds this static field by name to recreate instances.
     */
    public static final Parcelable.Creator<ProfileParcelable> CREATOR = new Parcelable.Creator<ProfileParcelable>() {
        @Override
        public ProfileParcelable createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the flag and value reads occur in
            // exactly the order writeToParcel wrote them; reordering them would shift every later
            // field.
            return new ProfileParcelable((in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readLong() : null),
                    (UnsubscribeLink) in.readParcelable(Profile.class.getClassLoader()));
        }

        @Override
        public ProfileParcelable[] newArray(int size) {
            return new ProfileParcelable[size];
        }
    };

    ProfileParcelable(String userName, String avatarUrl, String avatarUploadUrl, String mobileNumber, String emailAddress, String genderCode, Long birthDate, UnsubscribeLink unsubscribeLink) {
        super(userName, avatarUrl, avatarUploadUrl, mobileNumber, emailAddress, genderCode, birthDate, unsubscribeLink);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (avatar() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatar());
        }
        if (updateImageAvatar() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(updateImageAvatar());
        }
        if (mobile() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(mobile());
        }
        if (email() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(email());
        }
        if (gender() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(gender());
        }
        if (dateOfBirth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(dateOfBirth());
        }
        dest.writeParcelable(unsubscribe(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
