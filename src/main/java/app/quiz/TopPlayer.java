package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable quiz link (text and url), built by the Quiz.Link builder and Gson adapter. Every field is a nullable
 * string, written and read back in declaration order with writeString/readString.
 */
final class TopPlayer extends TextLink {
    TopPlayer(String text, String url) {
        super(text, url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text());
        dest.writeString(url());
    }

    public static final Parcelable.Creator<TopPlayer> CREATOR = new Parcelable.Creator<TopPlayer>() {
        @Override
        public TopPlayer createFromParcel(Parcel in) {
            return new TopPlayer(
                    in.readString(),
                    in.readString());
        }

        @Override
        public TopPlayer[] newArray(int size) {
            return new TopPlayer[size];
        }
    };
}
