package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable prize winner row (rank, name, image, score and prize), built by the Standing builder and Gson adapter. Every field is a nullable
 * string, written and read back in declaration order with writeString/readString.
 */
final class Profile extends PrizeWinner {
    Profile(String rank, String name, String image, String score, String prize) {
        super(rank, name, image, score, prize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rank());
        dest.writeString(name());
        dest.writeString(image());
        dest.writeString(score());
        dest.writeString(prize());
    }

    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
