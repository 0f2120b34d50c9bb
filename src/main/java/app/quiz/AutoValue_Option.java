package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable choice of a quiz question (id and text), built by the Option builder and Gson adapter. Every field is a nullable
 * string, written and read back in declaration order with writeString/readString.
 */
final class AutoValue_Option extends IdTextBase {
    AutoValue_Option(String id, String text) {
        super(id, text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(text());
    }

    public static final Parcelable.Creator<AutoValue_Option> CREATOR = new Parcelable.Creator<AutoValue_Option>() {
        @Override
        public AutoValue_Option createFromParcel(Parcel in) {
            return new AutoValue_Option(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_Option[] newArray(int size) {
            return new AutoValue_Option[size];
        }
    };
}
