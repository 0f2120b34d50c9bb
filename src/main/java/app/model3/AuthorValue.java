package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Author that AuthorValueBase.AuthorAdapter and the builder make, written to and read from a Parcel field by field.
 */
final class AuthorValue extends AuthorValueBase {
    public static final Parcelable.Creator<AuthorValue> CREATOR = new Parcelable.Creator<AuthorValue>() {
        @Override
        public AuthorValue createFromParcel(Parcel in) {
            return new AuthorValue(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (ChannelInfo) in.readParcelable(ChannelInfo.class.getClassLoader()));
        }

        @Override
        public AuthorValue[] newArray(int size) {
            return new AuthorValue[size];
        }
    };

    AuthorValue(String author, String icon, String name, ChannelInfo smSourceMedia) {
        super(author, icon, name, smSourceMedia);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(author());
        dest.writeString(icon());
        dest.writeString(name());
        dest.writeParcelable(smSourceMedia(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
