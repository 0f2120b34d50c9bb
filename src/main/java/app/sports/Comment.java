package app.sports;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable team score (score and penalty score), built by the TeamScore builder and Gson adapter. Every field is a nullable
 * string, written and read back in declaration order with writeString/readString.
 */
final class Comment extends ScoreBase {
    Comment(String score, String penaltyScore) {
        super(score, penaltyScore);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score());
        dest.writeString(penaltyScore());
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(
                    in.readString(),
                    in.readString());
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
